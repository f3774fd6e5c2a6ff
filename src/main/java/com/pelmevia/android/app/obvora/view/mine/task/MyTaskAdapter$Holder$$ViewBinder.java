/*
 * ButterKnife binder for MyTaskAdapter.Holder. bind finds four required views in the item view by
 * id and casts each one into the holder field with the matching name. If an id is missing,
 * findRequiredView fails and reports the quoted field description. unbind sets every field to
 * null.
 */
package com.pelmevia.android.app.obvora.view.mine.task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.widget.AutoLinearLayout;
import com.obvora.platform.R;

public class MyTaskAdapter$Holder$$ViewBinder<T extends MyTaskAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llay_type_title, "field 'mLlayTitle'");
    target.mLlayTitle = finder.castView(view, R.id.llay_type_title, "field 'mLlayTitle'");
    view = finder.findRequiredView(source, R.id.tv_task_my_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_task_my_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_task_my_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_task_my_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_task_my_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_task_my_code, "field 'mTvCode'");
  }

  /**
   * Clearing the fields stops the holder from keeping references to views that have been released.
   */
  @Override
  public void unbind(T target) {
    target.mLlayTitle = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvCode = null;
  }
}
