package com.obvora.platform.hallPage;

/**
 * 大厅页的各个加载: 推荐, 附近, 游戏分类.
 */
public enum LoadType {
    RECOMMON, NEARBY, GAMETYPLIST
}
