/*
 * Calls the userSign endpoint with only a timestamp and its signature, and returns the SignModel
 * body.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.SignModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class UserSignAction extends AbsAction<BaseEntity<SignModel>> {

    @Override
    public BaseEntity<SignModel> start() throws IOException {

        // Taken on each start() call, unlike the actions that fix the time in their constructor,
        // so every run signs a fresh timestamp.
        long time = timesamp();
        String sign = MD5.toMd5(time + getKey());

        return apis().userSign(time, sign).execute().body();

    }

}
