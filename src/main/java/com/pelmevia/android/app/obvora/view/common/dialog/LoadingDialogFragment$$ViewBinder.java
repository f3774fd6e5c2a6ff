/*
 * Attaches the loading dialog's message text view and animated image view to
 * LoadingDialogFragment's fields in bind, and sets both to null in unbind. After unbind, the null
 * check in setMsg skips the view update.
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class LoadingDialogFragment$$ViewBinder<T extends LoadingDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, so the loading layout must contain
    // both views.
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tv_loading, "field 'mTvMsg'");
    view = finder.findRequiredView(source, com.obvora.platform.R.id.iv_loading, "field 'mIvLoading'");
    target.mIvLoading = finder.castView(view, com.obvora.platform.R.id.iv_loading, "field 'mIvLoading'");
  }

  @Override public void unbind(T target) {
    target.mTvMsg = null;
    target.mIvLoading = null;
  }
}
