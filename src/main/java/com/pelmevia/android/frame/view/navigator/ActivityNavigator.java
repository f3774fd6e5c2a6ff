/*
 * Holds a target class and optional extras, set through to() and with(), and builds a fresh
 * explicit Intent from them on each go().
 */
package com.pelmevia.android.frame.view.navigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity from an activity: new ActivityNavigator(this).to(X.class).with(extras).go(),
 * and finish() closes the starting activity.
 */
public class ActivityNavigator {

    private final Activity mActivity;
    private Class<? extends Activity> mTarget;
    private Bundle mExtras;

    public ActivityNavigator(Activity activity) {
        mActivity = activity;
    }

    public ActivityNavigator to(Class<? extends Activity> target) {
        mTarget = target;
        return this;
    }

    public ActivityNavigator with(Bundle extras) {
        mExtras = extras;
        return this;
    }

    public ActivityNavigator go() {
        Intent intent = new Intent(mActivity, mTarget);
        // Extras go into the intent only when with() set a non-null bundle; calling with(null)
        // clears any set earlier.
        if (mExtras != null) {
            intent.putExtras(mExtras);
        }
        mActivity.startActivity(intent);
        // Returns itself so that finish() can follow directly, as in go().finish().
        return this;
    }

    public void finish() {
        mActivity.finish();
    }
}
