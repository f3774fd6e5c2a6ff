/*
 * Binds the four result lists of a ResultFragment to the views with the matching resource ids in
 * the given source, and clears those fields again on unbind.
 */
package com.pelmevia.android.app.obvora.view.search;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.ListViewEx;
import com.obvora.platform.R;

public class ResultFragment$$ViewBinder<T extends ResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: ButterKnife fails with the quoted field description when the id is
    // missing, and castView reports a wrong view type the same way.
    view = finder.findRequiredView(source, R.id.fr_search_game, "field 'mLvGame'");
    target.mLvGame = (ListViewEx) finder.castView(view, R.id.fr_search_game, "field 'mLvGame'");
    view = finder.findRequiredView(source, R.id.fr_search_news, "field 'mLvNews'");
    target.mLvNews = (ListViewEx) finder.castView(view, R.id.fr_search_news, "field 'mLvNews'");
    view = finder.findRequiredView(source, R.id.fr_search_gift, "field 'mLvGift'");
    target.mLvGift = (ListViewEx) finder.castView(view, R.id.fr_search_gift, "field 'mLvGift'");
    view = finder.findRequiredView(source, R.id.fr_search_activity, "field 'mLvActivity'");
    target.mLvActivity = (ListViewEx) finder.castView(view, R.id.fr_search_activity, "field 'mLvActivity'");
  }

  /**
   * Nulling the fields drops the fragment's references to the view tree, so none of the lists can
   * be touched after this call.
   */
  @Override public void unbind(T target) {
    target.mLvGame = null;
    target.mLvNews = null;
    target.mLvGift = null;
    target.mLvActivity = null;
  }
}
