/*
 * Builds the share message by inserting the game's name and then its path into a fixed sentence.
 */
package com.obvora.platform.game;

import com.obvora.platform.bean.GameInfo;

/**
 * 分享一个游戏时的文字: 游戏名和游戏地址.
 */
public class ShareTextBuilder {

    public static String build(GameInfo gameInfo) {
        return "我正在玩《" + gameInfo.getName() + "》，快来一起玩吧！" + gameInfo.getPath();
    }
}
