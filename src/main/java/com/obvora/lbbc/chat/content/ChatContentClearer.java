/*
 * Deletes rows from the chat table through the content resolver, either one message by its row id
 * or every message between an owner and a target; both methods return whether at least one row
 * went.
 */
package com.obvora.lbbc.chat.content;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

/**
 * 删除聊天记录: 单条消息, 或一个会话的全部消息.
 */
public class ChatContentClearer {

    public static final Uri CHAT_URI = Uri.withAppendedPath(ChatContentProvider.contentUri, "chat");

    private final Context context;

    public ChatContentClearer(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @param id 聊天记录表里的 _id
     * @return 是否删掉了一行
     */
    public boolean deleteMessage(long id) {
        // The id is appended to the chat URI to address a single row, so an id already deleted
        // gives 0 rows and false.
        return context.getContentResolver().delete(ContentUris.withAppendedId(CHAT_URI, id), null, null) > 0;
    }

    /**
     * 删除 ownerId 与 targetId 之间的全部消息.
     */
    public boolean clear(String ownerId, String targetId) {
        return context.getContentResolver().delete(CHAT_URI, "ownerid=? AND targetid=?",
                new String[]{ownerId, targetId}) > 0;
    }
}
