/*
 * Hosts the tabbed list. A ViewPager is fed by GirlListAdapter, and a SegmentTabLayout is labelled
 * with the adapter's titles. Pager swipes move the tab and tab taps move the pager, and after
 * either one, check tells every ModuleFragment page whether it is the selected one. The starting
 * tab comes from the "position" string, such as "1" from a detail page of type 5, and is applied
 * after 50 ms; without it, check(0) is posted.
 */
package com.pelmevia.android.app.obvora.view.community.girls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obvora.platform.R;

import java.util.List;

public class GirlListFragment extends BaseFragment {

    @Bind(R.id.tl_girl_more)
    SegmentTabLayout mTlGirlMore;
    @Bind(R.id.vp_girl_more)
    ViewPager mVpGirlMore;
    /**
     * Holds a page index as text, parsed with Integer.valueOf below.
     */
    @Restore(value = "position")
    String mPosition;
    GirlListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_girl_more;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mAdapter = new GirlListAdapter(getChildFragmentManager(),getActivity());
        mVpGirlMore.setAdapter(mAdapter);
        // Must follow the adapter's creation, because the tab data comes from TITLES, which that
        // constructor fills.
        initSegmentTabLayout();
        mVpGirlMore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTlGirlMore.setCurrentTab(position);
                check(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTlGirlMore.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpGirlMore.setCurrentItem(position,false);
                check(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        if(!TextUtils.isEmpty(mPosition)){
            final int position = Integer.valueOf(mPosition);
            // Deferred so the pager can create its pages first. Any exception while switching is
            // swallowed, leaving the current tab.
            mVpGirlMore.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mVpGirlMore.setCurrentItem(position,false);
                        check(position);
                    }catch (Exception e){

                    }
                }
            },50);
        }else{
            // Posted so it runs after the current pass, giving the pager a chance to create its
            // first pages before check walks them.
            mVpGirlMore.post(new Runnable() {
                @Override
                public void run() {
                    check(0);
                }
            });
        }
    }

    private void check(int position){
        // The adapter keeps its pages in position order; the child manager's list leaves out the
        // pages the pager has detached, so its index is not the page position.
        List<Fragment> fragments = mAdapter.mFragments;
        for(int i=0;fragments!=null&&i<fragments.size();i++){
            Fragment fragment = fragments.get(i);
            // Null slots from the adapter's padding fail instanceof and are skipped; only the page
            // whose index equals position gets true.
            if(fragment instanceof ModuleFragment){
                ((ModuleFragment) fragment).check(position==i);
            }
        }
    }

    private void initSegmentTabLayout() {
        mTlGirlMore.setTabData(mAdapter.TITLES);
    }
}
