/*
 * Binds the intro page's photo view and entry button to the fragment's fields. It routes button
 * clicks to onEntry through a DebouncingOnClickListener, which drops repeated clicks that arrive
 * in quick succession.
 */
package com.pelmevia.android.app.obvora.view.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class WelcomeFragment$$ViewBinder<T extends WelcomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = (WelcomeImageView) finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.btn_entry, "field 'mBtnEntry' and method 'onEntry'");
    target.mBtnEntry = (TextView) finder.castView(view, R.id.btn_entry, "field 'mBtnEntry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEntry();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mBtnEntry = null;
  }
}
