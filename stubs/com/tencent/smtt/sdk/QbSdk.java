// Stand-in for the Tencent X5 (TBS) QbSdk. No X5 core can be downloaded or loaded here: the
// environment is ready at once and reports that the system WebView is used in place of X5.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /**
         * isX5Core is false when pages are shown by the system WebView.
         */
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
