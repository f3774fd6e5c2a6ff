/*
 * Reports a game play for a task by numeric game id. The timestamp is fixed at construction, and
 * the MD5 signature covers the id's decimal text, that timestamp and a fixed key string; for
 * example, id 7 makes the signed text start with "7".
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * Description : 游戏回调
 */
public class TaskGameAction extends AbsAction<BaseEntity> {

    private int mGameId;
    private long mTimer;


    public TaskGameAction(int gameid) {
        mGameId = gameid;
        mTimer = timesamp();
    }

    @Override
    public BaseEntity start() throws IOException {
        String sign = MD5.toMd5(String.valueOf(mGameId) + String.valueOf(mTimer) + "YOUR_SIGN_KEY");

        return apis().playGameTask(mGameId, mTimer, sign).execute().body();
    }

}
