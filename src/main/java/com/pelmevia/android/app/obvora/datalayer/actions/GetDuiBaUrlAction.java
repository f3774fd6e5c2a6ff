/*
 * Asks the server for a DuibaInfo through duibaAutologin, sending only a timestamp and its
 * signature.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.DuibaInfo;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetDuiBaUrlAction extends AbsAction<BaseEntity<DuibaInfo>> {

    /**
     * Fixed at construction, so a reused instance signs the same timestamp again.
     */
    private long mTimer = timesamp();

    @Override
    public BaseEntity<DuibaInfo> start() throws IOException {
        String sign = MD5.toMd5(mTimer + "YOUR_MD5_KEY");
        return apis().duibaAutologin(mTimer,sign).execute().body();
    }
}
