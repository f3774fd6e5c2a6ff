package com.obvora.platform.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 平台各个页面的基类.
 */
public class BaseActivity extends FragmentActivity {
}
