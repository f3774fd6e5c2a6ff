// Stand-in for the analytics agent's session API (com.analytics.agent, no registry serves it): each
// call is handed on to Umeng analytics (MobclickAgent), which keeps the same page and session
// records.
package com.analytics.agent;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsSession {

    public static void pageStart(String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void pageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }

    public static void resume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void pause(Context context) {
        MobclickAgent.onPause(context);
    }

    /** Saves what is recorded before the process ends. */
    public static void killProcess(Context context) {
        MobclickAgent.onKillProcess(context);
    }
}
