package com.obvora.platform.shopPage.duiba;

import android.webkit.ValueCallback;

import com.obvora.platform.util.Logger;

/**
 * onDBNewOpenBack 脚本的执行结果, 只记日志.
 */
class ResumeJsCallback implements ValueCallback<String> {

    private final ShopDuiBaFragment fragment;

    ResumeJsCallback(ShopDuiBaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveValue(String value) {
        Logger.debug("ShopDuiBaFragment", "onDBNewOpenBack:" + value);
    }
}
