/*
 * Binds the six views of FloatGameListAdapter.ViewHolder by id from a row view, and releases them
 * in unbind. Each required look-up is followed by a cast to the field's type, and a missing id or
 * a wrong type stops binding with an error naming the field.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.obvora.platform.R;

public class FloatGameListAdapter$ViewHolder$$ViewBinder<T extends FloatGameListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the row view, and binding has to finish before the ViewHolder constructor sets a
    // listener on mTvPlay.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_play, "field 'mTvPlay'");
    target.mTvPlay = finder.castView(view, R.id.tv_play, "field 'mTvPlay'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'");
    target.mIvGift = finder.castView(view, R.id.iv_gift, "field 'mIvGift'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the holder drop its references to the row's views.
    target.mIvPhoto = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvContent = null;
    target.mTvPlay = null;
    target.mIvGift = null;
  }
}
