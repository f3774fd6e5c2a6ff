package com.pelmevia.app;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.WindowManager;

import com.pelmevia.android.frame.view.RxAppCompatActivity;
import com.pelmevia.android.frame.view.navigator.DialogFragmentNavigator;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Activity base of the app: RxAppCompatActivity (layout, ButterKnife, @Restore, loaders and calls)
 * plus the status bar and dialog helpers its screens share.
 */
public abstract class AbsActivity extends RxAppCompatActivity {

    /**
     * Set by subclasses that tint the status bar; null otherwise.
     */
    protected SystemBarTintManager mSystemBarTintManager;

    /**
     * Lets the content draw under a translucent status bar (KitKat and later).
     */
    protected void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Shows the dialog fragment class in the given manager, tagged with its class name.
     */
    public void start(Class<? extends DialogFragment> clazz, FragmentManager fm) {
        start(clazz, fm, null);
    }

    public void start(Class<? extends DialogFragment> clazz, FragmentManager fm, Bundle value) {
        new DialogFragmentNavigator(fm).to(clazz).with(value).go();
    }
}
