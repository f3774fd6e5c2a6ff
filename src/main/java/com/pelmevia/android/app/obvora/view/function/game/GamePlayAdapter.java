/*
 * Reuses GameAdapter's rows and click handling with a different row layout. getLayoutId is
 * overridden because this field hides the parent's mLayoutId rather than replacing it.
 */
package com.pelmevia.android.app.obvora.view.function.game;

import android.content.Context;

import com.obvora.platform.R;

public class GamePlayAdapter extends GameAdapter {

    int mLayoutId = R.layout.list_item_game_playing;

    public GamePlayAdapter(Context context) {
        super(context);
    }

    @Override public int getLayoutId(int viewType) {
        return mLayoutId;
    }
}
