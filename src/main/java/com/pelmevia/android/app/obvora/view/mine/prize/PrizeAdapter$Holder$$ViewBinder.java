/*
 * Fills the three TextView fields of PrizeAdapter.Holder from a row view by resource id. The bind
 * method finds each required view and casts it into the matching field, and the quoted field name
 * is used in ButterKnife's error when that view is absent.
 */
package com.pelmevia.android.app.obvora.view.mine.prize;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class PrizeAdapter$Holder$$ViewBinder<T extends PrizeAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.tv_czl, "field 'mTvCzl'");
    target.mTvCzl = finder.castView(view, R.id.tv_czl, "field 'mTvCzl'");
  }

  /**
   * Nulls the same three fields so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvInfo = null;
    target.mTvCzl = null;
  }
}
