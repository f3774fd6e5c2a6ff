/*
 * Holds static web addresses built from the current platform's web base, along with preference
 * keys, a cached user and a share-name lookup. The address fields are computed once at class load,
 * so RadishDataLayer must be initialised before Constants is first touched.
 */
package com.pelmevia.android.app.obvora.contants;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 应用中用到的网页地址 (在 RadishDataLayer 所选平台的网页站点上), 首选项键和当前登录用户的缓存.
 */
public class Constants {

    private static String web(String path) {
        return RadishDataLayer.getInstance().getPlatform().getWebUrl() + path;
    }

    /**
     * 每日抽奖页 (萝卜玩 / 59 两个站点), 地址含有其一时先取抽奖配置再打开.
     */
    public static final String M_PRIZE_URL_Lb = web("turntable").replaceFirst("^\\w+://", "");
    public static final String M_PRIZE_URL_59 = "m.platform-b.example/turntable";

    /**
     * 用户协议.
     */
    public static final String PROTOCOL = web("protocol");

    /**
     * 游戏专题中的最新开服.
     */
    public static final String WELFARE_TYPE_3 = web("welfare?type=3");

    /**
     * 游戏专题.
     */
    public static final String INDEX_SPECIAL = web("index/special");

    /**
     * 首选项: 每日抽奖入口是否还显示 "新" 标记 (未设置时为 true).
     */
    public static final String IS_FIRST_OPEN_DAY_PRIZE = "is_first_open_day_prize";

    /**
     * 抽奖网页登录后的用户, 退出时清空.
     */
    public static User sUser;

    /**
     * 分享平台的显示名称.
     */
    public static String getShareStr(SHARE_MEDIA media) {
        // Switches on the constant's name; any other platform shows its raw enum name.
        switch (media.name()) {
            case "WEIXIN":
                return "微信";
            case "WEIXIN_CIRCLE":
                return "朋友圈";
            case "WEIXIN_FAVORITE":
                return "微信收藏";
            case "QQ":
                return "QQ";
            case "QZONE":
                return "QQ空间";
            case "SINA":
                return "新浪微博";
            default:
                return media.name();
        }
    }
}
