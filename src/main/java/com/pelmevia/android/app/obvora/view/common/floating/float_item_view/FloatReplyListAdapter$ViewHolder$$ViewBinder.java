/*
 * Binds the four view fields of a FloatReplyListAdapter.ViewHolder to views in its item layout.
 * findRequiredView fails with the given description if an id is missing, and castView converts
 * each view to its field's declared type.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.obvora.platform.R;

public class FloatReplyListAdapter$ViewHolder$$ViewBinder<T extends FloatReplyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_photo, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'mTvReply'");
    target.mTvReply = finder.castView(view, R.id.tv_reply, "field 'mTvReply'");
  }

  /**
   * Clears the same four fields, so the holder stops keeping references to the item's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvReply = null;
  }
}
