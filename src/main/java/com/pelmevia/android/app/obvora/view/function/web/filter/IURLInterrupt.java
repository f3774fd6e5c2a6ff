package com.pelmevia.android.app.obvora.view.function.web.filter;

import android.webkit.WebView;

/**
 * IURLInterrupt
 */
public interface IURLInterrupt {

    /**
     * 链接一个Web地址拦截
     *
     * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(WebView, String)
     *
     * @return boolean: true 表示消费链接，不在进行链接跳转
     *         false 表示继续执行
     */
    boolean shouldOverrideUrlLoading(WebView view, String linkUrl);

    /**
     * 链接下一个节点
     */
    IURLInterrupt link(IURLInterrupt next);
}
