/*
 * Butter Knife binder for GirlMoreFragment that assigns its RecyclerView and
 * TwinklingRefreshLayout from the inflated layout and clears them on unbind.
 */
package com.pelmevia.android.app.obvora.view.community.girls.more;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class GirlMoreFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.community.girls.more.GirlMoreFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must be present in the layout; a missing one makes findRequiredView fail with a
   * message naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_girls, "field 'mRvGirls'");
    target.mRvGirls = finder.castView(view, R.id.rv_girls, "field 'mRvGirls'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRvGirls = null;
    target.mRefreshLayout = null;
  }
}
