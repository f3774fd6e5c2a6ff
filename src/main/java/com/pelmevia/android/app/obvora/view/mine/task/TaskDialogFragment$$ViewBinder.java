/*
 * Wires a TaskDialogFragment's layout to the fragment. bind looks up the two text views by id and
 * stores them in its fields, then attaches click listeners that call getMore and store. unbind
 * clears the two view fields. Every lookup uses findRequiredView, so if the layout lacks any of
 * the four ids, bind throws instead of leaving a field null.
 */
package com.pelmevia.android.app.obvora.view.mine.task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class TaskDialogFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.mine.task.TaskDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_task_code, "field 'titleCode'");
    target.titleCode = finder.castView(view, R.id.tv_task_code, "field 'titleCode'");
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'taskName'");
    target.taskName = finder.castView(view, R.id.tv_task_name, "field 'taskName'");
    view = finder.findRequiredView(source, R.id.btv_get_more_code, "method 'getMore'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // dispatching, so a quick double tap calls getMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.getMore();
      }
    });
    view = finder.findRequiredView(source, R.id.task_store, "method 'store'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.store();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners stay on the views.
    target.titleCode = null;
    target.taskName = null;
  }
}
