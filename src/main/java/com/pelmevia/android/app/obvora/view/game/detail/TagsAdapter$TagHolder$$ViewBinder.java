/*
 * Finds the tag label by id, keeps it in mTvTag and clears it on unbind; list_item_tag must
 * contain tv_tag or binding fails.
 */
package com.pelmevia.android.app.obvora.view.game.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class TagsAdapter$TagHolder$$ViewBinder<T extends TagsAdapter.TagHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
  }

  @Override public void unbind(T target) {
    target.mTvTag = null;
  }
}
