/*
 * Butter Knife binder that finds the recycler, empty-text and back-to-top views of
 * GirlMore2Fragment by id and assigns them to its fields. On unbind it clears those fields again.
 */
package com.pelmevia.android.app.obvora.view.community.girls.more;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class GirlMore2Fragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.community.girls.more.GirlMore2Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * All three views are required: if an id is missing from the inflated layout, findRequiredView
   * fails with a message naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_girls, "field 'mRvGirls'");
    target.mRvGirls = finder.castView(view, R.id.rv_girls, "field 'mRvGirls'");
    view = finder.findRequiredView(source, R.id.tv_empty_error, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty_error, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.ib_top, "field 'mIbTop'");
    target.mIbTop = finder.castView(view, R.id.ib_top, "field 'mIbTop'");
  }

  /**
   * Clears the references so the fragment keeps no views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mRvGirls = null;
    target.mTvEmpty = null;
    target.mIbTop = null;
  }
}
