/*
 * Lists topic tiles, each an image and a title, and routes a tap by the topic's recommend id. Ids
 * 1, 2 and 3 start ContainerActivity with the ranking, activity or girl-list fragment class and a
 * localized title. Ids 4 and 5 post a UrlEvent with the topic's URL. Every tap then records a
 * statistics hit for the module passed to the constructor. The topic list is replaced as a whole
 * through notifyDataSetChanged(List).
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.Topic;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.helper.StatisticsHelper;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.community.act.ActivityFragment;
import com.pelmevia.android.app.obvora.view.community.girls.GirlListFragment;
import com.pelmevia.android.app.obvora.view.ranking.RankingFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator2;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicAdapter extends AbsAdapter {

    List<Topic> mTopicList;
    String mModule;

    public TopicAdapter(Context context, String module) {
        super(context);

        mModule = module;
    }

    /**
     * Stores the given list by reference and refreshes every row; passing null empties the
     * adapter, because getItemCount then reports 0.
     */
    public void notifyDataSetChanged(List<Topic> list) {
        mTopicList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int type) {
        // Every row uses the same layout, whatever its view type.
        return R.layout.list_item_topic;
    }

    @Override
    public AbsViewHolder createViewHolder(View v, int type) {
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mTopicList == null ? 0 : mTopicList.size();
    }

    class ViewHolder extends AbsViewHolder {

        @Bind(R.id.iv_photo)
        URLImageView mIvPhoto;
        @Bind(R.id.topic_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);

            // Reads mTopicList at bind time, so rows show the list last passed to
            // notifyDataSetChanged.
            mIvPhoto.setImageURI(mTopicList.get(mPosition).getImageUrl());
            mTvName.setText(mTopicList.get(mPosition).getmTitle());
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            LogUtil.i("TopicAdapter--onClick--mPosition:" + mPosition);
            // A switch on a String calls equals on the id, so a null recommend id throws
            // NullPointerException. An id outside 1 to 5 matches no case, and only the statistics
            // call runs.
            switch (mTopicList.get(mPosition).getmRecommendId()){
                case "1":
                    //              /榜单
                    bundle.putString("title", v.getContext().getResources().getString(R.string.fragment_ranking));
                    start(v.getContext(), RankingFragment.class, bundle);
                    break;
                case "3":
                    //              /社区-美女
                    bundle = new Bundle();
                    bundle.putString("position", String.valueOf(0));
                    bundle.putString("title", v.getContext().getResources().getString(R.string.community_girl));
                    start(v.getContext(), GirlListFragment.class, bundle);
                    break;
                case "2":
                    // /活动
                    bundle.putString("title", v.getContext().getResources().getString(R.string.activity_list));
                    start(v.getContext(), ActivityFragment.class, bundle);
                    break;
                case "5":
                case "4":
                    //以url方式打开
                    EventBus.getDefault().post(new UrlEvent(mTopicList.get(mPosition).getUrl(), false));
                    break;
            }

            //保存信息
            StatisticsHelper.statistics(mModule, 0);
        }
    }

    /**
     * Puts the fragment class into the bundle under targetClazz and starts ContainerActivity with
     * it; the caller's bundle is changed in place.
     */
    private void start(Context context, Class<? extends Fragment> clazz, Bundle bundle) {
        ActivityNavigator2 nav = new ActivityNavigator2(context);
        bundle.putSerializable("targetClazz", clazz);
        nav.to(ContainerActivity.class).with(bundle).go();
    }
}
