/*
 * Reports a click on a reminder item identified by a kind string and an id, and returns the
 * RemindItem wrapped in a BaseEntity.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.RemindItem;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class ClickRemindAction extends SimpleAction<RemindItem> {
    /**
     * Candidate values for the item argument of the constructor.
     */
    public static String GAME = "gameCate";
    public static String GIFT = "gift";
    public static String MALL = "mall";

    String mItem;
    int mId;

    public ClickRemindAction(String item, int id) {
        mItem = item;
        mId = id;
    }

    @Override
    public BaseEntity<RemindItem> start() throws IOException {
        long timer = timesamp();
        // The id is sent but not signed. The signature covers the item, a timestamp read at each
        // start, and getKey().
        String md5 = MD5.toMd5(mItem + timer + getKey());
        return apis().clickRemindItem(mItem, mId, timer, md5).execute().body();
    }
}
