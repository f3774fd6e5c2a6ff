/*
 * Requests the task list using a timestamp captured once in the constructor, so every start() on
 * the same instance reuses that time; the signature is the MD5 of that time followed by a fixed
 * key string.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.TaskList;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class PostTaskOTimeAction extends AbsAction<BaseEntity<TaskList>> {


    private long mTimer;


    public PostTaskOTimeAction() {
        mTimer = timesamp();
    }

    @Override
    public BaseEntity<TaskList> start() throws IOException {
        String sign = MD5.toMd5(mTimer + "YOUR_SIGN_KEY");

        return apis().taskTime(mTimer, sign).execute().body();
    }

}
