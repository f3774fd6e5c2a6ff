/*
 * Wires StrategyDetailFragment to its inflated layout. bind finds each view by id, stores the ones
 * the fragment keeps in fields, and attaches click listeners that call the fragment's handler
 * methods. Every lookup goes through findRequiredView, so the layout must contain all ten ids or
 * binding fails with an exception. unbind clears the seven view fields but leaves the listeners on
 * the views.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.android.app.obvora.view.widget.ProgressWebView;
import com.obvora.platform.R;

public class StrategyDetailFragment$$ViewBinder<T extends StrategyDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The single local view is reused for each lookup. Each castView checks the found view against
    // the declared type of its field.
    View view;
    view = finder.findRequiredView(source, R.id.wv_girl, "field 'mWvGirl'");
    target.mWvGirl = finder.<ProgressWebView>castView(view, R.id.wv_girl, "field 'mWvGirl'");
    view = finder.findRequiredView(source, R.id.rv_girl, "field 'mRvGirl'");
    target.mRvGirl = finder.<RecyclerView>castView(view, R.id.rv_girl, "field 'mRvGirl'");
    view = finder.findRequiredView(source, R.id.ib_post_comment, "field 'mIbComment' and method 'onPostComment'");
    target.mIbComment = finder.<ImageButton>castView(view, R.id.ib_post_comment, "field 'mIbComment'");
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostComment();
      }
    });
    view = finder.findRequiredView(source, R.id.include_more, "field 'mViewMore' and method 'onMoreCommentClick'");
    // include_more is stored as a plain View with no cast, because the fragment only changes its
    // visibility and handles its clicks.
    target.mViewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreCommentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cl_main, "field 'mClMain'");
    target.mClMain = finder.<CoordinatorLayout>castView(view, R.id.cl_main, "field 'mClMain'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onLikeClick'");
    target.mTvLike = finder.<TextView>castView(view, R.id.tv_like, "field 'mTvLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvMoreTitle'");
    target.mTvMoreTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'mTvMoreTitle'");
    // The next three ids get listeners only and no field holds them, so unbind has nothing to
    // clear for them. include_more_comment shares onMoreCommentClick with include_more.
    view = finder.findRequiredView(source, R.id.include_more_girl, "method 'onMoreGirlClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreGirlClick();
      }
    });
    view = finder.findRequiredView(source, R.id.include_more_comment, "method 'onMoreCommentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreCommentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_top, "method 'onTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTop();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the fragment from holding the old view tree after unbinding. The
    // next bind sets them again.
    target.mWvGirl = null;
    target.mRvGirl = null;
    target.mIbComment = null;
    target.mViewMore = null;
    target.mClMain = null;
    target.mTvLike = null;
    target.mTvMoreTitle = null;
  }
}
