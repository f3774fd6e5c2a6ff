/*
 * Binds TaskHideDialogFragment's points and name text views by id and routes clicks on the
 * get-more button to btnClick through a debouncing listener. If any of the three ids is missing,
 * findRequiredView throws during bind. unbind nulls the two view fields only.
 */
package com.pelmevia.android.app.obvora.view.mine.task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class TaskHideDialogFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.mine.task.TaskHideDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_task_content, "field 'mTvInteger'");
    target.mTvInteger = finder.castView(view, R.id.tv_task_content, "field 'mTvInteger'");
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_task_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.btv_get_more_code, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.btnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The button's click listener is left attached; only the fields are cleared.
    target.mTvInteger = null;
    target.mTvName = null;
  }
}
