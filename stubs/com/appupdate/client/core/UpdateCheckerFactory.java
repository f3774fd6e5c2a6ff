// Stand-in for the app-update library (com.appupdate.client; no registry serves it): see
// UpdateChecker.
package com.appupdate.client.core;

import android.content.Context;

public class UpdateCheckerFactory {

    public static UpdateChecker create(Context context) {
        return new UpdateChecker(context);
    }
}
