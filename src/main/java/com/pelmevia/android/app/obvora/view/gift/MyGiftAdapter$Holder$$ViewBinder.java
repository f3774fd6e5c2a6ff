/*
 * Connects each row holder of MyGiftAdapter to its five views by id. bind looks up each required
 * view in source, casts it to the holder field's type and stores it, failing with the quoted field
 * name if an id is missing. unbind sets the same five fields back to null.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class MyGiftAdapter$Holder$$ViewBinder<T extends MyGiftAdapter.Holder>implements ButterKnife.ViewBinder<T> {

  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_logo, "field 'mIvGame'");
    target.mIvGame  = finder.castView(view, R.id.game_logo, "field 'mIvGame'");
    view = finder.findRequiredView(source, R.id.game_gift_name, "field 'mTvGiftName'");
    target.mTvGiftName  = finder.castView(view, R.id.game_gift_name, "field 'mTvGiftName'");
    view = finder.findRequiredView(source, R.id.game_gift_time, "field 'mTvGiftTime'");
    target.mTvGiftTime  = finder.castView(view, R.id.game_gift_time, "field 'mTvGiftTime'");
    view = finder.findRequiredView(source, R.id.gift_info, "field 'mTvGiftInfo'");
    target.mTvGiftInfo  = finder.castView(view, R.id.gift_info, "field 'mTvGiftInfo'");
    view = finder.findRequiredView(source, R.id.game_gift_get, "field 'mGet'");
    target.mGet  = finder.castView(view, R.id.game_gift_get, "field 'mGet'");
  }

  public void unbind(T target) {
    target.mIvGame = null;
    target.mTvGiftName = null;
    target.mTvGiftTime = null;
    target.mTvGiftInfo = null;
    target.mGet = null;
  }
}
