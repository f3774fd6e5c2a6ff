/*
 * A NewItem with an added gameId column; it has no JSON key, so only setGameId fills it.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;

public class GameStrategy extends NewItem {

    @Column(name = "gameId")
    String mGameId;

    public void setGameId(String gameId) {
        mGameId = gameId;
    }
}
