/*
 * Generated Butter Knife binder for the profile fragment: bind finds nine views by resource id in
 * the fragment's layout and assigns them, cast to each field's type, to the fragment's fields, and
 * unbind nulls them again. Every lookup is required, so a layout lacking any of these ids fails at
 * bind time instead of leaving a null field.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.view.widget.AvatarImageView;
import com.obvora.platform.R;

// Generated code from Butter Knife. Do not modify!
public class SubjectUserInfoFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.comment.SubjectUserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The header container is stored as a plain View with no cast, because its field is declared
    // as View.
    view = finder.findRequiredView(source, R.id.ll_login, "field 'mHeaderBackground'");
    target.mHeaderBackground = view;
    view = finder.findRequiredView(source, R.id.iv_vip_level, "field 'mIvVipLevel'");
    target.mIvVipLevel = (ImageView) finder.castView(view, R.id.iv_vip_level, "field 'mIvVipLevel'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mAvatar'");
    target.mAvatar = (AvatarImageView) finder.castView(view, R.id.civ_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (BGARefreshLayout) finder.castView(view, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mDataLv'");
    target.mDataLv = (ListView) finder.castView(view, R.id.lv_listview_data, "field 'mDataLv'");
    // The empty-data layout is cast to BGARefreshLayout, so this id must refer to a refresh
    // layout; the fragment later gives it its own refresh delegate.
    view = finder.findRequiredView(source, R.id.layout_data_null, "field 'mNullLayou'");
    target.mNullLayou = (BGARefreshLayout) finder.castView(view, R.id.layout_data_null, "field 'mNullLayou'");
    view = finder.findRequiredView(source, R.id.tv_integral_weight, "field 'mTvIntegralWeight'");
    target.mTvIntegralWeight = (TextView) finder.castView(view, R.id.tv_integral_weight, "field 'mTvIntegralWeight'");
  }

  /**
   * Clears every bound reference so the fragment does not keep the old view tree after its views
   * are released.
   */
  @Override public void unbind(T target) {
    target.mHeaderBackground = null;
    target.mIvVipLevel = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mAvatar = null;
    target.mRefreshLayout = null;
    target.mDataLv = null;
    target.mNullLayou = null;
    target.mTvIntegralWeight = null;
  }
}
