/*
 * Applies a loaded game type list to GameCenterActivity: it refills gameTypes, rebuilds the
 * fragment list, notifies the adapter, binds the tab strip, selects the starting tab and hides
 * loading, while a failure shows retry with reloadListener.
 */
package com.obvora.platform.gamePage.gameCenterPager;

import com.obvora.platform.bean.GameTyp;
import com.obvora.platform.data.GameTypeLoader;

import java.util.List;

/**
 * 游戏分类到达后: 每类一页, 标签条重新绑定, 选中启动时指定的分类; 失败时显示重试.
 */
class GameCenterReloadListener implements GameTypeLoader.Callback {

    private final GameCenterActivity activity;

    GameCenterReloadListener(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<GameTyp> types) {
        activity.gameTypes.clear();
        activity.gameTypes.addAll(types);
        activity.initFragmentList();
        activity.pagerAdapter.notifyDataSetChanged();
        activity.tabLayout.setViewPager(activity.viewPager);
        // The tab is selected only after the strip has been bound to the refreshed pager.
        activity.selectGameTypeTab();
        activity.loadingView.hide();
    }

    @Override
    public void onFailed(String message) {
        activity.loadingView.showRetry(activity.reloadListener);
    }
}
