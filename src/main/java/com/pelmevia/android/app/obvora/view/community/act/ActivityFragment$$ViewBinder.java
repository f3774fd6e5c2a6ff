/*
 * Binds the four views of the activity tab screen to ActivityFragment's pager, two tab labels and
 * go-top button, casting each one to its field type. unbind sets those fields back to null. Each
 * lookup is required, so a layout lacking any of these ids makes bind throw.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class ActivityFragment$$ViewBinder<T extends ActivityFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.vp_viewpage, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_viewpage, "field 'mViewPager'");

        view = finder.findRequiredView(source, R.id.tv_act_game, "field 'mTvActGame'");
        target.mTvActGame = finder.castView(view, R.id.tv_act_game, "field 'mTvActGame'");

        view = finder.findRequiredView(source, R.id.tv_act_table, "field 'mTvActTable'");
        target.mTvActTable = finder.castView(view, R.id.tv_act_table, "field 'mTvActTable'");

        view = finder.findRequiredView(source, R.id.iv_go_top, "field 'mGoTop'");
        target.mGoTop = finder.castView(view, R.id.iv_go_top, "field 'mGoTop'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mTvActGame = null;
        target.mTvActTable = null;
        target.mGoTop = null;
    }
}
