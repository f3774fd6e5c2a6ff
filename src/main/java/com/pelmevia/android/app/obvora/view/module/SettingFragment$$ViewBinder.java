/*
 * Looks up the three settings rows by id and stores them as the AutoLinearLayout fields of a
 * SettingFragment, then clears them on unbind. A missing id or a view of another type fails at
 * bind time, naming the quoted field.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.widget.AutoLinearLayout;
import com.obvora.platform.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llay_more_setting, "field 'mLlayMoreSetting'");
    target.mLlayMoreSetting = finder.castView(view, R.id.llay_more_setting, "field 'mLlayMoreSetting'");
    view = finder.findRequiredView(source, R.id.llay_check_verdion, "field 'mLlayCheckVerdion'");
    target.mLlayCheckVerdion = finder.castView(view, R.id.llay_check_verdion, "field 'mLlayCheckVerdion'");
    view = finder.findRequiredView(source, R.id.llay_about, "field 'MLlayAbout'");
    target.MLlayAbout = finder.castView(view, R.id.llay_about, "field 'MLlayAbout'");
  }

  @Override
  public void unbind(T target) {
    // After these nulls the fragment's rows are unusable until the next bind.
    target.mLlayMoreSetting = null;
    target.mLlayCheckVerdion = null;
    target.MLlayAbout = null;
  }
}
