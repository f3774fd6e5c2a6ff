/*
 * Shows the hot-games list in a pull-to-refresh list, with a banner header above it when hasHeader
 * is true. The first onCreateView inflates the list, optionally builds the header pager, adapter
 * and page indicator, and then starts a PagedListLoader. On each onCreateView with the header
 * enabled, already fetched banner data is bound; if there is none and no request is in flight, a
 * GameRequest is sent with a GameRefreshCallback holding this fragment. headerInfo, requesting and
 * pageIndicator are package-visible, within reach of that callback and of GamePageListener.
 */
package com.obvora.platform.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.obvora.platform.R;
import com.obvora.platform.bean.BannerList;
import com.obvora.platform.common.AdPicturePagerAdapter;
import com.obvora.platform.common.PagedListLoader;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.ui.PageIndicator;
import com.obvora.platform.util.display.ScreenUtils;
import com.obvora.platform.view.CustomViewPager;
import com.obvora.platform.view.pulltorefresh.PullToRefreshListView;

public class GameFragment extends BaseFragment {
    static String TAG = "GameFragment";
    private static int COLUMN_COUNT = 3;

    private PullToRefreshListView listView;
    private View contentView;

    private PagedListLoader listLoader;

    private CustomViewPager headerPager;
    private AdPicturePagerAdapter headerAdapter;
    private ViewGroup headerContainer;
    PageIndicator pageIndicator;
    BannerList headerInfo;
    /**
     * Set before the banner request is sent, so repeated onCreateView calls do not send a second
     * one; it is not cleared in this class.
     */
    boolean requesting = false;

    private boolean hasHeader = false;

    public GameFragment() {
    }

    /**
     * Needs the header path to have built the adapter and indicator and headerInfo to be non-null;
     * the indicator gets one dot per banner item and starts on the first.
     */
    final void bindHeader() {
        this.headerAdapter.setData(this.headerInfo);
        this.pageIndicator.setPageCount(this.headerInfo.items.size());
        this.pageIndicator.setCurrentPage(0);
    }

    @Override
    public final String getTitle() {
        return this.activity.getResources().getString(R.string.game);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null){
            Log.v(TAG, "container is null. No need to inflate.");
            return null;
        }
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.list_view_pulltorefresh, container, false);
            listView = (PullToRefreshListView)contentView.findViewById(R.id.pulltorefresh_listview);
            if (hasHeader) {
                // Inflated without a parent so it can be handed to the list as a header view.
                headerContainer = (ViewGroup)inflater.inflate(R.layout.game_header, null);
                Context context = this.getActivity();

                float spaceInPx = context.getResources().getDimension(R.dimen.list_left_right_space);
                // The header keeps a 2.5:1 ratio of the width left between the side margins.
                int headerHeight = (int) ((ScreenUtils.getScreenWidth(context)-spaceInPx*2)/2.5);
                headerPager = (CustomViewPager)headerContainer.findViewById(R.id.header_viewpager);

                // The width is MATCH_PARENT. For example, a 1080 px screen with 16 px margins gives
                // a height of (1080-32)/2.5 = 419.2, truncated to 419.
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
                headerPager.setLayoutParams(params);

                headerAdapter = new AdPicturePagerAdapter(context);
                headerPager.setAdapter(headerAdapter);

                ViewGroup pageIndicatorContainer = (ViewGroup)headerContainer.findViewById(R.id.page_num);
                pageIndicator = new PageIndicator(context, pageIndicatorContainer);

                // The page listener receives this fragment.
                headerPager.setOnPageChangeListener(new GamePageListener(this));
                listView.addHeaderView(headerContainer);
            }

            listLoader = new PagedListLoader(this.activity, listView, "http://portal.example/lbs/game/hot.json", false);
            listLoader.load();
        }

        if (hasHeader) {
            if (headerAdapter != null) {
                // Runs on every onCreateView, so the adapter's context follows the current
                // activity, not only the one it was built with.
                headerAdapter.setContext(this.getActivity());
            }
            if (headerInfo != null) {
                bindHeader();
            } else {
                // Only one of the two branches runs per call: bind cached data, or request it
                // once.
                if (requesting == true) {
                    Log.d(TAG, "It's already requesting - skip.");
                } else {
                    requesting = true;
                    GameRequest.request("http://portal.example/lbs/patch/game_head.json", new GameRefreshCallback(this));
                }
            }
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // The cached view may still be attached to the old container; a View can have only one
        // parent, so it must be removed before onCreateView returns it again.
        ViewGroup group = this.contentView == null ? null : (ViewGroup)this.contentView.getParent();
        if (group != null){
            group.removeView(this.contentView);
        } else {
            Log.d(TAG, "onDestroyView parent is null");
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onPageStart call in onResume and must use the same page string.
        MobclickAgent.onPageEnd(this.getResources().getString(R.string.page_game));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getResources().getString(R.string.page_game));
    }
}
