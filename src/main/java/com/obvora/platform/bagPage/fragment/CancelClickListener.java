package com.obvora.platform.bagPage.fragment;

import android.content.DialogInterface;

/**
 * 兑换结果框的取消: 关闭对话框.
 */
class CancelClickListener implements DialogInterface.OnClickListener {

    private final BagInShopFragment fragment;

    CancelClickListener(BagInShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
