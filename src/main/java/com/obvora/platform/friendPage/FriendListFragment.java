/*
 * Shows the friend list in a vertical RecyclerView, with an empty layout in its place when the
 * friend manager's friend list has no entries. onCreateView inflates the layout, wires the layout
 * manager and adapter, then sets the empty state once from the current count. onDestroyView
 * detaches the adapter before the view goes.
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
import com.obvora.platform.common.FriendListAdapter;
import com.obvora.platform.newuifragment.BaseFragment;

public class FriendListFragment extends BaseFragment {

    private View rootView;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private FriendListAdapter friendAdapter;

    private final String title = "好友";
    private ViewGroup emptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_friendlist, container, false);
        initViews();
        updateEmptyState();
        return rootView;
    }

    private void updateEmptyState() {
        // A count of zero or less shows the empty layout; it is checked only when the view is
        // created, so later list changes do not pass through this method.
        if (LbbcManager.getInstance().getFriendManager().getFriendList().getCount() <= 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    private void initViews() {
        emptyLayout = (ViewGroup) rootView.findViewById(R.id.emptylayout);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.vertical_recyclerview);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        initAdapter();
    }

    private void initAdapter() {
        friendAdapter = new FriendListAdapter(activity);
        recyclerView.setAdapter(friendAdapter);
    }

    /**
     * Public and null-guarded: before onCreateView runs, or if the layout has no emptylayout view,
     * the call does nothing.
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
     * Null until onCreateView has run.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        // The adapter leaves the friend manager's observers when it leaves the list.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }
}
