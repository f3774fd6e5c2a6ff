/*
 * Turns a tap on the conversation list into an adapter row and opens ChatActivity between the
 * current user and that row's targetid.
 */
package com.obvora.platform.friendPage;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.obvora.lbbc.chat.ui.ChatActivity;

/**
 * 点一个会话: 打开和对方的聊天. 位置包含头部那一行.
 */
class TalkItemClickListener implements AdapterView.OnItemClickListener {

    private final FriendTalkFragment fragment;

    TalkItemClickListener(FriendTalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions skip the header views: with one header, a tap at list position 3 reads
        // adapter row 2, and a tap on the header gives -1 and does nothing.
        int pos = position - fragment.talkListView.getHeaderViewsCount();
        if (pos < 0) {
            return;
        }
        Cursor item = (Cursor) fragment.talkAdapter.getItem(pos);
        if (item != null && fragment.userId != null) {
            ChatActivity.start(fragment.getActivity(), fragment.userId,
                    item.getString(item.getColumnIndex("targetid")));
        }
    }
}
