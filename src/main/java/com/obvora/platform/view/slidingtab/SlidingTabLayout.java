/*
 * A horizontally scrolling strip of tabs tied to a ViewPager. setViewPager rebuilds the tabs from
 * the adapter, one per page, and adds a page listener. selectTab then runs on each page change: it
 * marks the matching tab selected, moves the strip's underline and scrolls so that tab sits in the
 * middle. tabViews and the strip's children are filled in the same order, so an index into one is
 * an index into the other. setCustomTabView must be called before setViewPager to take effect on
 * the tabs it builds.
 */
package com.obvora.platform.view.slidingtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 上方的标签条: 每页一个标签 (标题取 PagerAdapter.getPageTitle), 点标签翻到该页,
 * 选中页的标签高亮并画下划线.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** 各页的标签, 顺序同页面. */
    public List<View> tabViews = new ArrayList<View>();

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * 0 means no custom layout, so tabs are built as plain centred TextViews.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to the full width, so weight-1 tabs share it equally
        // when they fit.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** 标签用给出的布局, textViewId 是其中显示标题的 TextView. */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager pager) {
        // Clearing first keeps a second call from adding tabs on top of the old ones.
        tabStrip.removeAllViews();
        tabViews.clear();
        viewPager = pager;
        if (pager != null) {
            // Every page change, whether from a swipe or a tab click, ends in selectTab.
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectTab(position);
                }
            });
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter, no tabs are built and the strip stays empty.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView titleView = null;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                // If the id is not found in the inflated layout, titleView stays null; the tab is
                // still added, just without a title.
                titleView = (TextView) tabView.findViewById(tabViewTextViewId);
            }
            // Reached only when no custom layout is set.
            if (tabView == null) {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // 12 dp of padding in pixels, e.g. 12 × 2.0 = 24 px on every side.
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                titleView.setPadding(pad, pad, pad, pad);
                tabView = titleView;
            }
            if (titleView != null) {
                titleView.setText(adapter.getPageTitle(i));
            }
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the strip's width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            tabStrip.addView(tabView, lp);
            tabViews.add(tabView);
        }
        // Highlights the current page right after building, because onPageSelected only reports
        // later changes.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            // The selected state lets state-list colors or drawables in the tab view show the
            // highlight.
            tabViews.get(i).setSelected(i == position);
        }
        tabStrip.selected = position;
        tabStrip.invalidate();
        // Skips scrolling for an index with no tab, e.g. when the adapter had no pages.
        if (position >= 0 && position < tabViews.size()) {
            View tab = tabViews.get(position);
            // Puts the tab's centre at the view's centre; e.g. tab left 400, tab width 200 and
            // view width 600 give a target of 400 − (600 − 200) / 2 = 200.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /**
     * A horizontal LinearLayout holding the tabs that also paints an underline under the child at
     * index selected.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int indicatorHeight;
        /**
         * Written by selectTab; any value outside the child range draws no underline.
         */
        int selected;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default, so drawing is turned on here for the underline
            // to appear.
            setWillNotDraw(false);
            paint.setColor(0xFFFF7F00);
            // 3 dp in pixels, e.g. 3 × 2.0 = 6 px tall.
            indicatorHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (selected >= 0 && selected < getChildCount()) {
                View tab = getChildAt(selected);
                // The bar spans the selected tab's left and right edges across the bottom
                // indicatorHeight pixels of the strip.
                canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), paint);
            }
        }
    }
}
