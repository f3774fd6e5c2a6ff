/*
 * Binds each view of the news detail layout to its field on NewsInfoFragment and attaches click
 * handlers that call the fragment's share, back, playGame, layoutGmae and onLikeClick methods.
 * bind looks up every id with findRequiredView, which fails with the given description if the id
 * is missing from the source. castView then converts the found view to the field's declared type.
 * unbind clears the same thirteen fields so the fragment no longer holds views afterwards. bind
 * has to run after the layout exists and before the fragment reads any bound field.
 */
package com.pelmevia.android.app.obvora.view.news;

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
   * The local view is reused for every lookup, and each click listener goes on the view that was
   * looked up just before it, so a field and its handler always refer to the same widget.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_content, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview_content, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'imgShare' and method 'share'");
    target.imgShare = finder.castView(view, R.id.iv_share, "field 'imgShare'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on share opens
    // the share dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imgBack' and method 'back'");
    target.imgBack = finder.castView(view, R.id.iv_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_gamepic, "field 'imgGameLogo'");
    target.imgGameLogo = finder.castView(view, R.id.img_gamepic, "field 'imgGameLogo'");
    view = finder.findRequiredView(source, R.id.tv_game_padding, "field 'tvPadding'");
    target.tvPadding = finder.castView(view, R.id.tv_game_padding, "field 'tvPadding'");
    view = finder.findRequiredView(source, R.id.tv_game_play_name, "field 'tvPlayName'");
    target.tvPlayName = finder.castView(view, R.id.tv_game_play_name, "field 'tvPlayName'");
    view = finder.findRequiredView(source, R.id.tv_game_type, "field 'tvGameType'");
    target.tvGameType = finder.castView(view, R.id.tv_game_type, "field 'tvGameType'");
    view = finder.findRequiredView(source, R.id.tv_gamename, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_gamename, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_play_game, "field 'tvPlay' and method 'playGame'");
    target.tvPlay = finder.castView(view, R.id.tv_play_game, "field 'tvPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playGame();
      }
    });
    view = finder.findRequiredView(source, R.id.padding_view, "field 'viewPadding'");
    // padding_view is stored as a plain View, so no cast step is needed.
    target.viewPadding = view;
    // The description names the method exactly as it is spelled on the fragment, so renaming
    // layoutGmae there means changing this call as well.
    view = finder.findRequiredView(source, R.id.layout_game, "field 'layoutGame' and method 'layoutGmae'");
    target.layoutGame = finder.castView(view, R.id.layout_game, "field 'layoutGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layoutGmae();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onLikeClick'");
    target.mTvLike = finder.castView(view, R.id.tv_like, "field 'mTvLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLikeClick();
      }
    });
  }

  /**
   * Nulls every field that bind set. The listeners are not removed here; they stay attached to the
   * views themselves.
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
    target.mTvLike = null;
  }
}
