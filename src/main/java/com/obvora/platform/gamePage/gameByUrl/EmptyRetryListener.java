/*
 * Click handler that calls GameListByUrlActivity.refreshList from the empty view's retry button.
 */
package com.obvora.platform.gamePage.gameByUrl;

import android.view.View;

/**
 * 列表为空且加载失败时的重试: 重新刷新列表.
 */
class EmptyRetryListener implements View.OnClickListener {

    private final GameListByUrlActivity activity;

    EmptyRetryListener(GameListByUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshList();
    }
}
