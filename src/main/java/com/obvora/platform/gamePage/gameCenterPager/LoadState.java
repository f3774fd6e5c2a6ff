package com.obvora.platform.gamePage.gameCenterPager;

/**
 * 分类游戏列表的加载: 刷新 (第一页), 加载更多 (下一页).
 */
public enum LoadState {
    REFRESH, LOADMORE
}
