/*
 * Runs a carousel inside a list item. One page view is inflated per slider up front. Subclasses
 * fill each page in onBindPageView when the pager instantiates it, and a CirclePageIndicator
 * tracks the pager. Auto-play uses a Handler that advances mSpPageNow every PLAY_TIME
 * milliseconds, and a page-change listener writes the selected page back into that same field.
 * Subclasses call startPlay to begin cycling and stopPlay to drop pending ticks.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.pelmevia.widget.CirclePageIndicator;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerViewHolder<T> extends AbsViewHolder {

    @Bind(R.id.vp_slider)
    ViewPager mVpSlider;

    @Bind(R.id.cpi_slider)
    CirclePageIndicator mCpSlider;

    protected List<T> mSliders;

    ViewPagerViewHolder<T>.SliderAdapter mAdapter;

    /**
     * Index of the next page the auto-play handler will show. The handler and the page-change
     * listener both write it.
     */
    int mSpPageNow = 0;
    /**
     * Delay in milliseconds between auto-play steps.
     */
    final long PLAY_TIME = 3000;

    Handler mSliHandler;

    /**
     * mSliders must be assigned before SliderAdapter is built, because the adapter's constructor
     * inflates one page per entry. mVpSlider and mCpSlider are dereferenced here, so they must
     * already be bound when super returns.
     */
    public ViewPagerViewHolder(View itemView, List<T> sliders) {
        super(itemView);
        this.mSliders = sliders;
        this.mAdapter = new SliderAdapter();
        this.mVpSlider.setAdapter(this.mAdapter);
        this.mCpSlider.setViewPager(mVpSlider);
        setViewPage();
    }

    /**
     * Pages are inflated once and kept in mImageViewList. instantiateItem therefore reuses the
     * same View for a position, and the count stays at the slider count seen at construction.
     */
    class SliderAdapter extends PagerAdapter {
        List<View> mImageViewList = new ArrayList<>();

        public SliderAdapter() {
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            for (T slider : mSliders) {
                View pageView = inflater.inflate(getLayoutId(), null);
                mImageViewList.add(pageView);
            }
        }

        @Override
        public int getCount() {
            return mImageViewList.size();
        }

        /**
         * Holds because instantiateItem returns the page View itself as the key object.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView(mImageViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View pageView = mImageViewList.get(position);
            // Binding on every instantiation lets the subclass refresh a page each time the pager
            // brings it back.
            onBindPageView(pageView, position);
            view.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return pageView;
        }
    }


    protected abstract void onBindPageView(View view, int position);

    protected abstract int getLayoutId();

    /**
     * The slider count is captured when the handler is built. With three sliders, ticks show pages
     * 0, 1 and 2 three seconds apart. The next tick sees 3, resets to 0 and posts an immediate
     * tick that shows page 0 again. With no sliders, the first tick resets and posts nothing more.
     */
    private void autoPlay(boolean auto) {
        if (auto) {
            final int pageSize = mSliders.size();
            mSliHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    if (mSpPageNow < pageSize) {
                        mVpSlider.setCurrentItem(mSpPageNow);
                        mSpPageNow++;
                        mSliHandler.sendEmptyMessageDelayed(1, PLAY_TIME);
                    } else {
                        mSpPageNow = 0;
                        if (pageSize > 0) {
                            mSliHandler.sendEmptyMessage(1);
                        }
                    }
                }
            };
            stopPlay();
            // Starts the cycle at once; every tick uses message code 1.
            mSliHandler.sendEmptyMessage(1);
        }
    }

    private void setViewPage() {
        mVpSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also fires for handler-driven changes before the handler increments. After a
                // manual swipe, the next tick shows the chosen page and continues from there.
                mSpPageNow = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    protected void startPlay(boolean auto) {
        autoPlay(auto);
    }

    protected void stopPlay() {
        // Removes pending messages with codes 0 through the slider count, which includes the tick
        // code 1 whenever the list is non-empty. Does nothing before autoPlay has created a
        // handler.
        for (int index = 0; index <= mSliders.size(); index++) {
            if (mSliHandler != null && mSliHandler.hasMessages(index)) {
                mSliHandler.removeMessages(index);
            }
        }
    }

    /**
     * The cast is unchecked, so the caller's target type decides V, and a mismatch surfaces as a
     * ClassCastException at the call site.
     */
    protected <V> V findViewById(View view, int id) {
        return (V) view.findViewById(id);
    }

}
