/*
 * Fills the twelve view fields of a FloatGiftAdapter.Holder from an inflated gift row, and clears
 * them again. bind looks up each view by its resource id inside source, casts it to the field's
 * type and stores it on the target. unbind sets the same twelve fields back to null. bind must run
 * before the holder reads any of these fields, and after unbind they stay null until bind runs
 * again.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.AutoLinearLayout;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class FloatGiftAdapter$Holder$$ViewBinder<T extends FloatGiftAdapter.Holder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the row
    // layout, so every id here must exist in that layout. castView likewise throws when the view
    // is not the declared type. The quoted field name only feeds those error messages.
    view = finder.findRequiredView(source, R.id.game_logo, "field 'mIvGame'");
    target.mIvGame = finder.<URLImageView2>castView(view, R.id.game_logo, "field 'mIvGame'");
    view = finder.findRequiredView(source, R.id.game_gift_name, "field 'mTvGiftName'");
    target.mTvGiftName = finder.<TextView>castView(view, R.id.game_gift_name, "field 'mTvGiftName'");
    view = finder.findRequiredView(source, R.id.game_gift_time, "field 'mTvGiftTime'");
    target.mTvGiftTime = finder.<TextView>castView(view, R.id.game_gift_time, "field 'mTvGiftTime'");
    view = finder.findRequiredView(source, R.id.game_gift_have, "field 'mPbGiftHave'");
    target.mPbGiftHave = finder.<ProgressBar>castView(view, R.id.game_gift_have, "field 'mPbGiftHave'");
    view = finder.findRequiredView(source, R.id.game_gift_get, "field 'mGet'");
    target.mGet = finder.<Button>castView(view, R.id.game_gift_get, "field 'mGet'");
    view = finder.findRequiredView(source, R.id.gift_left_persion, "field 'mTvLeftPs'");
    target.mTvLeftPs = finder.<TextView>castView(view, R.id.gift_left_persion, "field 'mTvLeftPs'");
    view = finder.findRequiredView(source, R.id.temp_01, "field 'mTvTemp'");
    target.mTvTemp = finder.<TextView>castView(view, R.id.temp_01, "field 'mTvTemp'");
    view = finder.findRequiredView(source, R.id.gift_get_code, "field 'mTvcode'");
    target.mTvcode = finder.<TextView>castView(view, R.id.gift_get_code, "field 'mTvcode'");
    view = finder.findRequiredView(source, R.id.tv_play_now, "field 'mTvShow'");
    target.mTvShow = finder.<TextView>castView(view, R.id.tv_play_now, "field 'mTvShow'");
    view = finder.findRequiredView(source, R.id.body_01, "field 'mBody1'");
    target.mBody1 = finder.<AutoLinearLayout>castView(view, R.id.body_01, "field 'mBody1'");
    view = finder.findRequiredView(source, R.id.body_02, "field 'mBody2'");
    target.mBody2 = finder.<AutoLinearLayout>castView(view, R.id.body_02, "field 'mBody2'");
    view = finder.findRequiredView(source, R.id.body, "field 'mBody'");
    target.mBody = finder.<AutoRelativeLayout>castView(view, R.id.body, "field 'mBody'");
  }

  /**
   * Drops the references so the holder no longer keeps the row's views reachable. It does not
   * detach the listeners that onBindView set on those views.
   */
  @Override public void unbind(T target) {
    target.mIvGame = null;
    target.mTvGiftName = null;
    target.mTvGiftTime = null;
    target.mPbGiftHave = null;
    target.mGet = null;
    target.mTvLeftPs = null;
    target.mTvTemp = null;
    target.mTvcode = null;
    target.mTvShow = null;
    target.mBody1 = null;
    target.mBody2 = null;
    target.mBody = null;
  }
}
