/*
 * Binds the four share TextViews of FloatShareFragment by id and clears them again. bind looks up
 * each id in source and casts the view to the field's declared type. If a view is missing, bind
 * fails with the quoted field name. unbind sets the same four fields to null, so the fragment
 * holds none of these views afterwards.
 */
package com.pelmevia.android.app.obvora.view.function.floating;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class FloatShareFragment$$ViewBinder<T extends FloatShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up the id first and then casts. The quoted text only names the field in the
    // failure message.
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
   * Resets exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mTvShareQQ = null;
    target.mTvShareWX = null;
    target.mTvShareWB = null;
    target.mTvShareKJ = null;
  }
}
