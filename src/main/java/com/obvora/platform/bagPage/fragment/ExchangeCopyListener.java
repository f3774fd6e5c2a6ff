package com.obvora.platform.bagPage.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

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
        String code = fragment.presenter2.getExchangeResult().getCode();
        Context context = fragment.getActivity();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
        Toast.makeText(context, "已复制：" + code, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
