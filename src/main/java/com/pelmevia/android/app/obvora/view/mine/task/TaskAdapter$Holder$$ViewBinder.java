/*
 * ButterKnife binder for TaskAdapter.Holder. bind finds seven required views in the row by id and
 * casts each one into the holder field with the same name. unbind sets all seven fields back to
 * null.
 */
package com.pelmevia.android.app.obvora.view.mine.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.widget.AutoLinearLayout;
import com.obvora.platform.R;

public class TaskAdapter$Holder$$ViewBinder<T extends TaskAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts to the field's declared type: TextView, AutoLinearLayout or ImageView. If
    // the layout has a different view type under an id, the cast fails there and reports the
    // quoted description.
    view = finder.findRequiredView(source, R.id.tv_type_title, "field 'mTvTypeTitle'");
    target.mTvTypeTitle = finder.castView(view, R.id.tv_type_title, "field 'mTvTypeTitle'");
    view = finder.findRequiredView(source, R.id.llay_type_title, "field 'mLlayTypeTitle'");
    target.mLlayTypeTitle = finder.castView(view, R.id.llay_type_title, "field 'mLlayTypeTitle'");
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'mTvTaskName'");
    target.mTvTaskName = finder.castView(view, R.id.tv_task_name, "field 'mTvTaskName'");
    view = finder.findRequiredView(source, R.id.tv_task_code, "field 'mTvTaskCode'");
    target.mTvTaskCode = finder.castView(view, R.id.tv_task_code, "field 'mTvTaskCode'");
    view = finder.findRequiredView(source, R.id.tv_task_status, "field 'mTvTaskStatus'");
    target.mTvTaskStatus = finder.castView(view, R.id.tv_task_status, "field 'mTvTaskStatus'");
    view = finder.findRequiredView(source, R.id.tv_task_pass, "field 'mTvTaskPass'");
    target.mTvTaskPass = finder.castView(view, R.id.tv_task_pass, "field 'mTvTaskPass'");
    view = finder.findRequiredView(source, R.id.iv_task_status, "field 'mIvStatus'");
    target.mIvStatus = finder.castView(view, R.id.iv_task_status, "field 'mIvStatus'");
  }

  /**
   * After unbind the holder keeps no view references. It must be bound again before its fields are
   * used.
   */
  @Override
  public void unbind(T target) {
    target.mTvTypeTitle = null;
    target.mLlayTypeTitle = null;
    target.mTvTaskName = null;
    target.mTvTaskCode = null;
    target.mTvTaskStatus = null;
    target.mTvTaskPass = null;
    target.mIvStatus = null;
  }
}
