/*
 * Connects an InviteDialogFragment to its inflated views. bind looks up the two text views and the
 * copy button by id. It assigns the text views to the fragment's fields and routes button clicks
 * to onCopyClick. unbind clears only the two field references.
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class InviteDialogFragment$$ViewBinder<T extends InviteDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_content, "field 'tvInviteContent'");
    target.tvInviteContent = finder.castView(view, R.id.invite_content, "field 'tvInviteContent'");
    view = finder.findRequiredView(source, R.id.download_url, "field 'tvDownloadUrl'");
    target.tvDownloadUrl = finder.castView(view, R.id.download_url, "field 'tvDownloadUrl'");
    view = finder.findRequiredView(source, R.id.btn_copy, "method 'onCopyClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onCopyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCopyClick();
      }
    });
  }

  /**
   * The button's listener stays attached; only the text view fields are dropped.
   */
  @Override public void unbind(T target) {
    target.tvInviteContent = null;
    target.tvDownloadUrl = null;
  }
}
