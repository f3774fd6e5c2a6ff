/*
 * Connects FloatExitGameDialog's four view fields to the views with matching ids in its layout,
 * and clears them again. bind runs one look-up and one cast per field, and unbind sets each field
 * back to null.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class FloatExitGameDialog$$ViewBinder<T extends FloatExitGameDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing, and castView does
    // the same when the view's type doesn't match the field.
    view = finder.findRequiredView(source, R.id.gv_task_game, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv_task_game, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_save_game, "field 'mTvSaveGame'");
    target.mTvSaveGame = finder.castView(view, R.id.tv_save_game, "field 'mTvSaveGame'");
    view = finder.findRequiredView(source, R.id.tv_exit_game, "field 'mTvExitGame'");
    target.mTvExitGame = finder.castView(view, R.id.tv_exit_game, "field 'mTvExitGame'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
  }

  @Override
  public void unbind(T target) {
    target.gridView = null;
    target.mTvSaveGame = null;
    target.mTvExitGame = null;
    target.mIvClose = null;
  }
}
