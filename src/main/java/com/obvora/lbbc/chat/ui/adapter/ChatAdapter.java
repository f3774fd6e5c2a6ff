/*
 * Turns each chat row into one padded TextView, aligned right for the local user's messages and
 * left for the other side's.
 */
package com.obvora.lbbc.chat.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

/**
 * 聊天消息列表: 自己发的靠右, 对方发的靠左, 每行是 "昵称: 内容".
 */
public class ChatAdapter extends CursorAdapter {

    public ChatAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        TextView view = new TextView(context);
        // 8dp in pixels, for example 16 at density 2.0; the cast drops any fraction.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView text = (TextView) view;
        String sender = cursor.getString(cursor.getColumnIndex("userid"));
        // A message counts as mine when its sender equals the row's owner id; a null sender counts
        // as the other side.
        boolean mine = sender != null && sender.equals(cursor.getString(cursor.getColumnIndex("ownerid")));
        String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
        text.setGravity(mine ? Gravity.END : Gravity.START);
        // A row without a nickname shows only the content; otherwise it reads like "nick: hi".
        text.setText((nickname == null ? "" : nickname + ": ") + cursor.getString(cursor.getColumnIndex("content")));
    }
}
