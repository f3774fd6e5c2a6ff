/*
 * Reports a share event of a given type. The timestamp is taken at construction and the signature
 * is the MD5 of that time followed by a fixed key string, so the type is sent but not signed.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * 分享统计
 */
public class SendShareAction extends AbsAction<BaseEntity> {

    private long mTimer;
    private int type;

    public SendShareAction(int type) {
        mTimer = timesamp();
        this.type = type ;
    }

    @Override
    public BaseEntity start() throws IOException {
        String sign = MD5.toMd5(mTimer + "YOUR_SIGN_KEY");

        return apis().sendShareCallback(mTimer, type, sign).execute().body();
    }

}
