/*
 * Wires a GiftInfoAdapter.Holder to its row layout. bind looks up each of the eight row views by
 * resource id in the source view and casts it into the matching holder field. unbind sets those
 * same fields back to null so the holder stops referencing the views. bind must run before the
 * holder's onBindView touches any field.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class GiftInfoAdapter$Holder$$ViewBinder<T extends GiftInfoAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the inflated row layout.
    view = finder.findRequiredView(source, R.id.game_logo, "field 'mIvGame'");
    target.mIvGame = finder.castView(view, R.id.game_logo, "field 'mIvGame'");
    view = finder.findRequiredView(source, R.id.game_gift_name, "field 'mTvGiftName'");
    target.mTvGiftName = finder.castView(view, R.id.game_gift_name, "field 'mTvGiftName'");
    view = finder.findRequiredView(source, R.id.tv_type_title, "field 'mTvTypeTitle'");
    target.mTvTypeTitle = finder.castView(view, R.id.tv_type_title, "field 'mTvTypeTitle'");
    view = finder.findRequiredView(source, R.id.llay_type_title, "field 'mLlayTypeTitle'");
    target.mLlayTypeTitle = finder.castView(view, R.id.llay_type_title, "field 'mLlayTypeTitle'");
    view = finder.findRequiredView(source, R.id.game_gift_time, "field 'mTvGiftTime'");
    target.mTvGiftTime = finder.castView(view, R.id.game_gift_time, "field 'mTvGiftTime'");
    view = finder.findRequiredView(source, R.id.game_gift_have, "field 'mPbGiftHave'");
    target.mPbGiftHave = finder.castView(view, R.id.game_gift_have, "field 'mPbGiftHave'");
    view = finder.findRequiredView(source, R.id.game_gift_get, "field 'mGet'");
    target.mGet = finder.castView(view, R.id.game_gift_get, "field 'mGet'");
    view = finder.findRequiredView(source, R.id.gift_left_persion, "field 'mTvLeftPs'");
    target.mTvLeftPs = finder.castView(view, R.id.gift_left_persion, "field 'mTvLeftPs'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so a field added to one method needs adding to the
    // other.
    target.mIvGame = null;
    target.mTvGiftName = null;
    target.mTvTypeTitle = null;
    target.mLlayTypeTitle = null;
    target.mTvGiftTime = null;
    target.mPbGiftHave = null;
    target.mGet = null;
    target.mTvLeftPs = null;
  }
}
