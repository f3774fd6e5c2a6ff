/*
 * Shows slider images in a ViewPager with a circle page indicator. On creation it attaches a
 * SliderAdapter built on the child fragment manager, because the pages are fragments nested inside
 * this one. It then sends two GetSliderAction requests, with arguments 1 and 2, and starts a
 * cursor loader over cached sliders. The adapter is filled only from that loader.
 */
package com.pelmevia.android.app.obvora.view.function.slider;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetSliderAction;
import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.widget.CirclePageIndicator;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SliderFragment extends BaseFragment {
    @Bind(R.id.vp_slider)
    ViewPager           mVpWelcome;
    @Bind(R.id.cpi_slider)
    CirclePageIndicator mCpiSlider;

    SliderAdapter       mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_slider_header;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mAdapter = new SliderAdapter(getChildFragmentManager());
        mVpWelcome.setAdapter(mAdapter);
        mCpiSlider.setViewPager(mVpWelcome);
        load();
        loadCache();
    }

    protected void load() {
        List<Action>                actions = new ArrayList<Action>();
        actions.add(new GetSliderAction(1));
        actions.add(new GetSliderAction(2));
        // Both actions go through one call with Schedule.FLAT and a plain SimpleCallback, so
        // nothing here reads their results.
        call(actions, Schedule.FLAT, new AbsAction.SimpleCallback());
    }

    private void loadCache() {
        final Class<Slider> returnClass = Slider.class;
        // The loader queries WhereProvider.slider(1) only. Each update replaces the adapter's list
        // with the converted rows, which rebuilds every page.
        loader(returnClass, WhereProvider.slider(1), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<Slider> list = SqlConvert.convertAll(cursor, returnClass);
                mAdapter.notifyDataSetChanged(list);
            }
        });

    }

}
