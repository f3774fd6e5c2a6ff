/*
 * Shows one home-screen module as a ViewPager of Slider items with a circle page indicator that
 * follows it, and can advance the pages on its own. The constructor wires the adapter and
 * indicator, takes the slider list from the first HomeItem of the holder's type, and registers a
 * page listener. onBindView reads the same type again and rebuilds the adapter's page views.
 * Subclasses supply the page layout and fill each page. Autoplay runs on a Handler that shares
 * mSpPageNow with the page listener, so a manual swipe changes where autoplay continues.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.view.home.HomeItem;
import com.pelmevia.android.app.obvora.view.home.holder.base.ModuleViewHolder;
import com.pelmevia.widget.CirclePageIndicator;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ViewPagerViewHolder<T> extends ModuleViewHolder {
    @Bind(R.id.vp_slider)
    ViewPager mVpSlider;
    @Bind(R.id.cpi_slider)
    CirclePageIndicator mCpSlider;
    /**
     * Shared with SliderAdapter, which replaces it on each rebuild; getCount and autoplay read its
     * size.
     */
    List<Slider> mSliders;
    SliderAdapter mAdapter;

    List<HomeItem> mHomeItems;
    int mType;

    Handler mSliHandler;

    /**
     * Index of the next page autoplay shows; onPageSelected overwrites it with the page the pager
     * lands on.
     */
    int mSpPageNow = 0;
    /**
     * Delay in milliseconds between automatic page changes.
     */
    final long PLAY_TIME = 3000;

    public ViewPagerViewHolder(View view, int type, List<HomeItem> homeItems, String module) {
        super(view, module);
        mType = type;
        mAdapter = new SliderAdapter();
        mVpSlider.setAdapter(mAdapter);
        mCpSlider.setViewPager(mVpSlider);
        mHomeItems = homeItems;
        mSliders = this.findItemByType(mType);
        setViewPage();
    }

    /**
     * Returns the data of the first matching HomeItem, cast unchecked to the caller's type, or
     * null when the list is null or nothing matches; this T shadows the class's type parameter.
     */
    protected <T> T findItemByType(int type) {
        T item = null;
        if (null != mHomeItems) {
            for (HomeItem homeItem : mHomeItems) {
                if (homeItem.getType() == type) {
                    item = (T) homeItem.getData();
                    break;
                }
            }
        }
        return item;
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        // The explicit type argument makes the unchecked cast produce a List<Slider>.
        mAdapter.notifyDataSetChanged(this.<List<Slider>>findItemByType(mType));
    }

    private void autoPlay(boolean autoPlay) {
        if (autoPlay) {
            // The size is captured once, so a running loop keeps this page count even if mSliders
            // is replaced later.
            final int pageSize = (null == mSliders) ? 0 : mSliders.size();
            // Clears pending messages of the previous handler before it is replaced.
            stopPlay();
            // Advances one page every PLAY_TIME and wraps back to the first page.
            mSliHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // With 3 pages, messages show pages 0, 1 and 2 three seconds apart; at 3 the
                    // else branch resets to 0 and sends at once, showing page 0 again.
                    if (mSpPageNow < pageSize) {
                        mVpSlider.setCurrentItem(mSpPageNow);
                        mSpPageNow++;
                        mSliHandler.sendEmptyMessageDelayed(1, PLAY_TIME);
                    } else {
                        mSpPageNow = 0;
                        // With no pages the loop ends instead of posting immediate messages
                        // forever.
                        if (pageSize > 0) {
                            mSliHandler.sendEmptyMessage(1);
                        }
                    }
                }
            };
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
                mSpPageNow = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Passing false does nothing and does not stop a running loop.
     */
    protected void startPlay(boolean play) {
        autoPlay(play);
    }

    protected void stopPlay() {
        // Removes pending messages from the current handler only; a null handler is skipped.
        for (int i = 0; i <= (null == mSliders ? 1 : mSliders.size()); i++) {
            if (null != mSliHandler && mSliHandler.hasMessages(i)) {
                mSliHandler.removeMessages(i);
            }
        }
    }

    /**
     * Unchecked cast, so a wrong expected type fails where the result is assigned.
     */
    protected <V> V findViewById(View view, int id) {
        return (V) view.findViewById(id);
    }

    protected abstract int getLayoutId();

    protected abstract void onBindPageView(View pageView, int position);

    /**
     * Inflates one page view per slider in advance and hands those same views to the pager.
     */
    class SliderAdapter extends PagerAdapter {
        List<View> mImageViewList = new ArrayList<>();
        LayoutInflater mInflater;

        public SliderAdapter() {
            mInflater = LayoutInflater.from(itemView.getContext());
        }

        public void notifyDataSetChanged(List<Slider> sliderList) {
            mSliders = sliderList;
            mImageViewList.clear();
            // A null list leaves no views, matching getCount of 0.
            for (int i = 0; (null != mSliders) && i < mSliders.size(); i++) {
                // Inflated without a parent, so the view can be added to the pager's container
                // later.
                View view = mInflater.inflate(getLayoutId(), null);
                mImageViewList.add(view);
            }
            // PagerAdapter's own call, making the pager query the count again.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return (null == mSliders) ? 0 : mSliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, which instantiateItem returns.
            return (view == object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in mImageViewList and is reused when the page comes back.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // onBindPageView refills the stored view each time the pager adds it.
            View view = mImageViewList.get(position);
            onBindPageView(view, position);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
