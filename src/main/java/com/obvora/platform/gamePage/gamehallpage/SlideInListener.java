/*
 * Makes the notice bar visible as soon as its slide-in animation starts; the end and repeat
 * callbacks do nothing. SlideOutListener starts this animation after swapping in the next notice.
 */
package com.obvora.platform.gamePage.gamehallpage;

import android.view.View;
import android.view.animation.Animation;

/**
 * 公告栏滑入时显示它.
 */
class SlideInListener implements Animation.AnimationListener {

    private final GameHallFragment fragment;

    SlideInListener(GameHallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.publishLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
