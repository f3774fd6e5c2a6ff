/*
 * Shows the signed-in user's gold log in a RecyclerView with pull-to-refresh. onCreate sets up the
 * views, then the loading overlay, then sends the first request. The first load and each swipe
 * both go through loadGoldLog, which shows the overlay and hands the request to a GoldLogCallback.
 * Clicks from the back button and from the adapter share one onClick switch, where the exchange
 * button ends the screen with a result code.
 */
package com.obvora.platform.shopPage.lbzipage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.activity.MissionActivity;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.platform.view.LoadingView;
import com.obvora.user.manager.UserManager;

public class LBZDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener{

    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    LBZLogAdapter adapter;
    private LinearLayoutManager layoutManager;
    LoadingView loadingIndicator;
    private ViewGroup loadingLayout;
    public static final int LBZDetailActivityCode = 9;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lbzidetail);
        initViews();
        // This must run before loadInitialData, since loadGoldLog calls showLoading on
        // loadingIndicator.
        initLoading();
        loadInitialData();
    }

    private void initLoading() {
        loadingIndicator = new LoadingView(getLayoutInflater());
        loadingLayout = (ViewGroup) findViewById(R.id.loading_layout);
        loadingIndicator.attachTo(loadingLayout);
    }

    private void loadInitialData() {
        loadGoldLog();
    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColorScheme(R.color.tab_theme_color);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LBZLogAdapter(this);
        // Views inside the adapter report clicks to this activity, so they reach the same onClick
        // switch as the back button.
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
    }

    final void loadGoldLog() {
        loadingIndicator.showLoading();
        GameRequest.request(buildGoldLogUrl(), new GoldLogCallback(this));

    }

    private String buildGoldLogUrl() {
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.setBaseUrl("http://www.platform.example/lbcsp/goldLog/get.json");
        UserManager um = UserManager.getInstance();
        // The user id is read without a login check, so getUserInfo must return non-null whenever
        // this screen is open.
        urlBuilder.addParam("userId", um.getUserInfo().getUserId());
        return urlBuilder.toString();

    }

	/**
     * 打开本页面
     */
    public static void start(Context from) {
        Intent startIntent = new Intent(from, LBZDetailActivity.class);
        from.startActivity(startIntent);
    }

    @Override
    public void onClick(View v) {
        // Any id that is not listed is ignored.
        switch (v.getId()){
			case R.id.image_gold_explain :
				MissionActivity.start(this);
				break;
            case R.id.back:
                finish();
                break;
            case R.id.lbz_exchange:
                //通知上一页跳转到兑换，并关闭当前页
                setResult(LBZDetailActivityCode);
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A swipe reuses the first-load path, so the loading overlay also shows during a refresh.
        loadGoldLog();
    }
}
