/*
 * Connects PostMixDialogFragment to its inflated layout. bind looks up each required view by id in
 * source and stores the text field and the photo list in the target's fields. It also sets click
 * listeners on the pick-photo, take-photo and send views that call the target's handlers. unbind
 * clears only the two stored fields. A missing id makes findRequiredView fail, using the quoted
 * description in its message.
 */
package com.pelmevia.android.app.obvora.view.comment.post;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class PostMixDialogFragment$$ViewBinder<T extends PostMixDialogFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.rv_photo, "field 'mRvPhoto'");
    target.mRvPhoto = finder.castView(view, R.id.rv_photo, "field 'mRvPhoto'");
    view = finder.findRequiredView(source, R.id.iv_pick_photo, "method 'onPickPhoto'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not start two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPickPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_take_photo, "method 'onTakePhotoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTakePhotoClick();
      }
    });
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
    target.mEtContent = null;
    target.mRvPhoto = null;
  }
}
