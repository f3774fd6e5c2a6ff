/*
 * Hosts a Laya plugin game. onCreate reads the GameInfo extra and gives this activity, a
 * LoadingView and its own listener interfaces to the LayaPluginManager singleton. It then sets
 * orientation and full screen and starts the named plugin. Pause, resume, destroy and
 * configuration changes are forwarded to the manager, and both Plugin_Finish and the virtual
 * button's onClick close the page.
 */
package com.obvora.platform.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.minovan.iexternalinterface.ILoadingView;
import com.minovan.iexternalinterface.IPluginListener;
import com.minovan.plugin.LayaPluginManager;
import com.obvora.common.widget.virtualbutton.VirtualButtonView;
import com.obvora.platform.bean.GameInfo;

/**
 * Laya 插件游戏页: LayaPluginManager 下载或更新插件后在本页显示它; 悬浮按钮退出游戏.
 */
public class LayaGameActivity extends Activity implements IPluginListener, VirtualButtonView.Listener {

    private static final String GAME_KEY = "GAME_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the GAME_KEY extra from start with a Laya description; without either one, the
        // calls below throw a NullPointerException.
        GameInfo gameInfo = getIntent().getParcelableExtra(GAME_KEY);
        LayaPluginManager manager = LayaPluginManager.getInstance();
        manager.initialize(this, new LoadingView(this), this, this);
        manager.setScreenOrientation(gameInfo.getScreen());
        manager.setFullScreen(true);
        manager.start(gameInfo.getLaya().getPluginName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle event is forwarded after the matching super call, except onDestroy, which
        // forwards first.
        LayaPluginManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LayaPluginManager.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        LayaPluginManager.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayaPluginManager.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void Plugin_Start() {
    }

    @Override
    public void Plugin_Finish() {
        finish();
    }

    @Override
    public void onClick() {
        finish();
    }

    public static void start(Context context, GameInfo gameInfo) {
        context.startActivity(new Intent(context, LayaGameActivity.class).putExtra(GAME_KEY, gameInfo));
    }

    /** 插件下载时的进度文字. */
    static class LoadingView extends TextView implements ILoadingView {

        LoadingView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        @Override
        public void LoadingStart() {
            setText("游戏加载中...");
        }

        @Override
        public void LoadingProgress(int progress) {
            // Shows the progress value followed by a percent sign, so 42 is shown as 42%.
            setText("游戏加载中 " + progress + "%");
        }

        @Override
        public void LoadingFinish() {
            setText("加载完成");
        }
    }
}
