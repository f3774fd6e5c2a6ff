/*
 * Wires GameGiftGetDialog's views and clicks. Four views are looked up by id and stored in the
 * dialog's fields. The copy button, the close icon and the play-now view each get a click listener
 * that calls btnCopy, close or play respectively.
 */
package com.pelmevia.android.app.obvora.view.gift.game;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class GameGiftGetDialog$$ViewBinder<T extends GameGiftGetDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gift_get_status, "field 'mTvGetStatus'");
    target.mTvGetStatus = finder.castView(view, R.id.gift_get_status, "field 'mTvGetStatus'");
    view = finder.findRequiredView(source, R.id.gift_get_code, "field 'mTvGetCode'");
    target.mTvGetCode = finder.castView(view, R.id.gift_get_code, "field 'mTvGetCode'");
    view = finder.findRequiredView(source, R.id.btn_copy_code, "field 'mBtnGetCode' and method 'btnCopy'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_copy_code, "field 'mBtnGetCode'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap runs btnCopy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCopy();
      }
    });
    view = finder.findRequiredView(source, R.id.gift_get_close, "field 'mIvClose' and method 'close'");
    target.mIvClose = finder.castView(view, R.id.gift_get_close, "field 'mIvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // This view only needs a listener, so no field is set for it.
    view = finder.findRequiredView(source, R.id.tv_play_now, "method 'play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
  }

  /**
   * Only the four fields are cleared; the listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mTvGetStatus = null;
    target.mTvGetCode = null;
    target.mBtnGetCode = null;
    target.mIvClose = null;
  }
}
