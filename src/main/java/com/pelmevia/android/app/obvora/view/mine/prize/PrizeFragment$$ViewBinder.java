/*
 * Looks up each view the prize fragment uses in the inflated source by resource id, casts it to
 * its field's type and stores it on the fragment, then wires a tap on the share view to the
 * fragment's share method. unbind clears the same fields so the fragment keeps no view references
 * once its views are gone. bind has to run before the fragment reads any of these fields, because
 * they stay null until then.
 */
package com.pelmevia.android.app.obvora.view.mine.prize;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.android.app.obvora.view.widget.PanImageView;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.widget.AutoLinearLayout;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

/**
 * Typing T as any PrizeFragment lets one binder serve the fragment and any subclass, writing
 * straight into its non-private fields.
 */
public class PrizeFragment$$ViewBinder<T extends PrizeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is only needed long enough to cast or
    // attach a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_prize_num, "field 'mTvPrizeNum'");
    // castView checks the widget type, so a layout that declares a different widget under the same
    // id fails here rather than later.
    target.mTvPrizeNum = (TextView) finder.castView(view, R.id.tv_prize_num, "field 'mTvPrizeNum'");
    view = finder.findRequiredView(source, R.id.llay_body, "field 'mBody'");
    target.mBody = (AutoRelativeLayout) finder.castView(view, R.id.llay_body, "field 'mBody'");
    view = finder.findRequiredView(source, R.id.rlay_prize_people, "field 'mIvPrizePeople'");
    target.mIvPrizePeople = (AutoRelativeLayout) finder.castView(view, R.id.rlay_prize_people, "field 'mIvPrizePeople'");
    view = finder.findRequiredView(source, R.id.people_title, "field 'mIvPrizePeopleTitle'");
    target.mIvPrizePeopleTitle = (AutoRelativeLayout) finder.castView(view, R.id.people_title, "field 'mIvPrizePeopleTitle'");
    view = finder.findRequiredView(source, R.id.iv_pan_da_bg, "field 'mPanBg'");
    target.mPanBg = (URLImageView) finder.castView(view, R.id.iv_pan_da_bg, "field 'mPanBg'");
    view = finder.findRequiredView(source, R.id.iv_pan_xiao_bg, "field 'mPanInfo'");
    target.mPanInfo = (PanImageView) finder.castView(view, R.id.iv_pan_xiao_bg, "field 'mPanInfo'");
    view = finder.findRequiredView(source, R.id.id_start_btn, "field 'mStartBtn'");
    target.mStartBtn = (URLImageView) finder.castView(view, R.id.id_start_btn, "field 'mStartBtn'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mListview'");
    target.mListview = (ListView) finder.castView(view, R.id.lv_listview_data, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.role, "field 'mLlayRole'");
    target.mLlayRole = (AutoLinearLayout) finder.castView(view, R.id.role, "field 'mLlayRole'");
    view = finder.findRequiredView(source, R.id.tv_hdgz_title, "field 'mTvRoleTitle'");
    target.mTvRoleTitle = (TextView) finder.castView(view, R.id.tv_hdgz_title, "field 'mTvRoleTitle'");
    view = finder.findRequiredView(source, R.id.tv_role_info, "field 'mTvRole'");
    target.mTvRole = (TextView) finder.castView(view, R.id.tv_role_info, "field 'mTvRole'");
    view = finder.findRequiredView(source, R.id.tv_title_xhz, "field 'mTvXHZ'");
    target.mTvXHZ = (TextView) finder.castView(view, R.id.tv_title_xhz, "field 'mTvXHZ'");
    view = finder.findRequiredView(source, R.id.tv_title_czl, "field 'mTvCZL'");
    target.mTvCZL = (TextView) finder.castView(view, R.id.tv_title_czl, "field 'mTvCZL'");
    view = finder.findRequiredView(source, R.id.tv_title_dj, "field 'mTvDJ'");
    target.mTvDJ = (TextView) finder.castView(view, R.id.tv_title_dj, "field 'mTvDJ'");
    view = finder.findRequiredView(source, R.id.prize_scrollview, "field 'body'");
    target.body = (ScrollView) finder.castView(view, R.id.prize_scrollview, "field 'body'");
    // The share view gets no field, only a click listener, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.prize_share, "method 'share'");
    // The debouncing listener drops a second tap that lands while the first is still being
    // handled, so a double tap opens the share flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvPrizeNum = null;
    target.mBody = null;
    target.mIvPrizePeople = null;
    target.mIvPrizePeopleTitle = null;
    target.mPanBg = null;
    target.mPanInfo = null;
    target.mStartBtn = null;
    target.mListview = null;
    target.mLlayRole = null;
    target.mTvRoleTitle = null;
    target.mTvRole = null;
    target.mTvXHZ = null;
    target.mTvCZL = null;
    target.mTvDJ = null;
    target.body = null;
  }
}
