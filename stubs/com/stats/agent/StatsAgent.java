// Stand-in for the stats agent (com.stats.agent, no registry serves it): page records are handed on
// to Umeng analytics (MobclickAgent).
package com.stats.agent;

import com.umeng.analytics.MobclickAgent;

public class StatsAgent {

    public static void onPageStart(String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void onPageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }
}
