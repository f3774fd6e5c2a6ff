/*
 * Keeps the talkers table in line with the chat table through the content resolver: it deletes one
 * conversation row by id, or overwrites the content, type and time of a pair's latest message.
 */
package com.obvora.lbbc.chat.content;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.obvora.lbbc.chat.model.ChatMessage;

/**
 * 维护会话表: 删除会话, 改写会话的最新一条消息.
 */
public class ChatContentDeleter {

    public static final Uri TALKERS_URI = Uri.withAppendedPath(TalkerContentProvider.contentUri, "talkers");

    private final Context context;

    public ChatContentDeleter(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @param id 会话表里的 _id
     * @return 是否删掉了一行
     */
    public boolean delete(long id) {
        return context.getContentResolver().delete(ContentUris.withAppendedId(TALKERS_URI, id), null, null) > 0;
    }

    /**
     * 把会话的最新消息改成 message (删掉最后一条消息之后).
     */
    public boolean updateLatestMessage(String ownerId, String targetId, ChatMessage message) {
        ContentValues values = new ContentValues();
        values.put("content", message.content);
        // Stores the enum name, for example "TEXT", to match the text msgtype column.
        values.put("msgtype", message.msgType.name());
        values.put("time", message.time);
        // The pair is matched on userid, the talkers column for the local user, so ownerId goes
        // there; with no row for the pair nothing is inserted and the result is false.
        return context.getContentResolver().update(TALKERS_URI, values, "userid=? AND targetid=?",
                new String[]{ownerId, targetId}) > 0;
    }
}
