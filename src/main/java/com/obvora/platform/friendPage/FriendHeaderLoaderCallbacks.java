/*
 * Queries the current user's talkers rows whose targetid is ChatManager.SYSTEM_TARGET and hands
 * the cursor, or null on reset, to FriendTalkFragment.setCursor for the list header.
 */
package com.obvora.platform.friendPage;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.obvora.lbbc.chat.content.ChatContentDeleter;
import com.obvora.lbbc.chat.ChatManager;

/**
 * 对话列表头部 (系统消息) 的会话行: 会话表里对方为 SYSTEM_TARGET 的那一行.
 */
class FriendHeaderLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    private final FriendTalkFragment fragment;

    FriendHeaderLoaderCallbacks(FriendTalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null projection fetches every column; this filter is the exact complement of the
        // targetid<>? filter in FriendTalkLoaderCallbacks, so the system row shows in the header
        // and never in the conversation list.
        return new CursorLoader(fragment.getActivity(), ChatContentDeleter.TALKERS_URI, null,
                "userid=? AND targetid=?", new String[]{String.valueOf(fragment.userId), ChatManager.SYSTEM_TARGET},
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        fragment.setCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        fragment.setCursor(null);
    }
}
