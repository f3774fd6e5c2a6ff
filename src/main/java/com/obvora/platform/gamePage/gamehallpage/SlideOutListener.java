/*
 * Chains the notice animation: once the slide-out ends, it takes the fragment's next notice, shows
 * it in the bar and starts the slide-in.
 */
package com.obvora.platform.gamePage.gamehallpage;

import android.view.animation.Animation;

/**
 * 公告栏滑出后换成下一条公告, 再滑入.
 */
class SlideOutListener implements Animation.AnimationListener {

    private final GameHallFragment fragment;

    SlideOutListener(GameHallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Stored on the fragment before the view update, so the field and the bar show the same
        // notice.
        fragment.publishInfo = fragment.nextPublishItem();
        fragment.updatePublishInfo(fragment.publishInfo);
        fragment.publishLayout.startAnimation(fragment.bottomSlideIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
