package com.obvora.platform.searchPage;

/**
 * 搜索的种类: 玩家, 游戏, 以及未输入时的推荐提示.
 */
public enum SearchType {
    SEARCH_USER, SEARCH_GAME, SEARCH_TIP
}
