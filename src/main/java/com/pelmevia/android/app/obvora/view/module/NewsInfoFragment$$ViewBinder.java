/*
 * Connects NewsInfoFragment's fields to the views in its layout and wires four of those views to
 * click handlers on the fragment. bind looks up each view by id in source, casts it to the field's
 * type and assigns it. For share, back, play and the game panel it also attaches a debouncing
 * click listener that calls back into the fragment. unbind clears the same fields, so it should
 * only run after bind and once the fragment no longer uses its views.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.android.app.obvora.view.widget.ProgressWebView;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class NewsInfoFragment$$ViewBinder<T extends NewsInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners can call into it. Each description string names the
   * field, and the method where there is one, for the finder's error message when a view is
   * missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: the finder throws instead of leaving a field null, so the
    // layout must contain every one of these ids.
    view = (View) finder.findRequiredView(source, R.id.webview_content, "field 'mWebView'");
    target.mWebView = (ProgressWebView) finder.castView(view, R.id.webview_content, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'imgShare' and method 'share'");
    target.imgShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'imgShare'");
    // The debouncing listener passes on only the first of several rapid taps, so share() is not
    // opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'imgBack' and method 'back'");
    target.imgBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.img_gamepic, "field 'imgGameLogo'");
    target.imgGameLogo = (URLImageView) finder.castView(view, R.id.img_gamepic, "field 'imgGameLogo'");
    view = (View) finder.findRequiredView(source, R.id.tv_game_padding, "field 'tvPadding'");
    target.tvPadding = (TextView) finder.castView(view, R.id.tv_game_padding, "field 'tvPadding'");
    view = (View) finder.findRequiredView(source, R.id.tv_game_play_name, "field 'tvPlayName'");
    target.tvPlayName = (TextView) finder.castView(view, R.id.tv_game_play_name, "field 'tvPlayName'");
    view = (View) finder.findRequiredView(source, R.id.tv_game_type, "field 'tvGameType'");
    target.tvGameType = (TextView) finder.castView(view, R.id.tv_game_type, "field 'tvGameType'");
    view = (View) finder.findRequiredView(source, R.id.tv_gamename, "field 'tvGameName'");
    target.tvGameName = (TextView) finder.castView(view, R.id.tv_gamename, "field 'tvGameName'");
    view = (View) finder.findRequiredView(source, R.id.tv_play_game, "field 'tvPlay' and method 'playGame'");
    target.tvPlay = (TextView) finder.castView(view, R.id.tv_play_game, "field 'tvPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playGame();
      }
    });
    // padding_view is kept as a plain View, so no cast step is needed.
    view = (View) finder.findRequiredView(source, R.id.padding_view, "field 'viewPadding'");
    target.viewPadding = view;
    // Clicks on layout_game go to layoutGmae, whose body in the fragment is empty.
    view = (View) finder.findRequiredView(source, R.id.layout_game, "field 'layoutGame' and method 'layoutGmae'");
    target.layoutGame = (RelativeLayout) finder.castView(view, R.id.layout_game, "field 'layoutGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layoutGmae();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views and still
   * refer to target.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.imgShare = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgGameLogo = null;
    target.tvPadding = null;
    target.tvPlayName = null;
    target.tvGameType = null;
    target.tvGameName = null;
    target.tvPlay = null;
    target.viewPadding = null;
    target.layoutGame = null;
  }
}
