/*
 * Auto-playing pager of News items built on ViewPagerViewHolder. Each page bind shows the item's
 * image and description and sets a click listener on the image. That listener posts the News
 * object itself to the default EventBus, not a UrlEvent as the slider holders do.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.view.View;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsViewHolder extends ViewPagerViewHolder<News> {
    public static final int LIST_ITEM_ID = R.layout.fragment_slider_news;
    public NewsViewHolder(View itemView, List<News> newsList) {
        super(itemView, newsList);
        startPlay(true);
    }

    @Override
    protected void onBindPageView(View view, final int position) {
        URLImageView imageView = (URLImageView) findViewById(view, R.id.iv_photo);
        imageView.setImageURI(mSliders.get(position).getImageUrl());
        TextView textView = (TextView)findViewById(view,R.id.tv_name);
        textView.setText(mSliders.get(position).getDesc());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position captured at bind time picks the item, so each page's listener
                // posts its own News, read from mSliders at click time.
                EventBus.getDefault().post(mSliders.get(position));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_advice;
    }
}
