/*
 * Slides a footer view out of sight when a nested vertical scroll reports negative dy and slides
 * it back when dy is positive. Each change is posted as a VisibleEvent on the default EventBus
 * before its 200 ms animation starts. Only nested scrolls that include the vertical axis are
 * followed. isAnimatingOut is shared by both animations and keeps a hide from starting while
 * either one is running.
 */
package com.pelmevia.android.app.obvora.view.widget;

import android.animation.Animator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import com.pelmevia.android.app.obvora.event.VisibleEvent;

import org.greenrobot.eventbus.EventBus;

public class FooterBehavior extends CoordinatorLayout.Behavior<View> {
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    private int sinceDirectionChange;
    /**
     * True from the start to the end or cancel of either the show or the hide animation.
     */
    private boolean isAnimatingOut = false;

    public FooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final View child,
                                       final View directTargetChild, final View target, final int nestedScrollAxes) {
        // 确保滚动的方向
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * Consumes nothing, so the scrolling view receives the whole scroll.
     */
    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final View child,
                                  final View target, final int dx, final int dy, final int[] consumed) {
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               View child,
                               View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A positive dy, whether consumed or unconsumed while the other is zero, shows the footer;
        // e.g. dyConsumed 0 and dyUnconsumed 12 shows it. A negative one hides it. Both nonzero
        // with the same sign matches neither branch and is ignored.
        if ((dyConsumed > 0 && dyUnconsumed == 0) || (dyConsumed == 0 && dyUnconsumed > 0)) {
            if (child.getVisibility() != View.VISIBLE) {
                show(child);
            }

        } else if ((dyConsumed < 0 && dyUnconsumed == 0) || (dyConsumed == 0 && dyUnconsumed < 0)) {
            if (child.getVisibility() != View.GONE && !this.isAnimatingOut) {
                hide(child);
            }
        }
    }

    /**
     * Returns early if already GONE. The view slides down by its own height and becomes GONE only
     * when the animation ends, and a cancel leaves its visibility as it was.
     */
    private void hide(final View view) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        EventBus.getDefault().post(new VisibleEvent(false));
        ViewPropertyAnimator animator = view.animate().translationY(view.getHeight()).setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                FooterBehavior.this.isAnimatingOut = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                FooterBehavior.this.isAnimatingOut = false;
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                FooterBehavior.this.isAnimatingOut = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        animator.start();

    }

    private void show(final View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        EventBus.getDefault().post(new VisibleEvent(true));
        // Made visible before animating so the slide back to translationY 0 is drawn.
        view.setVisibility(View.VISIBLE);
        ViewPropertyAnimator animator = view.animate().translationY(0).setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                FooterBehavior.this.isAnimatingOut = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                FooterBehavior.this.isAnimatingOut = false;
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                FooterBehavior.this.isAnimatingOut = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        animator.start();
    }
}
