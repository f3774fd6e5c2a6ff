package com.pelmevia.android.app.obvora.view.common.web;

import java.io.Serializable;

/**
 * 正在玩的游戏: 悬浮窗, 分享和桌面快捷方式都用它, 放在 "game" 下.
 */
public class GameShortCut implements Serializable {

    public String mGameId;
    public String mTitle;
    public String mIcon;
    public String mUrl;
    public String mDescription;
}
