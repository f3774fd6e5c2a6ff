/*
 * Connects a SearchFragment to its layout. bind finds each required view by id, casts it and
 * stores it in the matching field, and sets click handlers that call the fragment's back and
 * search methods. unbind clears the three view fields.
 */
package com.pelmevia.android.app.obvora.view.search;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so a
    // removed view shows up at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.rv_game, "field 'mRvGame'");
    target.mRvGame = (SuperRecyclerView) finder.castView(view, R.id.rv_game, "field 'mRvGame'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.empty_search, "field 'mEvEmpty'");
    target.mEvEmpty = view;
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap runs onBackClick or
    // onSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_search, "method 'onSearchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRvGame = null;
    target.mEtContent = null;
    target.mEvEmpty = null;
  }
}
