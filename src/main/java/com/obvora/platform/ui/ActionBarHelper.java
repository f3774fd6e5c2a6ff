/*
 * TitleBar under another name; all title and tab behaviour comes from TitleBar unchanged.
 */
package com.obvora.platform.ui;

import android.app.Activity;
import android.view.View;

import com.obvora.platform.title.TitleBar;

/**
 * 页面顶部栏: 显示当前 tab 的标题.
 */
public class ActionBarHelper extends TitleBar {

    public ActionBarHelper(Activity activity, View actionBar) {
        super(activity, actionBar);
    }
}
