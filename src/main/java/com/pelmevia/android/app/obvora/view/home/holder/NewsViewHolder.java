/*
 * Fills pager pages with news items, each showing an image and a description, and calls
 * startPlay(true) once construction is done. Each page binds the News at its position from the
 * list found by type. Tapping the image posts that News on the default EventBus and records a
 * statistics hit for the index_hot_news module.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.view.View;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.helper.StatisticsHelper;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.home.HomeItem;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsViewHolder extends ViewPagerViewHolder<News> {

    public static final int LIST_ITEM_ID = R.layout.fragment_slider_news;

    public NewsViewHolder(View itemView, int type, List<HomeItem> homeItems) {
        super(itemView, type, homeItems, "index_hot_news");

        startPlay(true);
    }

    @Override
    protected void onBindPageView(View v, final int position) {
        // The list is looked up again on every page bind, so it follows the current HomeItems;
        // position must be below its size.
        final List<News> newsList = findItemByType(mType);
        URLImageView imageView = (URLImageView) findViewById(v, R.id.iv_photo);
        imageView.setImageURI(newsList.get(position).getImageUrl());
        TextView textView = (TextView) findViewById(v, R.id.tv_name);
        textView.setText(newsList.get(position).getDesc());
        // The listener captures newsList and position, so a tap sends the entry this page showed
        // when it was last bound.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("NewsViewHolder--onBindPageView--onClick:"+newsList.get(position));
                EventBus.getDefault().post(newsList.get(position));

                //保存信息
                StatisticsHelper.statistics(getModule(), 0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_advice;
    }

}
