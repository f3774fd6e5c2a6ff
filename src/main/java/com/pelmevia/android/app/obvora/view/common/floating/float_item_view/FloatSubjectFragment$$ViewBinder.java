/*
 * Binds the comment list and the back-to-top button of the subject fragment by id.
 * findRequiredView fails, naming the field, if either id is missing or the view has the wrong
 * type, and unbind clears both references.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class FloatSubjectFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatSubjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'mRvComment'");
    target.mRvComment = (SuperRecyclerView) finder.castView(view, R.id.rv_comment, "field 'mRvComment'");
    view = finder.findRequiredView(source, R.id.ib_top, "field 'mIbTop'");
    target.mIbTop = (ImageButton) finder.castView(view, R.id.ib_top, "field 'mIbTop'");
  }

  /**
   * Nulling both fields leaves the fragment holding no view references after teardown, so later
   * reads return null.
   */
  @Override
  public void unbind(T target) {
    target.mRvComment = null;
    target.mIbTop = null;
  }
}
