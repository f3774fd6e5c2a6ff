/*
 * Loads the talkers row for the activity's owner and target and shows its nickname in the page
 * title.
 */
package com.obvora.lbbc.chat.ui;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import com.obvora.lbbc.chat.content.ChatContentDeleter;
import com.obvora.platform.R;

/**
 * 读会话表里对方的昵称, 显示为聊天页的标题.
 */
class TalkerLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    private final ChatActivity activity;

    TalkerLoaderCallbacks(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only _id and nickname are read; the selection uses userid, the talkers column for the
        // local user.
        return new CursorLoader(activity, ChatContentDeleter.TALKERS_URI, new String[]{"_id", "nickname"},
                "userid=? AND targetid=?", new String[]{activity.ownerId, activity.targetId}, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // When no row exists for the pair the title keeps its current text; if several match, only
        // the first is used.
        if (data != null && data.moveToFirst()) {
            ((TextView) activity.findViewById(R.id.title)).setText(data.getString(data.getColumnIndex("nickname")));
        }
    }

    /**
     * No cursor is held here, so reset has nothing to release.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
