/*
 * Base of a chain of URL handlers: each node runs its own interrupt check and, only if that
 * returns false, hands the same view and URL to the node set by link.
 */
package com.pelmevia.android.app.obvora.view.function.web.filter;

import android.webkit.WebView;

import com.pelmevia.android.app.obvora.view.function.web.WebHandler;

/**
 * BaseInterrupt
 * <p/>
 * Web拦截器基类
 */
public abstract class BaseInterrupt implements IURLInterrupt {

    protected IURLInterrupt mNext;
    protected WebHandler mWebHandler;

    public BaseInterrupt(WebHandler handler) {

        this.mWebHandler = handler;
    }

    @Override
    public IURLInterrupt link(IURLInterrupt next) {
        this.mNext = next;

        // Returns the new node, not this one, so a.link(b).link(c) builds the chain a, b, c in
        // that order.
        return mNext;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String linkUrl) {
        boolean interrupted = interrupt(view, linkUrl);
        // With no next node the chain ends with false, which leaves the load to the WebView.
        return interrupted ? true : mNext != null && mNext.shouldOverrideUrlLoading(view, linkUrl);
    }

    /**
     * 具体拦截方法
     *
     * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(WebView, String)
     *
     * @return boolean : true 表示消费链接，选择让调用者，不在进行链接跳转
     *         false 表示继续执行
     */
    protected abstract boolean interrupt(WebView view, String linkUrl);
}
