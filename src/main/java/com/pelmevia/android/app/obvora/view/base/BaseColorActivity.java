/*
 * Base activity that tints the status bar with the app theme colour and opens fragments by routing
 * them into ContainerActivity. afterActivityCreate runs the parent setup first and then
 * setTranslucentStatus, so subclasses get the tinted bar without extra calls.
 */
package com.pelmevia.android.app.obvora.view.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator;
import com.obvora.platform.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 沉浸状态栏的Activity的基类.
 */
public abstract class BaseColorActivity extends BaseActivity {

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        setTranslucentStatus();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setTranslucentStatus() {
        Window window = getWindow();
        // The translucent flag lets content draw under the status bar, and the tint view added
        // next fills that strip with the theme colour.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The manager goes into the inherited field mSystemBarTintManager, replacing any earlier
        // one each time this runs.
        mSystemBarTintManager = new SystemBarTintManager(this);

        mSystemBarTintManager.setStatusBarTintEnabled(true);
        mSystemBarTintManager.setTintColor(getResources().getColor(R.color.app_theme_action_bar_color));
    }

    @Override
    public void start(Activity activity, Class<? extends Fragment> clazz, Bundle value) {
        ActivityNavigator activityNavigator = new ActivityNavigator(activity);
        // A null bundle is replaced so the target class can still be attached.
        if (value == null) {
            value = new Bundle();
        }
        // The fragment class travels under the "targetClazz" key next to the caller's extras; a
        // bundle passed in is changed in place rather than copied.
        value.putSerializable("targetClazz", clazz);
        activityNavigator.to(ContainerActivity.class).with(value).go();
    }
}
