/*
 * Holds one Game and builds a new Bundle on every getBundle call, so receivers never share one
 * Bundle instance.
 */
package com.pelmevia.android.app.obvora.event;

import android.os.Bundle;

import com.pelmevia.android.app.obvora.datalayer.model.Game;

/**
 * 打开游戏详情, 游戏放在 "game" 下.
 */
public class GameDetailEvent {

    Game mGame;

    public GameDetailEvent(Game game) {
        this.mGame = game;
    }

    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("game", mGame);
        return bundle;
    }
}
