/*
 * Header fragment that shows sliders in a ViewPager with a circle page indicator.
 * afterActivityCreate wires the adapter, pager and indicator, then starts two GetSliderAction
 * requests and a database loader. The pager's content comes only from the loader's cursor. Each
 * time the query result updates, its rows are converted to Slider objects and handed to the
 * adapter.
 */
package com.pelmevia.android.app.obvora.view.common.slider;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetSliderAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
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
    ViewPager    mVpWelcome;
    @Bind(R.id.cpi_slider)
    CirclePageIndicator mCpiSlider;
    SliderAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_slider_header;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // The adapter must exist before loadCache runs, because the cursor callback calls mAdapter
        // directly. The child fragment manager holds the pages because they are fragments nested
        // in this one.
        mAdapter = new SliderAdapter(getChildFragmentManager());
        mVpWelcome.setAdapter(mAdapter);
        mCpiSlider.setViewPager(mVpWelcome);
        load();
        loadCache();
    }
    protected void load(){
        List<Action> actions = new ArrayList<>();
        actions.add(new GetSliderAction(1));
        actions.add(new GetSliderAction(2));
        // The two requests run with Schedule.FLAT, and their callback does not touch the adapter.
        call(actions, Schedule.FLAT, new SimpleAction.SimpleCallback());
    }
    private void loadCache(){
        // Rows matching WhereProvider.slider(1) are shown; each update replaces the adapter's list
        // and clears its fragment cache.
        loader(Slider.class, WhereProvider.slider(1),new SqlLoader.CursorCallBack(){
            @Override
            public void onUpdate(Cursor cursor) {
                List<Slider> sliderList = SqlConvert.convertAll(cursor, Slider.class);
                mAdapter.notifyDataSetChanged(sliderList);
            }
        });
    }
}
