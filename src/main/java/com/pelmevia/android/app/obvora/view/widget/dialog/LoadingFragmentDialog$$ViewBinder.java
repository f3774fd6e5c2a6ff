/*
 * Finds the loading dialog's message TextView and animated ImageView by id and assigns them to its
 * fields; unbind clears both. A missing id fails with the quoted field name in the error.
 */
package com.pelmevia.android.app.obvora.view.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class LoadingFragmentDialog$$ViewBinder<T extends LoadingFragmentDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tv_loading, "field 'mTvMsg'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading'");
    target.mIvLoading = finder.castView(view, R.id.iv_loading, "field 'mIvLoading'");
  }

  @Override public void unbind(T target) {
    target.mTvMsg = null;
    target.mIvLoading = null;
  }
}
