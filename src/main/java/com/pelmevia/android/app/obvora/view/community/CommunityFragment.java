/*
 * Builds the community screen: it places a SubjectFragment with comment type "-1" into
 * fr_community and fills a ViewPager from CommunityAdapter. A segment tab strip is kept in step
 * with that pager in both directions. A VisibleEvent moves the post-comment button, and the two
 * buttons publish PostCommentEvent and ScrollEvent on the default EventBus. The bound views and
 * mAdapter are set up in afterActivityCreate, so the listeners and check assume that method has
 * already run.
 */
package com.pelmevia.android.app.obvora.view.community;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.event.PostCommentEvent;
import com.pelmevia.android.app.obvora.event.ScrollEvent;
import com.pelmevia.android.app.obvora.event.VisibleEvent;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.comment.SubjectFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityFragment extends ModuleFragment {

    @Bind(R.id.tl_community)
    SegmentTabLayout mTlCommunity;
    @Bind(R.id.vp_community)
    ViewPager mVpCommunity;

    @Bind(R.id.ib_post_comment)
    View mIbPostComment;

    /**
     * Null until afterActivityCreate runs; the page listener and check both call into it.
     */
    CommunityAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        Bundle arguments = new Bundle();
        arguments.putString("commentType", "-1");
        this.start(SubjectFragment.class, R.id.fr_community, arguments);
        // The child fragment manager is used because the pager's pages are nested inside this
        // fragment.
        mAdapter = new CommunityAdapter(getChildFragmentManager(), getActivity());
        mVpCommunity.setAdapter(mAdapter);

        // Tab positions are used directly as pager item indexes, so the order of TITLES must match
        // the order of the adapter's pages.
        initSegmentTabLayout();
        mVpCommunity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps the strip and adapter in step; swiping to page 1, for example,
                // highlights tab 1 and calls check(1).
                mTlCommunity.setCurrentTab(position);
                mAdapter.check(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTlCommunity.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps to the page with no scroll animation. ViewPager still fires
                // onPageSelected when the item changes, so mAdapter.check also runs for tab taps.
                mVpCommunity.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @Override
    public String getModuleName() {
        return "menu_bbs";
    }

    private void initSegmentTabLayout() {
        mTlCommunity.setTabData(CommunityAdapter.TITLES);
    }

    @Subscribe
    public void onVisibleEvnet(VisibleEvent visibleEvent) {
        // The cast assumes the parent layout supplies MarginLayoutParams; only the bottom margin
        // is changed.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIbPostComment.getLayoutParams();
        int bottomMargin = 0;
        if(visibleEvent.isVisible()) {
            // Visible raises the button by the dp60 dimension; otherwise its bottom margin goes
            // back to 0.
            bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp60);
        }
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin);
        // Setting the params again triggers a new layout; editing them in place would not move the
        // button.
        mIbPostComment.setLayoutParams(params);
    }

    @OnClick(R.id.ib_post_comment)
    public void onPostCommentClick() {
        EventBus.getDefault().post(new PostCommentEvent("1"));
    }

    @OnClick(R.id.ib_top)
    public void onTopClick() {
        EventBus.getDefault().post(new ScrollEvent());
    }

    @Override
    public void check(boolean checked) {
        // Only a checked module re-notifies the adapter of the page currently shown; unchecking
        // goes only to the superclass.
        super.check(checked);
        if(checked) {
            mAdapter.check(mVpCommunity.getCurrentItem());
        }
    }
}
