package com.pelmevia.android.app.obvora.view.game.recommend;

/**
 * 推荐游戏列表, gameType 决定 RecommendFragment 的请求和缓存: 1 精品推荐, 2 新游.
 */
public enum Recommend {
    FEATURE(1),
    NEW(2);

    private final int mGameType;

    Recommend(int gameType) {
        this.mGameType = gameType;
    }

    public int getGameType() {
        return mGameType;
    }
}
