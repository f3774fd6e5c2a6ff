/*
 * Recycler adapter for topic images. Callers replace the whole list through
 * notifyDataSetChanged(List), which stores the reference and triggers a full refresh. Every item
 * uses the same layout and the inner ViewHolder. That holder loads the topic image and, when
 * tapped, posts a UrlEvent with the topic URL and false.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.content.Context;
import android.view.View;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.Topic;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicAdapter extends AbsAdapter {

    public TopicAdapter(Context context) {
        super(context);
    }

    List<Topic> mTopicList;

    public void notifyDataSetChanged(List<Topic> topics) {
        mTopicList = topics;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.list_item_topic;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first update, counts as zero items.
        return mTopicList == null ? 0 : mTopicList.size();
    }

    /**
     * The class is non-static so it can read the adapter's current mTopicList at bind and click
     * time.
     */
    class ViewHolder extends AbsViewHolder {
        @Bind(R.id.iv_photo)
        URLImageView mIvPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            // The item is picked by the base holder's mPosition, not by the position argument.
            mIvPhoto.setImageURI(mTopicList.get(mPosition).getImageUrl());
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            EventBus.getDefault().post(
                    new UrlEvent(mTopicList.get(mPosition).getUrl(), false));
        }
    }
}
