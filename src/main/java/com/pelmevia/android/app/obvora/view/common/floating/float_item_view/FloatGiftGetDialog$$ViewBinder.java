/*
 * Ties a FloatGiftGetDialog's view fields to views found by id. bind looks up each required view
 * in source, casts it to the field's type and stores it, and sends clicks on tv_play_now to
 * target.play(). unbind clears the same four fields to null.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.widget.AutoLinearLayout;
import com.obvora.platform.R;

public class FloatGiftGetDialog$$ViewBinder<T extends FloatGiftGetDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gift_get_status, "field 'mTvGetStatus'");
    target.mTvGetStatus = finder.castView(view, R.id.gift_get_status, "field 'mTvGetStatus'");
    view = finder.findRequiredView(source, R.id.gift_get_code, "field 'mTvGetCode'");
    target.mTvGetCode = finder.castView(view, R.id.gift_get_code, "field 'mTvGetCode'");
    view = finder.findRequiredView(source, R.id.llay_dialog_body, "field 'mBody'");
    target.mBody = finder.castView(view, R.id.llay_dialog_body, "field 'mBody'");
    view = finder.findRequiredView(source, R.id.tv_play_now, "field 'mTvShowFloat' and method 'play'");
    target.mTvShowFloat = finder.castView(view, R.id.tv_play_now, "field 'mTvShowFloat'");
    // A DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls play()
    // once. The handler captures target, which is why bind declares it final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.play();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvGetStatus = null;
    target.mTvGetCode = null;
    target.mBody = null;
    target.mTvShowFloat = null;
  }
}
