/*
 * Binds the four share-target layouts of a FloatShareDialog to its fields, each as a required view
 * cast to the field's type. No click handler is set here; the dialog registers itself on them.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.widget.AutoLinearLayout;
import com.obvora.platform.R;

public class FloatShareDialog$$ViewBinder<T extends FloatShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_share_qq, "field 'mTvShareQQ'");
    target.mTvShareQQ = finder.castView(view, R.id.tv_share_qq, "field 'mTvShareQQ'");
    view = finder.findRequiredView(source, R.id.tv_share_wx, "field 'mTvShareWX'");
    target.mTvShareWX = finder.castView(view, R.id.tv_share_wx, "field 'mTvShareWX'");
    view = finder.findRequiredView(source, R.id.tv_share_wb, "field 'mTvShareWB'");
    target.mTvShareWB = finder.castView(view, R.id.tv_share_wb, "field 'mTvShareWB'");
    view = finder.findRequiredView(source, R.id.tv_share_kj, "field 'mTvShareKJ'");
    target.mTvShareKJ = finder.castView(view, R.id.tv_share_kj, "field 'mTvShareKJ'");
  }

  /**
   * Nulls the same four fields, so the dialog no longer references the released layout.
   */
  @Override public void unbind(T target) {
    target.mTvShareQQ = null;
    target.mTvShareWX = null;
    target.mTvShareWB = null;
    target.mTvShareKJ = null;
  }
}
