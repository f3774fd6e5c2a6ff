/*
 * Fetches a list of strings for a keyword through autoSearch, signing each request with a
 * timestamp read at start and the key from getKey.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;
import java.util.List;

public class AutoSearchAction extends AbsAction<BaseEntity<List<String>>> {
    String mKeyword;

    public AutoSearchAction(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public BaseEntity<List<String>> start() throws IOException {
        long timer = timesamp();
        // The keyword is sent but left out of the signed string, which covers only the timer and
        // the key.
        String md5 = MD5.toMd5(timer + getKey());
        return apis().autoSearch(mKeyword, timer, md5).execute().body();
    }
}
