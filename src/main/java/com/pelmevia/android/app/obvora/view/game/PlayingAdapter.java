/*
 * Displays recently played games as rows with an image and a name, on top of GameAdapter, which
 * supplies mGameList and mModule. Tapping a row posts a UrlEvent with that game's play URL. It
 * also reports a statistics call tagged with the adapter's module.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.helper.StatisticsHelper;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class PlayingAdapter extends GameAdapter {
    /**
     * Every position uses this one row layout.
     */
    int mLayoutId = R.layout.list_item_game_playing;

    public PlayingAdapter(Context context) {
        super(context);
    }

    public PlayingAdapter(Context context, String module) {
        super(context, module);
    }

    @Override
    public int getLayoutId(int position) {
        return mLayoutId;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new PlayingHolder(view);
    }

    class PlayingHolder extends AbsViewHolder {
        @Bind(R.id.iv_photo)
        URLImageView2 mIvPhoto;
        @Bind(R.id.tv_name)
        TextView mTvGame;
        @Bind(R.id.tv_play)
        TextView mTvPlay;

        public PlayingHolder(View itemView) {
            // No listener is attached here, so how clicks reach onClick depends on AbsViewHolder.
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            // Reads mGameList by position each bind, so it reflects the list the adapter currently
            // holds.
            mTvGame.setText(mGameList.get(position).getName());
            mIvPhoto.setImageURL(mGameList.get(position).getImageUrl());
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            EventBus.getDefault().post(new UrlEvent(mGameList.get(mPosition).getPlayUrl(), true));
            // Called after the event is posted, with the module set by the two-argument
            // constructor.
            StatisticsHelper.statistics(mModule, 0);
        }
    }
}
