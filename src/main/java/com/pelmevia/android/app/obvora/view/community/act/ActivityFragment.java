/*
 * Hosts a two-page ViewPager, with the game page at 0 and the activity page at 1, two tab labels
 * above it and a go-top button. Tab clicks move the pager, and the pager's page-selected callback
 * restyles the labels, so both ways of switching end in changeViewStyle. An EventBus ActEvent
 * carrying a position decides whether the go-top button shows.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.event.ActEvent;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ActivityFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.iv_go_top)
    protected ImageView mGoTop;//返回顶部按钮

    @Bind(R.id.vp_viewpage)
    protected ViewPager mViewPager;

    @Bind(R.id.tv_act_game)
    protected TextView mTvActGame; //游戏tab

    @Bind(R.id.tv_act_table)
    protected TextView mTvActTable; //活动tab

    /**
     * Built in afterActivityCreate with the child fragment manager, so its pages are children of
     * this fragment; the host's arguments are handed on to it.
     */
    private ActivityAdapter mAdapter;

    private List<Fragment> mViews = new ArrayList<Fragment>();

    private List<String> mTitle = new ArrayList<String>();

    private int mPosition; //判断viewpage页数 0: 游戏 1：活动


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_act;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mAdapter = new ActivityAdapter(getChildFragmentManager(), getActivity(), getArguments());
        mViewPager.setAdapter(mAdapter);
        // The listener is attached before the tab click listeners, so a page change started from
        // either tab reaches changeViewStyle.
        mViewPager.setOnPageChangeListener(new PageOnPageChangeListener());
        mViewPager.setCurrentItem(0);
        mTvActGame.setOnClickListener(this);
        mTvActTable.setOnClickListener(this);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View view) {
        // Clicks on any other view are ignored; a click on the tab already selected leaves the
        // pager on the same page.
        switch (view.getId()) {
            case R.id.tv_act_game:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_act_table:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    //viewpage 滑动监听事件
    class PageOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only a completed selection restyles the tabs; scroll progress and state changes are
            // not used.
            changeViewStyle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    //改变标题颜色等等

    private void changeViewStyle(int position) {// 0:游戏 1：活动
        // The selected tab gets white text, the other gets orange text (0xfffc8535), and each gets
        // its matching drawable. For example, swiping to page 1 gives the activity tab white text
        // on bg14 and the game tab orange text on bg13. Positions other than 0 and 1 change
        // nothing.
        this.mPosition = position;
        if (position == 0) {
            mTvActGame.setTextColor(0xffffffff);
            mTvActGame.setBackgroundResource(R.drawable.lbw_view_bg12);
            mTvActTable.setTextColor(0xfffc8535);
            mTvActTable.setBackgroundResource(R.drawable.lbw_view_bg11);
        } else if (position == 1) {
            mTvActTable.setTextColor(0xffffffff);
            mTvActTable.setBackgroundResource(R.drawable.lbw_view_bg14);
            mTvActGame.setTextColor(0xfffc8535);
            mTvActGame.setBackgroundResource(R.drawable.lbw_view_bg13);
        }
    }

    //设置圆角
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBackground(int border, int roundradius, String color, View view, int lr) {
        int strokeWidth = border; // 边框宽度
        int strokeColor = Color.parseColor(color);// 边框颜色
        int fillColor = Color.parseColor(color);// 内部填充颜色
        GradientDrawable gd = new GradientDrawable();// 创建drawable
        gd.setColor(fillColor);
        //设置圆角
        if (lr == 1) {
            float radii[] = {0, 0, 5, 5, 5, 5, 0, 0};
            gd.setCornerRadii(radii);
        } else if (lr == 2) {
            float radii[] = {5, 5, 0, 0, 0, 0, 5, 5};
            gd.setCornerRadii(radii);
        }
        gd.setStroke(strokeWidth, strokeColor);
        view.setBackground(gd);// 设置背景
    }

    @Subscribe
    public void showGoTopBtn(ActEvent e) {
        // Shows the button only for positions above 20: for example, 21 shows it, while 20, lower
        // values or a null event hide it.
        if (e != null && e.getPosition() > 20) {
            mGoTop.setVisibility(View.VISIBLE);
        } else {
            mGoTop.setVisibility(View.GONE);
        }
    }

}
