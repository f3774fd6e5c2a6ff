/*
 * Holds the TextView with id title found in a bar view, plus the current tab and whether the page
 * needs login. refresh records the tab and enables the title unless login is required and the user
 * is logged out.
 */
package com.obvora.platform.title;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obvora.platform.R;

/**
 * 大厅顶部的标题栏: 显示当前页的标题, 记住当前 tab 和该页是否要求登录.
 */
public class TitleBar {

    private final TextView titleView;
    private boolean loginRequired;
    /**
     * Tab 1 until the first refresh.
     */
    private int currentTab = 1;

    public TitleBar(Activity activity, View barView) {
        // With no bar view, or no TextView under that id, titleView stays null and setTitle and
        // refresh skip it.
        View title = barView != null ? barView.findViewById(R.id.title) : null;
        this.titleView = title instanceof TextView ? (TextView) title : null;
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** 切到 tab 或登录状态变化后刷新. */
    public void refresh(int tab, boolean loggedIn) {
        this.currentTab = tab;
        if (titleView != null) {
            // Only loginRequired true with loggedIn false gives disabled; the other three pairs
            // enable it.
            titleView.setEnabled(!loginRequired || loggedIn);
        }
    }
}
