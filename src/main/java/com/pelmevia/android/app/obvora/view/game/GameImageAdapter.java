/*
 * Pager adapter over a fixed list of views, one view per page. Each view is added to the pager
 * when its page is built and removed when the page is dropped; the view itself serves as the page
 * key.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over ready-made page views, one page per view in list order (GameImageFragment).
 */
public class GameImageAdapter extends PagerAdapter {

    List<View> mViews;

    public GameImageAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
