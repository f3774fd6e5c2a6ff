/*
 * Connects the eight views of a regular gift row to GiftAdapter.Holder: the game logo, gift name,
 * section title text and its container, remaining-percentage text, validity text, remaining-stock
 * progress bar and claim button. bind looks each one up by id in the row view, fails if any is
 * absent, casts it to the field's declared type and assigns it. unbind sets every one of those
 * fields back to null, so the holder no longer refers to the row's views. The ids and types here
 * must stay in step with the @Bind annotations on Holder and with the list_item_gift_hot layout it
 * inflates.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.AutoLinearLayout;
import com.obvora.platform.R;

public class GiftAdapter$Holder$$ViewBinder<T extends GiftAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_logo, "field 'mIvGame'");
    target.mIvGame = (URLImageView2) finder.castView(view, R.id.game_logo, "field 'mIvGame'");
    view = finder.findRequiredView(source, R.id.game_gift_name, "field 'mTvGiftName'");
    target.mTvGiftName = (TextView) finder.castView(view, R.id.game_gift_name, "field 'mTvGiftName'");
    view = finder.findRequiredView(source, R.id.tv_type_title, "field 'mTvTypeTitle'");
    target.mTvTypeTitle = (TextView) finder.castView(view, R.id.tv_type_title, "field 'mTvTypeTitle'");
    view = finder.findRequiredView(source, R.id.gift_left_persion, "field 'mTvLeftPs'");
    target.mTvLeftPs = (TextView) finder.castView(view, R.id.gift_left_persion, "field 'mTvLeftPs'");
    view = finder.findRequiredView(source, R.id.llay_type_title, "field 'mLlayTypeTitle'");
    target.mLlayTypeTitle = (AutoLinearLayout) finder.castView(view, R.id.llay_type_title, "field 'mLlayTypeTitle'");
    view = finder.findRequiredView(source, R.id.game_gift_time, "field 'mTvGiftTime'");
    target.mTvGiftTime = (TextView) finder.castView(view, R.id.game_gift_time, "field 'mTvGiftTime'");
    view = finder.findRequiredView(source, R.id.game_gift_have, "field 'mPbGiftHave'");
    target.mPbGiftHave = (ProgressBar) finder.castView(view, R.id.game_gift_have, "field 'mPbGiftHave'");
    view = finder.findRequiredView(source, R.id.game_gift_get, "field 'mGet'");
    target.mGet = (Button) finder.castView(view, R.id.game_gift_get, "field 'mGet'");
  }

  @Override public void unbind(T target) {
    target.mIvGame = null;
    target.mTvGiftName = null;
    target.mTvTypeTitle = null;
    target.mTvLeftPs = null;
    target.mLlayTypeTitle = null;
    target.mTvGiftTime = null;
    target.mPbGiftHave = null;
    target.mGet = null;
  }
}
