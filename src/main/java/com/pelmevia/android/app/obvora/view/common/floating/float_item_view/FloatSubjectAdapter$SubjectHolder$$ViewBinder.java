/*
 * Binds a SubjectHolder to the views of one comment row. bind resolves thirteen ids from source,
 * casting each to its field's type, and unbind nulls those same thirteen fields. The holder's
 * constructor dereferences mRvPhotos, mReplyItems and mGame, so those fields must already be set
 * when that code runs.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.comment.widget.ReplyLinearLayout;
import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.obvora.platform.R;

public class FloatSubjectAdapter$SubjectHolder$$ViewBinder<T extends FloatSubjectAdapter.SubjectHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a row layout that lacks an id or holds a view of the wrong type
   * fails here with the quoted field name. iv_photo fills the avatar field here; GameWrapper looks
   * up the same id, but only inside the included game layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_photo, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nickname, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'mTvGameName'");
    target.mTvGameName = finder.castView(view, R.id.tv_game_name, "field 'mTvGameName'");
    view = finder.findRequiredView(source, R.id.rv_photo, "field 'mRvPhotos'");
    target.mRvPhotos = finder.castView(view, R.id.rv_photo, "field 'mRvPhotos'");
    view = finder.findRequiredView(source, R.id.tv_reply_count, "field 'mTvReplyCount'");
    target.mTvReplyCount = finder.castView(view, R.id.tv_reply_count, "field 'mTvReplyCount'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'mTvLike'");
    target.mTvLike = finder.castView(view, R.id.tv_like, "field 'mTvLike'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // mGame is declared as a plain View, so the found view is assigned without a cast. It is the
    // container of the included game layout that GameWrapper later searches.
    target.mGame = finder.findRequiredView(source, R.id.include_game, "field 'mGame'");
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'mReplyItems'");
    target.mReplyItems = finder.castView(view, R.id.ll_reply, "field 'mReplyItems'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.iv_gem, "field 'mIvGem'");
    target.mIvGem = finder.castView(view, R.id.iv_gem, "field 'mIvGem'");
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'mIvVip'");
    target.mIvVip = finder.castView(view, R.id.iv_vip, "field 'mIvVip'");
  }

  /**
   * Clears exactly the fields bind set, so the holder keeps no references to the row's views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvContent = null;
    target.mTvGameName = null;
    target.mRvPhotos = null;
    target.mTvReplyCount = null;
    target.mTvLike = null;
    target.mTvTime = null;
    target.mGame = null;
    target.mReplyItems = null;
    target.mTvMore = null;
    target.mIvGem = null;
    target.mIvVip = null;
  }
}
