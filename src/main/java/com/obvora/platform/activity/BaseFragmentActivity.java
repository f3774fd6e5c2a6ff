/*
 * Base class for fragment pages. It sets context to the activity itself before calling
 * super.onCreate, so the field is already set while the framework restores state. It also logs the
 * page name on each resume.
 */
package com.obvora.platform.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.obvora.platform.util.Logger;

/**
 * 含 Fragment 的页面的基类. context 在 onCreate 里指向本页面.
 */
public class BaseFragmentActivity extends FragmentActivity {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug("BaseFragmentActivity", "resume page:" + getPageName());
    }

    /** 页面名, 默认是类名. */
    public String getPageName() {
        // The simple class name has no package, for example GameRoomActivity; subclasses can
        // override it to change the name in logs.
        return getClass().getSimpleName();
    }
}
