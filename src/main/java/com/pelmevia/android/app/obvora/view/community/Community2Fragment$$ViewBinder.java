/*
 * Binds the views of a Community2Fragment layout to its fields and click handlers, and clears
 * those fields on unbind. bind looks up each id in the source view with findRequiredView. It
 * stores six views in the target's fields and attaches debounced click listeners that call back
 * into the fragment. unbind is meant to follow bind and only nulls the stored fields. The
 * listeners stay attached to the views.
 */
package com.pelmevia.android.app.obvora.view.community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class Community2Fragment$$ViewBinder<T extends Community2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method served by this id, and ButterKnife puts it
    // in the error it raises when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.include_more, "field 'mMore' and method 'onCommentMore'");
    // The same view is both stored in mMore and given a click listener, because one id backs a
    // field and a method here.
    target.mMore = view;
    // The debouncing listener ignores taps that arrive before the previous click has been handled,
    // so a quick double tap calls onCommentMore only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onCommentMore();
      }
    });
    view = finder.findRequiredView(source, R.id.llay_mengban, "field 'mActivity'");
    target.mActivity = view;
    view = finder.findRequiredView(source, R.id.llay_mengban2, "field 'mGirl'");
    target.mGirl = view;
    view = finder.findRequiredView(source, R.id.llay_mengban3, "field 'mJoke'");
    target.mJoke = view;
    view = finder.findRequiredView(source, R.id.llay_mengban4, "field 'mYmdq'");
    target.mYmdq = view;
    view = finder.findRequiredView(source, R.id.llay_mengban5, "field 'mZ13'");
    target.mZ13 = view;
    // This id only backs a method, so the view is not kept in any field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.community_activity_door, "method 'openActivityPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.openActivityPage();
      }
    });
    // Three ids share the onItemClick handler, and the clicked view p0 is passed through so the
    // fragment can branch on its id.
    view = finder.findRequiredView(source, R.id.tv_girl, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_joke, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_youmo, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhuang13, "method 'onZhuang13'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onZhuang13();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six field references are reset. The click listeners set in bind are not removed
    // here.
    target.mMore = null;
    target.mActivity = null;
    target.mGirl = null;
    target.mJoke = null;
    target.mYmdq = null;
    target.mZ13 = null;
  }
}
