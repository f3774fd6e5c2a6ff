/*
 * Combines a screen flag, kept by a broadcast receiver, with the importance of this package's
 * process in ActivityManager's list to decide whether the app counts as foreground. The flag
 * starts true, so until regReceiver runs only the process check decides. The flag and the
 * registration state live in the singleton from getInstance.
 */
package com.pelmevia.android.app.obvora.mamager;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.pelmevia.android.frame.PelmeviaApplication;

import java.util.List;

/**
 * 应用前后台状态. 屏幕关闭时应用不算在前台, 屏幕状态由一个应用级的广播接收者记录.
 */
public class AppManager {

    private static AppManager sInstance;

    private boolean mScreenOn = true;
    private boolean mRegistered = false;

    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                mScreenOn = false;
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())
                    || Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                mScreenOn = true;
            }
            Log.i("Obvora", "screen on = " + mScreenOn);
        }
    };

    public static synchronized AppManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    /**
     * True while the screen is on and a process of this package is the foreground process.
     */
    public boolean isAppOnForeground(Context context) {
        // With the screen off the process list is never consulted, so a locked device always
        // reports background.
        if (!mScreenOn) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null process list is treated as background.
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process whose name equals the package name counts, so processes of this
            // package running under a ":suffix" name never make this true.
            if (process.processName.equals(packageName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the screen receiver once on the application context.
     */
    public synchronized void regReceiver() {
        if (!mRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // Registered on the application context so the receiver is not tied to any activity;
            // mRegistered keeps it from being registered twice.
            PelmeviaApplication.getInstance().registerReceiver(mScreenReceiver, filter);
            mRegistered = true;
        }
    }

    public synchronized void unRegReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, hence
        // the guard.
        if (mRegistered) {
            PelmeviaApplication.getInstance().unregisterReceiver(mScreenReceiver);
            mRegistered = false;
        }
    }

    /**
     * Forgets the state kept for this run (on exit).
     */
    public synchronized void clear() {
        // Dropping the singleton also drops mRegistered, so unRegReceiver should run before clear
        // while this instance still knows about the registration.
        mScreenOn = true;
        sInstance = null;
    }
}
