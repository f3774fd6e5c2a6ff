/*
 * Fetches the hot search word list. start() takes a fresh timesamp() value, signs it with MD5
 * together with getKey(), and sends both values to getHotWord.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;
import java.util.List;

public class GetHotWordAction extends AbsAction<BaseEntity<List<String>>> {

    @Override
    public BaseEntity<List<String>> start() throws IOException {
        long timeStamp = timesamp();
        // The key here comes from getKey(), where most sibling actions append a literal string
        // instead.
        String md5 = MD5.toMd5(timeStamp + getKey());
        return apis().getHotWord( timeStamp, md5).execute().body();
    }

}
