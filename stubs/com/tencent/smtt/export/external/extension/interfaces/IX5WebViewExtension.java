// Stand-in for the Tencent X5 (TBS) core's WebView extension. There is no X5 core here, so
// com.tencent.smtt.sdk.WebView.getX5WebViewExtension() gives none, as on a device without the core.
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {

    void setWebViewClientExtension(IX5WebViewClientExtension extension);

    Object invokeMiscMethod(String method, Bundle data);
}
