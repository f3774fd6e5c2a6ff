/*
 * Shows one news entry of the home list as description and date text, looking up the News in the
 * shared HomeItem list by adapter position. A tap posts that same News object on the default
 * EventBus for a subscriber to open, then records a statistics hit for the index_news_recommend
 * module. The HomeItem list is held by reference, so positions must match the list the adapter
 * uses.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.helper.StatisticsHelper;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.home.HomeItem;
import com.pelmevia.android.app.obvora.view.home.holder.base.ModuleViewHolder;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator2;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ListListViewHolder extends ModuleViewHolder {
    public static final int LIST_ITEM_ID = R.layout.list_item_strategy;

    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_date)
    TextView mTvDate;

    List<HomeItem> mHomeItems;

    public ListListViewHolder(View itemView, List<HomeItem> homeItems) {
        super(itemView, "index_news_recommend");

        mHomeItems = homeItems;
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);

        // The cast assumes the item at this position carries a News; any other data type throws
        // ClassCastException.
        News news = (News)mHomeItems.get(position).getData();
        mTvContent.setText(news.getDesc());
        mTvDate.setText(news.getmDate());
    }

    @Override
    public void onClick(View v) {
        LogUtil.i(ListListViewHolder.class, "ListListViewHolder-->>onClick");
        // mPosition is the superclass's record of the bound position, so the tap acts on the entry
        // last shown here.
        News news = (News)mHomeItems.get(mPosition).getData();
        EventBus.getDefault().post(news);

        //保存信息
        StatisticsHelper.statistics("index_news_recommend", 0);
    }

    private void start(Context context, Class<? extends Fragment> clazz, Bundle bundle) {
        ActivityNavigator2 nav = new ActivityNavigator2(context);
        bundle.putSerializable("targetClazz", clazz);
        nav.to(ContainerActivity.class).with(bundle).go();
    }

}
