/*
 * GameAdapter variant that inflates list_item_game_160 for every row; its own mLayoutId hides the
 * parent's, so setLayoutId does not change it.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.content.Context;

import com.obvora.platform.R;

public class Game160Adapter extends GameAdapter {

    int mLayoutId = R.layout.list_item_game_160;

    public Game160Adapter(Context context, String module) {
        super(context, module);
    }

    @Override
    public int getLayoutId(int viewType) {
        return mLayoutId;
    }

}
