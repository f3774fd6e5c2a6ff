/*
 * Shows each talkers row as two stacked lines: the nickname with any unread count, then the latest
 * message and its formatted time.
 */
package com.obvora.lbbc.chat.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.common.util.DateFormatter;

import java.util.Date;

/**
 * 会话列表: 每行是对方昵称 (有未读时带未读数), 最新一条消息和时间.
 */
public class TalkListAdapter extends CursorAdapter {

    public TalkListAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // 8dp in pixels, for example 24 at density 3.0; the cast drops any fraction.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        // bindView finds the two lines by child index, 0 for the name and 1 for the message, so
        // the order of these two calls must stay.
        row.addView(new TextView(context));
        row.addView(new TextView(context));
        return row;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        LinearLayout row = (LinearLayout) view;
        String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
        long unread = cursor.getLong(cursor.getColumnIndex("newmsgcount"));
        long time = cursor.getLong(cursor.getColumnIndex("time"));
        ((TextView) row.getChildAt(0)).setText(unread > 0 ? nickname + " (" + unread + ")" : nickname);
        ((TextView) row.getChildAt(1)).setText(cursor.getString(cursor.getColumnIndex("content"))
                + "  " + DateFormatter.format(new Date(time)));
    }
}
