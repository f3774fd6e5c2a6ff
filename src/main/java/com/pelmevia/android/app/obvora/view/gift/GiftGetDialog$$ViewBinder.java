/*
 * Binds GiftGetDialog's four view fields by id and routes clicks on the copy button, the close
 * icon and the play-now text to btnCopy, close and play. Each click goes through
 * DebouncingOnClickListener, which ignores a click arriving right after another one.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class GiftGetDialog$$ViewBinder<T extends GiftGetDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gift_get_status, "field 'mTvGetStatus'");
    target.mTvGetStatus = finder.<TextView>castView(view, R.id.gift_get_status, "field 'mTvGetStatus'");
    view = finder.findRequiredView(source, R.id.gift_get_code, "field 'mTvGetCode'");
    target.mTvGetCode = finder.<TextView>castView(view, R.id.gift_get_code, "field 'mTvGetCode'");
    // The lookup message names both the field and the method, so a missing view reports which
    // binding needed it.
    view = finder.findRequiredView(source, R.id.btn_copy_code, "field 'mBtnGetCode' and method 'btnCopy'");
    target.mBtnGetCode = finder.<Button>castView(view, R.id.btn_copy_code, "field 'mBtnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnCopy();
      }
    });
    view = finder.findRequiredView(source, R.id.gift_get_close, "field 'mIvClose' and method 'close'");
    target.mIvClose = finder.<ImageView>castView(view, R.id.gift_get_close, "field 'mIvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    // The play-now view has no field; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.tv_play_now, "method 'play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.play();
      }
    });
  }

  /**
   * Only field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvGetStatus = null;
    target.mTvGetCode = null;
    target.mBtnGetCode = null;
    target.mIvClose = null;
  }
}
