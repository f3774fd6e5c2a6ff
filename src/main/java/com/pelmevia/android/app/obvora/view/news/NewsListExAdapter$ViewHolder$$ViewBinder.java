/*
 * Binds the four views of a news list row to the matching fields of NewsListExAdapter.ViewHolder.
 * bind finds each id with findRequiredView, which fails with the given description if one is
 * missing, and castView converts the view to the field's type. unbind clears the same four fields.
 * No click listeners are attached here; row clicks go through ViewHolder.onClick instead.
 */
package com.pelmevia.android.app.obvora.view.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class NewsListExAdapter$ViewHolder$$ViewBinder<T extends NewsListExAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_description, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.img_newspic, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.img_newspic, "field 'mIvPhoto'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvTime = null;
    target.mIvPhoto = null;
  }
}
