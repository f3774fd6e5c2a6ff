/*
 * Wires the upload dialog's seven view fields to views in its inflated layout, and clears them
 * again when the dialog is released. Butter Knife calls bind with a finder and a source to search.
 * Each lookup goes through findRequiredView, which fails with the quoted field name when the id is
 * absent. It then goes through castView, which checks the view's type before the assignment.
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class UploadDialogFragment$$ViewBinder<T extends UploadDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The border is stored as a plain View, so it is the only field here with no castView step.
    view = (View) finder.findRequiredView(source, R.id.view_1, "field 'mViewBorder'");
    target.mViewBorder = view;
    view = (View) finder.findRequiredView(source, R.id.proBar_Update, "field 'mPbDownload'");
    target.mPbDownload = (ProgressBar) finder.castView(view, R.id.proBar_Update, "field 'mPbDownload'");
    view = (View) finder.findRequiredView(source, R.id.probar_update_tv, "field 'mTvShwoDown'");
    target.mTvShwoDown = (TextView) finder.castView(view, R.id.probar_update_tv, "field 'mTvShwoDown'");
    view = (View) finder.findRequiredView(source, R.id.tv_version_log, "field 'mTvLog'");
    target.mTvLog = (TextView) finder.castView(view, R.id.tv_version_log, "field 'mTvLog'");
    view = (View) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = (TextView) finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    view = (View) finder.findRequiredView(source, R.id.btn_start_load, "field 'mBtnDownload'");
    target.mBtnDownload = (Button) finder.castView(view, R.id.btn_start_load, "field 'mBtnDownload'");
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field keeps the fragment from holding on to views after its hierarchy is
    // gone, and any access after unbind sees null.
    target.mViewBorder = null;
    target.mPbDownload = null;
    target.mTvShwoDown = null;
    target.mTvLog = null;
    target.mTvVersion = null;
    target.mBtnDownload = null;
    target.mIvClose = null;
  }
}
