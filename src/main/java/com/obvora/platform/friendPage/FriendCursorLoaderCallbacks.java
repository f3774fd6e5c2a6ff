/*
 * Loads the current user's rows from the chat talkers provider and hands each loaded cursor to
 * FriendFragment.setCursor, passing null once the loader is reset.
 */
package com.obvora.platform.friendPage;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.obvora.lbbc.chat.content.ChatContentDeleter;

/**
 * 好友页读本机用户的会话: 有会话时才显示 "对话" 标签.
 */
class FriendCursorLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    private final FriendFragment fragment;

    FriendCursorLoaderCallbacks(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only _id and targetid are fetched; fragment.userId is read when the loader is created,
        // so a new account takes effect only through restartLoader.
        return new CursorLoader(fragment.getActivity(), ChatContentDeleter.TALKERS_URI, new String[]{"_id", "targetid"},
                "userid=?", new String[]{String.valueOf(fragment.userId)}, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        fragment.setCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // After a reset the old cursor must not be touched, so the fragment is given null instead.
        fragment.setCursor(null);
    }
}
