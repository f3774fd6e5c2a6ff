/*
 * Runs a cursor loader over the chat table for the activity's owner and target, hands each result
 * to the adapter and the activity, and keeps the newest message in view.
 */
package com.obvora.lbbc.chat.ui;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import com.obvora.lbbc.chat.content.ChatContentClearer;

/**
 * 读这个会话的全部消息, 按时间先后交给消息列表, 并滚到最后一条.
 */
class MessageLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    private final ChatActivity activity;

    MessageLoaderCallbacks(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null projection loads every column, which ChatAdapter needs (userid, ownerid,
        // nickname, content); time ASC puts the newest message last.
        return new CursorLoader(activity, ChatContentClearer.CHAT_URI, null, "ownerid=? AND targetid=?",
                new String[]{activity.ownerId, activity.targetId}, "time ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        activity.adapter.swapCursor(data);
        activity.swapCursor(data);
        // Must run after the swap so getCount reflects the new cursor and the last index is the
        // newest message.
        activity.listView.setSelection(activity.adapter.getCount() - 1);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor when the loader resets, so it stops reading a cursor the
        // loader is about to close.
        activity.adapter.swapCursor(null);
    }
}
