/*
 * Hides a view as soon as its animation ends; start and repeat events do nothing.
 */
package com.obvora.platform.activity;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * 一枚金币落到底后隐藏它.
 */
class FallAnimationListener implements Animation.AnimationListener {

    private final Activity activity;
    private final View view;

    FallAnimationListener(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE also frees the view's layout space, so the finished coin no
        // longer takes room.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
