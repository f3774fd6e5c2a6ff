/*
 * Fills the four TextView fields of a DjqAdapter.Holder from one row's view, and clears them on
 * unbind. findRequiredView fails when the row layout lacks one of these ids, and castView converts
 * each found view to the field's type. This way all four fields are set before the holder binds
 * any data.
 */
package com.pelmevia.android.app.obvora.view.mine.djquan;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class DjqAdapter$Holder$$ViewBinder<T extends DjqAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_djq_logo, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.iv_item_djq_logo, "field 'mIvLogo'");
    view = finder.findRequiredView(source, R.id.iv_item_djq_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.iv_item_djq_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_item_djq_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.iv_item_djq_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_item_djq_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.iv_item_djq_status, "field 'mTvStatus'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvStatus = null;
  }
}
