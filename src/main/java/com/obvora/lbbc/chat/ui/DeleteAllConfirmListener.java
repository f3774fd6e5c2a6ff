/*
 * Confirm handler that deletes every message of the open pair, then blanks that pair's row in the
 * talkers table.
 */
package com.obvora.lbbc.chat.ui;

import android.content.DialogInterface;

import com.obvora.lbbc.chat.model.ChatMessage;

/**
 * 确认清空: 删除这个会话的全部消息, 会话的最新消息也清空.
 */
class DeleteAllConfirmListener implements DialogInterface.OnClickListener {

    private final ChatActivity activity;

    DeleteAllConfirmListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The talkers row is rewritten only when at least one chat row was deleted; the blank
        // ChatMessage writes empty content, type TEXT and time 0.
        if (activity.contentHelper.clear(activity.ownerId, activity.targetId)) {
            activity.messageSaver.updateLatestMessage(activity.ownerId, activity.targetId, new ChatMessage());
        }
    }
}
