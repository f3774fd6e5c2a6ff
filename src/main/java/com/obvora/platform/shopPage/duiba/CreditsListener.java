package com.obvora.platform.shopPage.duiba;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import com.obvora.user.activity.LoginActivity;

/**
 * 兑吧页面要求的平台动作: 登录 (登录后商城页重新取地址), 复制兑换码.
 */
public class CreditsListener {

    private final ShopDuiBaFragment fragment;

    public CreditsListener(ShopDuiBaFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoginClick(WebView webView, String currentUrl) {
        ShopDuiBaFragment.needRefresh = true;
        LoginActivity.start(webView.getContext());
    }

    public void onCopyCode(WebView webView, String code) {
        Context context = webView.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
        Toast.makeText(context, "已复制：" + code, Toast.LENGTH_SHORT).show();
    }
}
