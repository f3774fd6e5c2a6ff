package com.pelmevia.android.frame.view.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity from any context; from one that is no activity (the application, a view's
 * context) the activity opens in a new task.
 */
public class ActivityNavigator2 {

    private final Context mContext;
    private Class<? extends Activity> mTarget;
    private Bundle mExtras;

    public ActivityNavigator2(Context context) {
        mContext = context;
    }

    public ActivityNavigator2 to(Class<? extends Activity> target) {
        mTarget = target;
        return this;
    }

    public ActivityNavigator2 with(Bundle extras) {
        mExtras = extras;
        return this;
    }

    public void go() {
        Intent intent = new Intent(mContext, mTarget);
        if (mExtras != null) {
            intent.putExtras(mExtras);
        }
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
