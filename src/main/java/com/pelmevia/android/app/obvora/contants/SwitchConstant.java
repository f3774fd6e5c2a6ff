/*
 * Preference keys for per-page cache refresh flags, plus one call that raises all of them
 * together.
 */
package com.pelmevia.android.app.obvora.contants;

import com.pelmevia.android.frame.PelmeviaApplication;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;

/**
 * 缓存刷新开关. 开关为 true 时页面从服务器重新加载, 加载成功后页面把它关掉.
 */
public class SwitchConstant {

    public static final String CAHCE_SWITCH_HOME_PAGE = "cache_switch_home_page";
    public static final String CAHCE_SWITCH_GAME_TYPE = "cache_switch_game_type";
    public static final String CAHCE_SWITCH_GIFT_RECOMMEND = "cache_switch_gift_recommend";

    /**
     * 打开所有开关 (登录, 退出, 定时刷新时), 各页面下次加载时都会请求服务器.
     */
    public static void open() {
        // All three keys are set to true; a page that gets its own key needs a line here, or
        // open() will not force it to reload.
        SharedPreferencesUtils.setSharePreferencesToBoolean(PelmeviaApplication.getInstance(), CAHCE_SWITCH_HOME_PAGE, true);
        SharedPreferencesUtils.setSharePreferencesToBoolean(PelmeviaApplication.getInstance(), CAHCE_SWITCH_GAME_TYPE, true);
        SharedPreferencesUtils.setSharePreferencesToBoolean(PelmeviaApplication.getInstance(), CAHCE_SWITCH_GIFT_RECOMMEND, true);
    }
}
