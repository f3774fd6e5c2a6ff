/*
 * Connects the four row views of GameAdapter.Holder to views in an inflated list item through
 * ButterKnife's Finder, and clears them on unbind.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class GameAdapter$Holder$$ViewBinder<T extends GameAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each view by resource id in source and casts it to the field's type. A missing id makes
   * findRequiredView throw, naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_game_logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.act_game_logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.act_game_name, "field 'name'");
    target.name = finder.castView(view, R.id.act_game_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.act_game_version, "field 'version'");
    target.version = finder.castView(view, R.id.act_game_version, "field 'version'");
    view = finder.findRequiredView(source, R.id.act_game_time, "field 'time'");
    target.time = finder.castView(view, R.id.act_game_time, "field 'time'");
  }

  /**
   * Clears all four view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.logo = null;
    target.name = null;
    target.version = null;
    target.time = null;
  }
}
