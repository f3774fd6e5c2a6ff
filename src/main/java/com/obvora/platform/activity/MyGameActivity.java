/*
 * Shows the games the current user has played as a pull-to-refresh vertical list. onCreate builds
 * the view tree in code, puts the session user id into the request url, and hands the refresh
 * layout, list and url to GameVerticalRecyclerViewAdapter, which also receives the refresh
 * gesture. onDestroy unregisters the adapter's callback, so it relies on onCreate having set the
 * adapter.
 */
package com.obvora.platform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvora.platform.common.GameVerticalRecyclerViewAdapter;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.user.manager.UserSession;

/**
 * 我玩过的游戏 (下拉刷新, 滑到底加载更多).
 */
public class MyGameActivity extends BaseActivity {

    /**
     * Kept as a field so onDestroy can unregister the same instance that onCreate created.
     */
    private GameVerticalRecyclerViewAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyGameActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的游戏");
        SwipeRefreshLayout refreshLayout = new SwipeRefreshLayout(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is the refresh layout's only child, so the swipe gesture applies to it.
        refreshLayout.addView(recyclerView);
        setContentView(refreshLayout);

        UrlBuilder url = new UrlBuilder();
        url.setBaseUrl("http://www.gamehall.example/lbcsp/games/played.json");
        // The user id is read once at creation; if the session changes while this page is open,
        // the url keeps the old id.
        url.addParam("userId", UserSession.getInstance().getUserId());
        adapter = new GameVerticalRecyclerViewAdapter(this, refreshLayout, recyclerView, url.build());
        recyclerView.setAdapter(adapter);
        // The adapter itself is the refresh listener, so pull-to-refresh goes straight to it.
        refreshLayout.setOnRefreshListener(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.unregisterCallback();
    }
}
