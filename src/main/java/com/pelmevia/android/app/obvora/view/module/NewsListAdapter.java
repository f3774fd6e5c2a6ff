/*
 * Binds NewsInfo items to rows built from list_item_news, for the list that NewsListFragment
 * shows.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class NewsListAdapter extends BGAAdapterViewAdapter<NewsInfo> {
    public NewsListAdapter(Context context) {
        super(context, R.layout.list_item_news);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, NewsInfo mNewsInfo) {
        helper.setText(R.id.tv_title, mNewsInfo.getTitle()).setText(R.id.tv_description, mNewsInfo.getDesc())
                .setText(R.id.tv_time, mNewsInfo.getPublish_at());
        ((URLImageView) helper.getView(R.id.img_newspic)).setImageURI(mNewsInfo.getThumb_image());
    }
}
