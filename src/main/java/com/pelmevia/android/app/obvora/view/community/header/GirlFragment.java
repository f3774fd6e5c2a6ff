/*
 * Shows NewItem entries in a horizontal strip and opens a detail page on tap. Remote and local
 * loading both use the value 2: GetNewItemAction(2) for the server request and
 * WhereProvider.type(2) for the local query whose cursor fills the adapter. Server callbacks only
 * set the empty-state text, on an error or when the reported total is not positive, and
 * check(true) repeats the server request.
 */
package com.pelmevia.android.app.obvora.view.community.header;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetNewItemAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailFragment;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GirlFragment extends ModuleFragment {
    @Bind(R.id.rv_girls)
    SuperRecyclerView mRvGirls;
    GirlAdapter mAdapter;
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
        // mAdapter must exist before loadFromLocal registers its callback, because that callback
        // passes each converted cursor straight to it.
        mAdapter = new GirlAdapter(getActivity());
        mRvGirls.setAdapter(mAdapter);

        loadFromRemote();
        loadFromLocal();
    }

    private void loadFromRemote() {
        call(new GetNewItemAction(2), new SimpleAction.SimpleCallback<AbsList<NewItem>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mTvEmptyError.setText(getString(R.string.empty));
            }

            @Override
            public void onSuccess(AbsList<NewItem> girlAbsList, BaseEntity entity) {
                super.onSuccess(girlAbsList, entity);
                // For example, a total of 0 shows the empty string, while any positive total
                // leaves mTvEmptyError as it was.
                if (girlAbsList.getTotalCount() <= 0) {
                    mTvEmptyError.setText(getString(R.string.empty));
                }
            }
        });
    }

    private void loadFromLocal() {
        // Unlike ActivityFragment and SliderFragment, this query is narrowed by
        // WhereProvider.type(2), so only rows matching that filter reach GirlAdapter.
        loader(NewItem.class, WhereProvider.type(2), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<NewItem> aNewItems = SqlConvert.convertAll(cursor, NewItem.class);
                mAdapter.notifyDataSetChanged(aNewItems);
            }
        });
    }

    @Override
    public void check(boolean checked) {
        super.check(checked);
        // A false value does nothing beyond the superclass call.
        if (checked) loadFromRemote();
    }

    @Subscribe
    public void onNewItemClick(NewItem aNewItem) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", aNewItem.getNews_id());
        bundle.putSerializable("title", getString(R.string.community_girl));
        bundle.putSerializable("postComment", true);
        start(getActivity(), GirlDetailFragment.class, bundle);
    }
}
