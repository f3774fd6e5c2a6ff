/*
 * Finds the title and time text views of a welfare list row and stores them on the row holder.
 * findRequiredView fails, naming the field, when an id is absent.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class FloatWelfareActAdapter$Holder$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatWelfareActAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_act_title, "field 'mTvGiftName'");
    target.mTvGiftName = (TextView) finder.castView(view, R.id.tv_act_title, "field 'mTvGiftName'");
    view = finder.findRequiredView(source, R.id.tv_act_time, "field 'mTvGiftTime'");
    target.mTvGiftTime = (TextView) finder.castView(view, R.id.tv_act_time, "field 'mTvGiftTime'");
  }

  /**
   * Clears both text views so the holder keeps no view references after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mTvGiftName = null;
    target.mTvGiftTime = null;
  }
}
