package com.obvora.platform.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obvora.platform.R;

/**
 * 页面顶部栏: 显示当前 tab 的标题.
 */
public class ActionBarHelper {

    private final TextView titleView;

    public ActionBarHelper(Activity activity, View actionBar) {
        View title = actionBar != null ? actionBar.findViewById(R.id.title) : null;
        this.titleView = title instanceof TextView ? (TextView) title : null;
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
