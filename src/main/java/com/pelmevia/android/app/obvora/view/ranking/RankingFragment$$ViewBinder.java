/*
 * Binds the ranking screen's ten views into the fields of a RankingFragment and clears them again.
 * The bind method looks up each id in the inflated layout through the finder, casts it to the
 * field's type, and stores it on the target. The unbind method nulls the same ten fields so the
 * fragment holds no view references once its views are gone.
 */
package com.pelmevia.android.app.obvora.view.ranking;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.obvora.platform.R;

public class RankingFragment$$ViewBinder<T extends RankingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from the layout, and the quoted field
   * name appears in that error and in any cast error, so a layout change shows up at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo_no1, "field 'mIvNo1'");
    target.mIvNo1 = (URLImageView2) finder.castView(view, R.id.iv_photo_no1, "field 'mIvNo1'");
    view = finder.findRequiredView(source, R.id.iv_photo_no2, "field 'mIvNo2'");
    target.mIvNo2 = (URLImageView2) finder.castView(view, R.id.iv_photo_no2, "field 'mIvNo2'");
    view = finder.findRequiredView(source, R.id.iv_photo_no3, "field 'mIvNo3'");
    target.mIvNo3 = (URLImageView2) finder.castView(view, R.id.iv_photo_no3, "field 'mIvNo3'");
    view = finder.findRequiredView(source, R.id.tv_name_no1, "field 'mTvNo1'");
    target.mTvNo1 = (TextView) finder.castView(view, R.id.tv_name_no1, "field 'mTvNo1'");
    view = finder.findRequiredView(source, R.id.tv_name_no2, "field 'mTvNo2'");
    target.mTvNo2 = (TextView) finder.castView(view, R.id.tv_name_no2, "field 'mTvNo2'");
    view = finder.findRequiredView(source, R.id.tv_name_no3, "field 'mTvNo3'");
    target.mTvNo3 = (TextView) finder.castView(view, R.id.tv_name_no3, "field 'mTvNo3'");
    view = finder.findRequiredView(source, R.id.tv_play_no1, "field 'mTvPlayNo1'");
    target.mTvPlayNo1 = (TextView) finder.castView(view, R.id.tv_play_no1, "field 'mTvPlayNo1'");
    view = finder.findRequiredView(source, R.id.tv_play_no2, "field 'mTvPlayNo2'");
    target.mTvPlayNo2 = (TextView) finder.castView(view, R.id.tv_play_no2, "field 'mTvPlayNo2'");
    view = finder.findRequiredView(source, R.id.tv_play_no3, "field 'mTvPlayNo3'");
    target.mTvPlayNo3 = (TextView) finder.castView(view, R.id.tv_play_no3, "field 'mTvPlayNo3'");
    view = finder.findRequiredView(source, R.id.rv_strategy, "field 'mRvGameStrategy'");
    target.mRvGameStrategy = (RecyclerView) finder.castView(view, R.id.rv_strategy, "field 'mRvGameStrategy'");
  }

  /**
   * Must cover every field set in bind; a field left out would keep its view alive after the
   * fragment's views are destroyed.
   */
  @Override public void unbind(T target) {
    target.mIvNo1 = null;
    target.mIvNo2 = null;
    target.mIvNo3 = null;
    target.mTvNo1 = null;
    target.mTvNo2 = null;
    target.mTvNo3 = null;
    target.mTvPlayNo1 = null;
    target.mTvPlayNo2 = null;
    target.mTvPlayNo3 = null;
    target.mRvGameStrategy = null;
  }
}
