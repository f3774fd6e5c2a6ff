/*
 * Lists activities that match a keyword in a SuperRecyclerView paged by 20. On creation it
 * attaches a TableExAdapter and starts a local cursor loader filtered by mKeyword; rows reach the
 * adapter only through that loader's callback. Pull-to-refresh resets to page 0 and runs
 * SearchActivityAction, and scrolling to the end asks for the next page while pages loaded so far
 * fall short of mTotalCount. The remote callbacks update mTotalCount, stop the spinners and set
 * the empty text.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.SearchActivityAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.ActTableModel;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.widget.RecycleViewDivider;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

public class TableListFragment extends BaseFragment {

    @Bind(R.id.rv_activity)
    SuperRecyclerView mRvActivity;

    /**
     * Serves as the filter for both the local query and the remote search.
     */
    @Restore("keyword")
    String mKeyword;

    TableExAdapter mAdapter;

    int mPageSize = 20;

    /**
     * A zero-based page number. It is reset on refresh, incremented before each load of more rows,
     * and stepped back by onError when above 0.
     */
    int mPageIndex;

    /**
     * Stays 0 until a remote reply succeeds, so before the first successful refresh no further
     * page is ever requested.
     */
    int mTotalCount;

    @Bind(R.id.tv_empty_error)
    TextView mTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activie_list;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvActivity.setLayoutManager(layoutManager);
        // The adapter must exist before loadFromLocal runs, because the loader callback writes
        // into mAdapter.
        mAdapter = new TableExAdapter(getActivity());
        mRvActivity.setAdapter(mAdapter);

        mRvActivity.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.app_theme_divider)));

        setupActivity();
        // No remote call happens at start; the network is used only on refresh or on a request for
        // more rows.
        loadFromLocal();

        mTvEmpty=(TextView)mRvActivity.findViewById(R.id.tv_empty_error);
    }


    private void setupActivity() {


        mRvActivity.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0, and the reply overwrites mTotalCount.
                mPageIndex = 0;
                loadFromRemote();
            }
        });
        mRvActivity.setNumberBeforeMoreIsCalled(1);
        mRvActivity.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // With mPageSize 20 and mTotalCount 45, page 0 gives 20 < 45 and loads page 1,
                // page 1 gives 40 < 45 and loads page 2, and page 2 gives 60 < 45, which is false,
                // so the more spinner is hidden.
                if ((mPageIndex+1)*mPageSize < mTotalCount) {
                    mPageIndex++;
                    loadFromRemote();
                } else {
                    mRvActivity.hideMoreProgress();
                }
            }
        });
    }

    private void loadFromLocal() {
        // Each onUpdate converts the whole cursor and replaces the adapter's list instead of
        // appending to it.
        loader(ActTableModel.class, WhereProvider.keyword(mKeyword), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<ActTableModel> actList = SqlConvert.convertAll(cursor, ActTableModel.class);
                mAdapter.notifyDataSetChanged(actList);
            }
        });
    }

    private void loadFromRemote() {
        // Sends the current page, the page size and the keyword. Of the AbsList<Comment> reply,
        // only the total count is read.
        call(new SearchActivityAction(mPageIndex, mPageSize, mKeyword)
                , new SimpleAction.SimpleCallback<AbsList<Comment>>() {
                    @Override
                    public void onSuccess(AbsList<Comment> commentAbsList, BaseEntity entity) {
                        mTotalCount = commentAbsList.getTotalCount();
                        // The refresh spinner is stopped on both success and error.
                        mRvActivity.getSwipeToRefresh().setRefreshing(false);

                        // A total of 0 or less shows empty_data; a positive total leaves the text
                        // unchanged.
                        if(mTotalCount<=0) {
                            // Fragment.getString throws when the fragment is no longer attached,
                            // and this catch absorbs that case when a late reply arrives.
                            try {
                                mTvEmpty.setText(getString(R.string.empty_data));
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRvActivity.getSwipeToRefresh().setRefreshing(false);
                        // Steps back the page that onMoreAsked just advanced, so the next request
                        // for more rows asks for it again, and stops the more spinner. A failed
                        // refresh at page 0 has no page to undo.
                        if (mPageIndex > 0) {
                            mPageIndex--;
                            mRvActivity.hideMoreProgress();
                            mRvActivity.setLoadingMore(false);
                        }
                        // The text is set on every error, with the same guard against a detached
                        // fragment.
                        try {
                            mTvEmpty.setText(getString(R.string.empty_data));
                        } catch (Exception ee) {
                        }
                    }
                });
    }

}
