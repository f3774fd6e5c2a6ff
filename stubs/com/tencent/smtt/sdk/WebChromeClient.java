// Stand-in for the Tencent X5 (TBS) WebChromeClient. Its calls come from the system chrome client
// that com.tencent.smtt.sdk.WebView sets on the system WebView it holds.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    /**
     * The file chooser of older cores. Unless a subclass handles it, no file is chosen.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    /**
     * False tells the web view that no file chooser was shown.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /**
     * The file chooser request of the page.
     */
    public static class FileChooserParams {
    }
}
