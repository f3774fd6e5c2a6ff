/*
 * Supplies FriendTalkFragment's talkAdapter with a cursor over the current user's talkers rows,
 * swapping the new cursor in on each load and clearing it on reset.
 */
package com.obvora.platform.friendPage;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.obvora.lbbc.chat.ChatManager;
import com.obvora.lbbc.chat.content.ChatContentDeleter;

/**
 * 对话列表: 本机用户的所有会话, 最近的在前.
 */
class FriendTalkLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    private final FriendTalkFragment fragment;

    FriendTalkLoaderCallbacks(FriendTalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // targetid<>? drops the system row, which FriendHeaderLoaderCallbacks shows instead;
        // userId is read when the loader is created, so an account change needs restartLoader.
        return new CursorLoader(fragment.getActivity(), ChatContentDeleter.TALKERS_URI, null,
                "userid=? AND targetid<>?", new String[]{String.valueOf(fragment.userId),
                ChatManager.SYSTEM_TARGET}, "time DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        fragment.talkAdapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        fragment.talkAdapter.changeCursor(null);
    }
}
