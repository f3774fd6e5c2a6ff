/*
 * Connects the about screen's views to an AboutFragment. bind finds three required views by id,
 * stores each in the matching fragment field, and gives the power row and version text debounced
 * click listeners that call toPower and checkUpdate. unbind clears the same three fields.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id; the text names the field and
    // method for that error. The same view object receives both the field and the listener.
    view = finder.findRequiredView(source, R.id.rlay_power, "field 'mRlayPower' and method 'toPower'");
    target.mRlayPower = finder.castView(view, R.id.rlay_power, "field 'mRlayPower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPower();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.iv_code, "field 'mIvCode'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion' and method 'checkUpdate'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkUpdate();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the fragment's fields no longer point into the destroyed view tree.
    target.mRlayPower = null;
    target.mIvCode = null;
    target.mTvVersion = null;
  }
}
