/*
 * onCreate works in a fixed order: it reads back the GameInfo that start stored under GAME_KEY,
 * initialises EgretSDKManager, registers a PeerReceiver with this activity as its listener, and
 * then hands control to EgretRuntime. onDestroy undoes the registration, and the PeerListener
 * methods pass login results through to the same SDK manager singleton.
 */
package com.obvora.platform.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.obvora.platform.app.PeerListener;
import com.obvora.platform.app.PeerReceiver;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.game.bean.EgretRuntimeBean;

import org.egret.egretruntimelauncher.EgretRuntime;
import org.egret.egretruntimelauncher.nest.manager.EgretSDKManager;
import org.json.JSONObject;

/**
 * Egret runtime 游戏页: 以游戏 id 和渠道 id 初始化 EgretSDKManager, 把平台服务经 PeerReceiver 回来的
 * 查询登录和登录结果交给它, 再由 Egret runtime 运行游戏; 结束命令 (别的页面接手了游戏) 时关闭.
 */
public class EgretGameActivity extends Activity implements PeerListener {

    private static final String GAME_KEY = "GAME_KEY";

    private PeerReceiver peerReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity needs the GAME_KEY extra carrying an Egret runtime description, as start
        // provides; without it the next lines throw a NullPointerException.
        GameInfo gameInfo = getIntent().getParcelableExtra(GAME_KEY);
        EgretRuntimeBean egret = gameInfo.getEgretRuntime();
        // Initialised before the receiver is registered, so onCheckLogin and onLogin cannot reach
        // the manager before init has run.
        EgretSDKManager.getInstance().init(this, egret.getGameId(), egret.getSpId());
        peerReceiver = new PeerReceiver();
        peerReceiver.setListener(this);
        // RECEIVER_NOT_EXPORTED exists from Android 13 (TIRAMISU) on; with it, broadcasts sent by
        // other apps are not delivered to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(peerReceiver, new IntentFilter("com.obvora.platform.app.PeerReceiver"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(peerReceiver, new IntentFilter("com.obvora.platform.app.PeerReceiver"));
        }
        EgretRuntime.run(this, egret.getGameUrl());
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; unregistering a receiver that is not registered
        // throws, so the two calls must stay paired.
        unregisterReceiver(peerReceiver);
        super.onDestroy();
    }

    @Override
    public void onCheckLogin(JSONObject result) {
        EgretSDKManager.getInstance().onCheckLogin(result);
    }

    @Override
    public void onLogin(JSONObject result) {
        EgretSDKManager.getInstance().onLogin(result);
    }

    /** Egret 的支付不经平台服务: EgretSDKManager 直接交给 PayManager. */
    @Override
    public void onPay(JSONObject result) {
    }

    @Override
    public void onFinish() {
        finish();
    }

    public static void start(Context context, GameInfo gameInfo) {
        context.startActivity(new Intent(context, EgretGameActivity.class).putExtra(GAME_KEY, gameInfo));
    }
}
