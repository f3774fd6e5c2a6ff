/*
 * Fills each row of the list_item_news layout from a NewsInfo. The title, description and publish
 * time go into the three text views, and the thumbnail URL goes into the image view.
 * NewsListExAdapter binds the same layout and ids.
 */
package com.pelmevia.android.app.obvora.view.news;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

@Deprecated
public class NewsListAdapter extends BGAAdapterViewAdapter<NewsInfo> {

    public NewsListAdapter(Context context) {
        super(context, R.layout.list_item_news);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, NewsInfo mNewsInfo) {

        viewHolderHelper.setText(R.id.tv_title, mNewsInfo.getTitle())
                .setText(R.id.tv_description, mNewsInfo.getDesc())
                .setText(R.id.tv_time, mNewsInfo.getPublish_at());
        // The cast assumes img_newspic is a URLImageView in the layout.
        URLImageView photo = (URLImageView) viewHolderHelper.getView(R.id.img_newspic);
        photo.setImageURI(mNewsInfo.getThumb_image());
    }
}
