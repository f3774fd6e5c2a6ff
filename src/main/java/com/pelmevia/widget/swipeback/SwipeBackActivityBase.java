/*
 * Stand-in for the SwipeBackLayout library that this app repackaged (not served by any registry):
 * written from its callers (frame/view/RxSwipeBackActivity), plainly.
 */
package com.pelmevia.widget.swipeback;

/**
 * An activity that the user closes by dragging it to the right from the left edge.
 */
public interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * Slides the activity out to the right and finishes it.
     */
    void scrollToFinishActivity();
}
