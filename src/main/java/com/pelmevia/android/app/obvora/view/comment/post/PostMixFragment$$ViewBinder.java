/*
 * Connects PostMixFragment to its inflated layout. bind looks up every required view by id in
 * source and stores six views in the target's fields. It also sets debouncing click listeners that
 * pass taps on the take-photo, pick-photo and send views to the target's handlers. unbind nulls
 * the same six fields. A missing id makes findRequiredView fail, with the quoted field or method
 * description in its message.
 */
package com.pelmevia.android.app.obvora.view.comment.post;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class PostMixFragment$$ViewBinder<T extends PostMixFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The take-photo view is both stored in mIvTakePhone and given a click listener, so one lookup
    // serves the field and the handler; the pick-photo view below is handled the same way.
    view = finder.findRequiredView(source, R.id.iv_take_photo, "field 'mIvTakePhone' and method 'onTakePhotoClick'");
    target.mIvTakePhone = finder.castView(view, R.id.iv_take_photo, "field 'mIvTakePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTakePhotoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.temp_01, "field 'mBody'");
    target.mBody = finder.castView(view, R.id.temp_01, "field 'mBody'");
    view = finder.findRequiredView(source, R.id.iv_pick_photo, "field 'mIvPickPhone' and method 'onPickPhoto'");
    target.mIvPickPhone = finder.castView(view, R.id.iv_pick_photo, "field 'mIvPickPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPickPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.rv_photo, "field 'mRvPhoto'");
    target.mRvPhoto = finder.castView(view, R.id.rv_photo, "field 'mRvPhoto'");
    view = finder.findRequiredView(source, R.id.include_divider, "field 'includeDivider'");
    // Assigned without castView because the field's declared type is plain View.
    target.includeDivider = view;
    // The send view is looked up only to attach its listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onPostComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPostComment();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvTakePhone = null;
    target.mBody = null;
    target.mIvPickPhone = null;
    target.mEtContent = null;
    target.mRvPhoto = null;
    target.includeDivider = null;
  }
}
