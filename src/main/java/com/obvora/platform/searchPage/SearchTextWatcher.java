/*
 * Shows the clear button only while the search box has text. Once the box is emptied, it switches
 * the presenter back to tip mode so the recommended games return.
 */
package com.obvora.platform.searchPage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框有字时显示清除按钮, 清空后又显示推荐游戏.
 */
class SearchTextWatcher implements TextWatcher {

    private final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = s.length() == 0;
        activity.clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The type check stops repeated empty-text events from fetching the tips again while they
        // are already shown.
        if (empty && activity.presenter.getCurrentType() != SearchType.SEARCH_TIP) {
            activity.presenter.search(SearchType.SEARCH_TIP, null);
        }
    }
}
