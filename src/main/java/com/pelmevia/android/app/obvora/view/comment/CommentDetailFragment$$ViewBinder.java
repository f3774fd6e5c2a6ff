/*
 * Binds the comment detail fragment's views and click handlers. Each of the nine required views is
 * found by id and cast into its field, and the reply-count and like views also get click listeners
 * that call onReplyCountClick and onLikeClick on the fragment. unbind clears the fields but leaves
 * the listeners set on the views.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class CommentDetailFragment$$ViewBinder<T extends CommentDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_photo, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nickname, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.rv_photo, "field 'mRvPhotos'");
    target.mRvPhotos = finder.castView(view, R.id.rv_photo, "field 'mRvPhotos'");
    // The description names both the field and the method, so a missing view is reported against
    // each of them.
    view = finder.findRequiredView(source, R.id.tv_reply_count, "field 'mTvReplyCount' and method 'onReplyCountClick'");
    target.mTvReplyCount = finder.castView(view, R.id.tv_reply_count, "field 'mTvReplyCount'");
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated clicks into one call of
    // onReplyCountClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onReplyCountClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rv_comment_reply, "field 'mRvReply'");
    target.mRvReply = finder.castView(view, R.id.rv_comment_reply, "field 'mRvReply'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onLikeClick'");
    target.mTvLike = finder.castView(view, R.id.tv_like, "field 'mTvLike'");
    // Applies the same debouncing to the like view, where each call sends a like request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLikeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.header, "field 'mHeader'");
  }

  /**
   * Only the fields are nulled; the click listeners on the views still reference target.
   */
  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvContent = null;
    target.mRvPhotos = null;
    target.mTvReplyCount = null;
    target.mRvReply = null;
    target.mTvLike = null;
    target.mTvTime = null;
    target.mHeader = null;
  }
}
