/*
 * Binds the comment view field to dmv_game and clears it on unbind. The required lookup fails if
 * that id is missing from the layout, and castView fails if the view is not a DanmakuView.
 */
package com.pelmevia.android.app.obvora.view.common.floating;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.danmu.DanmakuView;
import com.obvora.platform.R;

public class DanmuFragment$$ViewBinder<T extends DanmuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.dmv_game, "field 'mDmView'");
    target.mDmView = (DanmakuView) finder.castView(view, R.id.dmv_game, "field 'mDmView'");
  }

  @Override
  public void unbind(T target) {
    target.mDmView = null;
  }
}
