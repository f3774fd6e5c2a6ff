/*
 * Click handler that finishes the chat activity it was built with, closing the page.
 */
package com.obvora.lbbc.chat.ui;

import android.view.View;

/**
 * 返回按钮关闭聊天页.
 */
class BackClickListener implements View.OnClickListener {

    private final ChatActivity activity;

    BackClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
