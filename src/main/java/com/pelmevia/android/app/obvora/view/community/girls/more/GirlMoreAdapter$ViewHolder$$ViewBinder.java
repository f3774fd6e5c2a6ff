/*
 * Butter Knife binder for GirlMoreAdapter's row holder. It assigns the thumbnail image view and
 * the name text view by id and nulls both on unbind.
 */
package com.pelmevia.android.app.obvora.view.community.girls.more;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

// Generated code from Butter Knife. Do not modify!
public class GirlMoreAdapter$ViewHolder$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.community.girls.more.GirlMoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required: a row layout lacking either id makes binding fail with a message
   * naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_girl, "field 'mIvGirl'");
    target.mIvGirl = finder.castView(view, R.id.iv_girl, "field 'mIvGirl'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mIvGirl = null;
    target.mTvName = null;
  }
}
