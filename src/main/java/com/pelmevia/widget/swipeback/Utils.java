/*
 * Stand-in for the SwipeBackLayout library that this app repackaged (not served by any registry):
 * written from its callers (frame/view/RxSwipeBackActivity), plainly.
 */
package com.pelmevia.widget.swipeback;

import android.app.Activity;
import android.os.Build;

public class Utils {

    private Utils() {
    }

    /**
     * Lets the activity below show through while this one slides away (Android 11 and later; on
     * older systems the window stays as it is).
     */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
