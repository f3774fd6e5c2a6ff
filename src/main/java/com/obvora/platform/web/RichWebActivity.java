/*
 * Extends the web activity with launch parameters, a navigation bar built from them, a broadcast
 * receiver for peer events and analytics of time spent on the page. The URL, share URL, title and
 * bar flag arrive as intent extras or saved state under the key constants, and restoreState copies
 * them into fields. Those fields then drive initNavigation and the first loadUrl. Static start
 * methods build the extras, and the JavaScript bridge reads the share URL and user JSON through
 * the public getters.
 */
package com.obvora.platform.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.obvora.platform.R;
import com.obvora.platform.app.PeerReceiver;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RichWebActivity extends CustomWebActivity {

    protected PeerReceiver peerReceiver;
    /**
     * Keys shared by the start methods, onSaveInstanceState, restoreState and GameWebActivity.
     */
    public static final String URL_KEY = "URL_KEY";
    public static final String SHARE_URL = "SHARE_URL";
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String SHOW_BAR_KEY = "SHOW_BAR_KEY";

    protected JSONObject user;
    protected boolean showBar;
    protected String shareUrl = "";
    protected String gameName;

    protected Date lastResumeTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("RichWebActivity", "onCreate");
        registerPeerReceiver();
        // Saved state wins over the launch extras, so a recreated activity keeps its URL and
        // title; restoreState must run before initNavigation and loadUrl, which read the fields it
        // sets.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreState(getIntent().getExtras());
        }
        initNavigation();
        loadUrl(getUrl());
    }

    private void registerPeerReceiver() {
        peerReceiver = new PeerReceiver();
        peerReceiver.setListener(new PeerEventListener(this));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvora.platform.app.PeerReceiver");
        // From API 33 the receiver is registered as not exported, so other apps cannot send to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(peerReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(peerReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration made in onCreate.
        unregisterReceiver(peerReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(getResources().getString(R.string.page_game_play));
        com.umeng.analytics.MobclickAgent.onResume(this);
        // Start of the span reported in onPause.
        this.lastResumeTime = new Date();
    }

    @Override
    public void onPause() {
        super.onPause();

        Map<String, String> eventValues = new HashMap<String, String>();
        eventValues.put("gameName", gameName);
        Date now = new Date();
        // Seconds since the last onResume: 90,500 ms elapsed gives 90, with the remainder dropped
        // by integer division.
        int eventValue = (int) (now.getTime() - this.lastResumeTime.getTime()) / 1000;
        com.umeng.analytics.MobclickAgent.onEventValue(this, getResources().getString(R.string.event_play_game), eventValues, eventValue);
        com.umeng.analytics.MobclickAgent.onPageEnd(getResources().getString(R.string.page_game_play));
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    private void initNavigation() {

        setTitle(this.gameName);
        setBarVisible(isShowBar());

        // The share button is shown and wired only for a non-empty share URL.
        if (this.hasShareUrl()) {
            setShareVisible(true);
            shareButton.setOnClickListener(new ShareClickListener(this));
        } else {
            setShareVisible(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(URL_KEY, this.getUrl());
        outState.putString(SHARE_URL, this.shareUrl);
        outState.putString(TITLE_KEY, this.gameName);
        outState.putBoolean(SHOW_BAR_KEY, this.showBar);
    }

    /**
     * Null strings become empty, so later checks and the title need no null test. A missing
     * SHOW_BAR_KEY defaults to true, so start(context, url), which sets no bar flag, shows the
     * bar. A null bundle leaves every field as it was.
     */
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(URL_KEY);
            shareUrl = savedInstanceState.getString(SHARE_URL);
            shareUrl = shareUrl == null ? "" : shareUrl;
            gameName = savedInstanceState.getString(TITLE_KEY);
            gameName = gameName == null ? "" : gameName;
            showBar = savedInstanceState.getBoolean(SHOW_BAR_KEY, true);
        }
    }

    private boolean isShowBar() {
        return this.showBar;
    }

    private boolean hasShareUrl() {
        return !StringUtils.isEmpty(getShareUrl());
    }

    public static boolean start(Context context, String url, String shareUrl,
                                String title) {
        boolean allow = false;
        if (!StringUtils.isEmpty(url)) {
            allow = true;
            Intent intent = new Intent(context, RichWebActivity.class);
            Bundle extras = new Bundle();
            extras.putString(URL_KEY, url);
            extras.putString(SHARE_URL, shareUrl);
            extras.putString(TITLE_KEY, title);
            extras.putBoolean(SHOW_BAR_KEY, true);
            intent.putExtras(extras);
            context.startActivity(intent);
        }
        return allow;
    }
    public static boolean start(Context context, String url) {
        boolean allow = false;
        if (!StringUtils.isEmpty(url)) {
            allow = true;
            Intent intent = new Intent(context, RichWebActivity.class);
            Bundle extras = new Bundle();
            extras.putString(URL_KEY, url);
            intent.putExtras(extras);
            context.startActivity(intent);
        }
        return allow;
    }

    public static boolean startForResult(Activity activity, int requestCode, String url, String shareUrl,
                                         String title) {
        boolean allow = false;
        if (!StringUtils.isEmpty(url)) {
            allow = true;
            Intent intent = new Intent(activity, RichWebActivity.class);
            Bundle extras = new Bundle();
            extras.putString(URL_KEY, url);
            extras.putString(SHARE_URL, shareUrl);
            extras.putString(TITLE_KEY, title);
            extras.putBoolean(SHOW_BAR_KEY, true);
            intent.putExtras(extras);
            activity.startActivityForResult(intent, requestCode);
        }
        return allow;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public JSONObject getUserJson() {
        return user;
    }

    @Override
    public void back() {
        super.back();
    }

    /**
     * Asks the page to run LBJavascriptBridge.ready only if the page defines it, without clearing
     * navigation history.
     */
    public void onReady() {
        if (this.appView == null) {
            Logger.error("RichWebActivity", "onReady appView is null.");
        } else {
            this.appView.loadUrlIntoView("javascript:if(LBJavascriptBridge['ready']){LBJavascriptBridge.ready()}", false);
        }
    }

    /**
     * Any error closes the activity through back, which finishes it.
     */
    public void onError() {
        back();
    }
}
