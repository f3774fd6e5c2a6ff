/*
 * Shows PostSlider entries as a horizontal strip and routes a tap to one of four detail screens by
 * the entry's type. The strip is filled only from the local PostSlider query's cursor. The server
 * request, sent at start and on check(true), affects this screen only by setting the empty-state
 * text when it fails. Each detail screen gets the slider id under key id plus its own extras.
 */
package com.pelmevia.android.app.obvora.view.community.header;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetPostSliderAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.model.PostSlider;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.community.act.ActivityDetailFragment;
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailFragment;
import com.pelmevia.android.app.obvora.view.game.strategy.StrategyDetailFragment;
import com.pelmevia.android.app.obvora.view.news.NewsInfoFragment;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SliderFragment extends ModuleFragment {
    @Bind(R.id.rv_girls)
    SuperRecyclerView mRvGirls;
    SliderAdapter mAdapter;
    @Bind(R.id.tv_empty_error)
    TextView mTvEmptyError;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grils;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGirls.setLayoutManager(lm);
        // The adapter is created before the loads start, since the cursor callback hands each
        // converted list straight to it.
        mAdapter = new SliderAdapter(getActivity());
        mRvGirls.setAdapter(mAdapter);

        loadFromRemote();
        loadFromLocal();
    }

    private void loadFromRemote() {
        // Only onError is overridden, so a successful reply, even an empty list, leaves
        // mTvEmptyError untouched.
        call(new GetPostSliderAction(), new SimpleAction.SimpleCallback<List<PostSlider>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mTvEmptyError.setText(getString(R.string.empty));
            }
        });
    }

    private void loadFromLocal() {
        loader(PostSlider.class, new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                // The converted rows replace the adapter's list on each callback, and no where
                // clause is passed to the loader here.
                List<PostSlider> aNewItems = SqlConvert.convertAll(cursor, PostSlider.class);
                mAdapter.notifyDataSetChanged(aNewItems);
            }
        });
    }

    @Override
    public void check(boolean checked) {
        super.check(checked);
        // Only a checked value of true sends a new server request.
        if (checked) loadFromRemote();
    }

    @Subscribe
    public void onNewItemClick(PostSlider aNewItem) {
        Bundle bundle = new Bundle();
        // The id is stored before the switch so every matched case passes it to its screen.
        bundle.putSerializable("id", aNewItem.getSliderId());
        // Type 1 opens NewsInfoFragment with show_title false. Types 2, 5 and 6 share one branch,
        // so a type 5 item, for example, opens GirlDetailFragment with openNew true. A type
        // outside 1 to 6 matches no case, and nothing opens.
        switch (aNewItem.getType()) {
            case 1:
                bundle.putSerializable("show_title", false);
                start(getActivity(), NewsInfoFragment.class, bundle);
                break;
            case 2://美女
            case 5:
            case 6:
                bundle.putSerializable("title", getString(R.string.community_girl));
                bundle.putBoolean("openNew", true);
                start(getActivity(), GirlDetailFragment.class, bundle);
                break;
            case 3:
                bundle.putSerializable("title", getString(R.string.detail_activity));
                start(getActivity(), ActivityDetailFragment.class, bundle);
                break;
            case 4:
                bundle.putSerializable("title", getString(R.string.game_strategy));
                start(getActivity(), StrategyDetailFragment.class, bundle);
                break;
        }
    }
}
