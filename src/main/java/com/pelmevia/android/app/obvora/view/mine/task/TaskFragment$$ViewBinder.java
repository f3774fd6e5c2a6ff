/*
 * Binds TaskFragment's list view, points label and loading overlay by id, and routes clicks on the
 * points label to myTask through a debouncing listener. A layout lacking any of the three ids
 * makes findRequiredView throw during bind. unbind nulls all three fields but leaves the click
 * listener attached.
 */
package com.pelmevia.android.app.obvora.view.mine.task;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class TaskFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.mine.task.TaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview_data, "field 'mListview'");
    // The same tv_task view is both the mTvMyCode field and the myTask click target, so one lookup
    // serves both bindings.
    view = finder.findRequiredView(source, R.id.tv_task, "field 'mTvMyCode' and method 'myTask'");
    target.mTvMyCode = finder.castView(view, R.id.tv_task, "field 'mTvMyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.myTask();
      }
    });
    view = finder.findRequiredView(source, R.id.loading, "field 'mRlayLoading'");
    target.mRlayLoading = finder.castView(view, R.id.loading, "field 'mRlayLoading'");
  }

  @Override
  public void unbind(T target) {
    target.mListview = null;
    target.mTvMyCode = null;
    target.mRlayLoading = null;
  }
}
