/*
 * Dialog button handler that only dismisses the dialog; the activity passed in is not kept.
 */
package com.obvora.lbbc.chat.ui;

import android.content.DialogInterface;

/**
 * 取消清空.
 */
class DeleteAllCancelListener implements DialogInterface.OnClickListener {

    DeleteAllCancelListener(ChatActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
