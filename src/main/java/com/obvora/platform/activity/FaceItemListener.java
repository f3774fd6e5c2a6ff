/*
 * Appends the token of the clicked Face to the room's message box, then closes the emoji popup.
 */
package com.obvora.platform.activity;

import android.view.View;

import com.obvora.platform.bean.Face;

/**
 * 点中一个表情: 把它的文字加到消息框, 关闭表情弹窗. 被点的视图的 tag 是 Face.
 */
class FaceItemListener implements View.OnClickListener {

    private final GameRoomActivity activity;

    FaceItemListener(GameRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // A view whose tag is not a Face, including a null tag, adds no text but still closes the
        // popup.
        if (tag instanceof Face) {
            activity.mEditTextSendMSG.append(((Face) tag).getToken());
        }
        // The null check lets a click pass when no popup is set.
        if (activity.popWindow != null) {
            activity.popWindow.dismiss();
        }
    }
}
