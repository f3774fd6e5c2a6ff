package com.obvora.platform.web.engine.x5;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;

/**
 * X5 内核的客户端扩展, 挂在使用 X5 内核的 WebView 上.
 */
class X5WebViewClientExtension implements IX5WebViewClientExtension {

    X5WebViewClientExtension(X5WebViewEngine engine) {
    }
}
