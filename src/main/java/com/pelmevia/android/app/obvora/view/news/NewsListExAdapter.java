/*
 * Adapts a list of NewsInfo kept in mNews to rows built from list_item_news.
 * notifyDataSetChanged(List) replaces the whole list and then refreshes the views. Each row is
 * wrapped in a ViewHolder whose onBindView copies the title, description, time and thumbnail from
 * the item at its position. Clicking a row posts that NewsInfo itself on the default EventBus,
 * leaving navigation to subscribers.
 */
package com.pelmevia.android.app.obvora.view.news;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsListExAdapter extends AbsListAdapter {

    /**
     * Held by reference and replaced whole by notifyDataSetChanged(List); null means there are no
     * rows.
     */
    List<NewsInfo> mNews;

    public NewsListExAdapter(Context context) {
        super(context);
    }


    public void notifyDataSetChanged(List<NewsInfo> news) {
        this.mNews = news;
        this.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_news;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mNews == null ? 0 : mNews.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemCount, this assumes mNews is set and the position is within range.
        return mNews.get(position);
    }

    class ViewHolder extends AbsViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_description)
        TextView mTvDesc;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.img_newspic)
        URLImageView mIvPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            NewsInfo newsInfo = mNews.get(position);
            mTvTitle.setText(newsInfo.getTitle());
            mTvDesc.setText(newsInfo.getDesc());
            mTvTime.setText(newsInfo.getPublish_at());
            mIvPhoto.setImageURI(newsInfo.getThumb_image());
        }

        @Override
        public void onClick(View v) {
            // Posts the row's NewsInfo object, so EventBus subscribers that take a NewsInfo
            // parameter receive it.
            EventBus.getDefault().post(mNews.get(mPosition));
        }
    }

}
