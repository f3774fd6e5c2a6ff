/*
 * Shows the ActivityModel list as a horizontal strip. Rows come from the local database through a
 * cursor loader, while a server request is sent at start and again whenever check(true) is called.
 * The adapter receives data only from the cursor callback; the server callbacks only set the
 * empty-state text, on an error or a total of zero or less. A tapped row comes back here through
 * EventBus and opens CommunityDetailFragment for that activity.
 */
package com.pelmevia.android.app.obvora.view.community.header;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetActivityAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.ActivityModel;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.community.CommunityDetailFragment;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ActivityFragment extends ModuleFragment {
    @Bind(R.id.rv_girls)
    SuperRecyclerView mRvActivity;
    ActivityAdapter mAdapter;
    @Bind(R.id.tv_empty_error)
    TextView mTvEmptyError;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grils;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // The adapter is built before either load starts, because the cursor callback calls
        // mAdapter directly.
        mAdapter = new ActivityAdapter(getActivity());
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvActivity.setLayoutManager(lm);
        mRvActivity.setAdapter(mAdapter);

        loadFromLocal();
        loadFromRemote();
    }

    private void loadFromRemote() {
        call(new GetActivityAction(), new SimpleAction.SimpleCallback<AbsList<ActivityModel>>() {
            @Override
            public void onSuccess(AbsList<ActivityModel> activityModelAbsList, BaseEntity entity) {
                super.onSuccess(activityModelAbsList, entity);
                // A total of 0 or less, for example an empty result, puts the empty string
                // resource into mTvEmptyError; a positive total leaves the text unchanged.
                if (activityModelAbsList.getTotalCount() <= 0) {
                    mTvEmptyError.setText(getString(R.string.empty));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mTvEmptyError.setText(getString(R.string.empty));
            }
        });
    }

    private void loadFromLocal() {
        loader(ActivityModel.class, new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                // Each cursor handed over is converted in full and replaces the whole adapter
                // list, so the rows mirror the latest query result.
                List<ActivityModel> list = SqlConvert.convertAll(cursor, ActivityModel.class);
                mAdapter.notifyDataSetChanged(list);
            }
        });
    }

    @Override
    public void check(boolean checked) {
        super.check(checked);
        // Only a true value triggers a new server request; false is just passed to the superclass.
        if (checked) loadFromRemote();
    }

    @Subscribe
    public void onActiviyClick(ActivityModel activityModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("activity", activityModel);
        bundle.putSerializable("title", getString(R.string.hot_activity));
        start(getActivity(), CommunityDetailFragment.class, bundle);
    }
}
