/*
 * Binds the message fragment's views by id: bind looks up each required view in the source and
 * casts it into the matching field of the target. unbind nulls the same six fields so the fragment
 * no longer holds views from a torn-down layout.
 */
package com.pelmevia.android.app.obvora.view.mine.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obvora.platform.R;

public class MessageFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.mine.msg.MessageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so an id missing from the layout makes findRequiredView fail, and the
   * quoted field name shows up in the error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (BGARefreshLayout) finder.castView(view, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mDataRv'");
    target.mDataRv = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mDataRv'");
    // The empty-state container is itself a refresh layout, so it is cast to BGARefreshLayout just
    // like the list's container.
    view = finder.findRequiredView(source, R.id.layout_data_null, "field 'mNullLayou'");
    target.mNullLayou = (BGARefreshLayout) finder.castView(view, R.id.layout_data_null, "field 'mNullLayou'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvEdit'");
    target.mTvEdit = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvEdit'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Clears exactly the fields bind set; after this, fragment code that touches them sees null.
   */
  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mDataRv = null;
    target.mNullLayou = null;
    target.mIvBack = null;
    target.mTvEdit = null;
    target.mTvTitle = null;
  }
}
