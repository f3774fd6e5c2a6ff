package com.pelmevia.android.frame;

import android.app.Application;
import android.content.Context;

/**
 * Application base of the framework: getInstance() is the running application, set as soon as it
 * has a context, before any content provider starts.
 */
public class PelmeviaApplication extends Application {

    private static PelmeviaApplication sInstance;

    public static PelmeviaApplication getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
    }
}
