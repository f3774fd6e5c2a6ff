/*
 * Generated Butter Knife binder for the adapter's row holder: bind finds each of the six row views
 * by resource id inside the inflated row, casts it to its field type and stores it on the holder,
 * and unbind clears the same fields. Butter Knife's findRequiredView throws when an id is absent,
 * so the row layout must contain every id listed.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.obvora.platform.R;

// Generated code from Butter Knife. Do not modify!
public class SubjectUserInfoAdapter$ViewHolder$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.comment.SubjectUserInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description strings name the target field and only appear in the error raised for a
   * missing or wrongly typed view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = (URLImageView2) finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_play, "field 'mTvPlay'");
    target.mTvPlay = (TextView) finder.castView(view, R.id.tv_play, "field 'mTvPlay'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'");
    target.mIvGift = (ImageView) finder.castView(view, R.id.iv_gift, "field 'mIvGift'");
  }

  /**
   * Nulls all six fields so the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvContent = null;
    target.mTvPlay = null;
    target.mIvGift = null;
  }
}
