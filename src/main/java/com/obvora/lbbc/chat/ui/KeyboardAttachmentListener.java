/*
 * Attachment callback from the chat keyboard widget that opens the activity's image picker.
 */
package com.obvora.lbbc.chat.ui;

import org.obvora.chat.widget.KJChatKeyboard;

/**
 * 输入栏的 "相册": 打开图片选择.
 */
class KeyboardAttachmentListener implements KJChatKeyboard.OnAttachmentListener {

    private final ChatActivity activity;

    KeyboardAttachmentListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachment() {
        activity.openImagePicker();
    }
}
