/*
 * Applies a loaded game type list to GameCenterFragment: it refills gameTypes, rebuilds the pages,
 * notifies the adapter, binds the tab strip and hides loading, while a failure shows retry wired
 * to clickListener.
 */
package com.obvora.platform.gamePage;

import com.obvora.platform.bean.GameTyp;
import com.obvora.platform.data.GameTypeLoader;

import java.util.List;

/**
 * 游戏分类到达后重建分类页并绑定标签条; 失败时显示重试.
 */
class GameTypeLoadCallback implements GameTypeLoader.Callback {

    private final GameCenterFragment fragment;

    GameTypeLoadCallback(GameCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<GameTyp> types) {
        // Clearing and refilling keeps the same list object instead of assigning a new one.
        fragment.gameTypes.clear();
        fragment.gameTypes.addAll(types);
        fragment.rebuildFragments();
        fragment.pagerAdapter.notifyDataSetChanged();
        fragment.tabLayout.setViewPager(fragment.gamePager);
        fragment.loadingView.hide();
    }

    @Override
    public void onFailed(String message) {
        fragment.loadingView.showRetry(fragment.clickListener);
    }
}
