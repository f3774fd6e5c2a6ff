/*
 * A Game row extended with a userId column that only setUid fills.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;

/**
 * 正在玩
 */
public class GamePlaying extends Game {

    @Column(name="userId")
    String mUid;

    public void setUid(String uid) {
        mUid = uid;
    }
}
