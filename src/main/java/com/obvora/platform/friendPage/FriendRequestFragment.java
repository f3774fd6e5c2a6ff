/*
 * Shows pending friend requests in a vertical RecyclerView, with an empty layout when the friend
 * manager's request list is empty. It follows the same steps as the friend list page: onCreateView
 * inflates verticalrecyclerview_layout, sets up the layout manager and adapter, then sets the
 * empty state once. onDestroyView detaches the adapter.
 */
package com.obvora.platform.friendPage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.platform.R;
import com.obvora.platform.common.FriendRequestAdapter;
import com.obvora.platform.newuifragment.BaseFragment;

public class FriendRequestFragment extends BaseFragment{

    private View rootView;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private FriendRequestAdapter requestAdapter;

    private final String title = "新朋友";

    private ViewGroup emptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.verticalrecyclerview_layout, container, false);
        initViews();
        updateEmptyState();
        return rootView;
    }

    private void updateEmptyState() {
        // A count of 0 or below shows the empty layout, any positive count hides it; this runs
        // once per view creation.
        if (LbbcManager.getInstance().getFriendManager().getRequestList().getCount() <= 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    private void initViews() {
        // Looked up in verticalrecyclerview_layout; if it is absent, emptyLayout stays null and
        // the show and hide methods do nothing.
        emptyLayout = (ViewGroup) rootView.findViewById(R.id.emptylayout);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.vertical_recyclerview);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        initAdapter();
    }

    private void initAdapter() {
        requestAdapter = new FriendRequestAdapter(activity);
        recyclerView.setAdapter(requestAdapter);
    }


    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public int getPageType() {
        return 0;
    }

    /**
     * Null before onCreateView.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Null-guarded, so it is a no-op before the view exists.
     */
    public void showEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter leaves the friend manager's observers when it leaves the list.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }
}
