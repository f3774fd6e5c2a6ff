/*
 * Retries after a failed search by having the presenter load page 1 again for the current type and
 * keyword.
 */
package com.obvora.platform.searchPage;

import android.view.View;

/**
 * 搜索失败后的重试.
 */
class RetryListener implements View.OnClickListener {

    private final SearchActivity activity;

    RetryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.refresh();
    }
}
