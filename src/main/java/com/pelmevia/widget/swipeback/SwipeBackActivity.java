/*
 * Stand-in for the SwipeBackLayout library that this app repackaged (not served by any registry):
 * written from its caller (com.obvora.user.activity.UserCenterActivity), plainly.
 */
package com.pelmevia.widget.swipeback;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * An activity whose content is put into a SwipeBackLayout by a SwipeBackActivityHelper: the user
 * closes it by dragging it to the right from the left edge.
 */
public class SwipeBackActivity extends FragmentActivity {

    private SwipeBackActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }
}
