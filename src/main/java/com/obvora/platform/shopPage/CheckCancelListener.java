/*
 * Handles the cancel button of the fragment's check dialog: it closes the dialog and re-enables
 * the eggs, without sending any smash request.
 */
package com.obvora.platform.shopPage;

import android.content.DialogInterface;

/**
 * 提示框的取消: 不砸, 蛋恢复可点.
 */
class CheckCancelListener implements DialogInterface.OnClickListener {

    private final ShopGameFragment fragment;

    CheckCancelListener(ShopGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.setEggsEnabled(true);
    }
}
