/*
 * Binds the required tag_group view into a HotFragment's mTagGroup field, failing at bind time if
 * it is missing, and nulls the field again on unbind.
 */
package com.pelmevia.android.app.obvora.view.search;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.TagGroup;
import com.obvora.platform.R;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_group, "field 'mTagGroup'");
    target.mTagGroup = (TagGroup) finder.castView(view, R.id.tag_group, "field 'mTagGroup'");
  }

  @Override public void unbind(T target) {
    target.mTagGroup = null;
  }
}
