package com.obvora.platform.bagPage.fragment;

import android.content.DialogInterface;

import com.obvora.platform.bagPage.activity.GameBagInShopActivity;

/**
 * 兑换结果框的复制: 把激活码放到剪贴板.
 */
class ExchangeCopyListener implements DialogInterface.OnClickListener {

    private final BagInShopFragment fragment;

    ExchangeCopyListener(BagInShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GameBagInShopActivity.copyKey(fragment.getActivity(), fragment.bagManager.getExchangeResult().getCode());
        dialog.dismiss();
    }
}
