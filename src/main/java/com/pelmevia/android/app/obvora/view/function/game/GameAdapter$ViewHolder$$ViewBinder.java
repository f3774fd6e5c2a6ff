/*
 * Looks up the photo, name and play views of a GameAdapter.ViewHolder by id and assigns them to
 * its fields, casting each view to the field's declared type. A missing id makes bind fail with
 * the field's name. unbind sets the same three fields to null. The view at tv_play has to be
 * castable to Button, the type of the holder's field.
 */
package com.pelmevia.android.app.obvora.view.function.game;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.obvora.platform.R;

public class GameAdapter$ViewHolder$$ViewBinder<T extends GameAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvGame'");
    target.mTvGame = finder.castView(view, R.id.tv_name, "field 'mTvGame'");
    view = finder.findRequiredView(source, R.id.tv_play, "field 'mTvPlay'");
    target.mTvPlay = finder.castView(view, R.id.tv_play, "field 'mTvPlay'");
  }

  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mTvGame = null;
    target.mTvPlay = null;
  }
}
