/*
 * Shows a ranking list of GameRecommend rows. notifyDataSetChanged takes the list; AbsAdapter
 * reads getItemCount and getLayoutId and creates one ViewHolder per row view, and each holder
 * fills its views from the game at its position. Taps are not handled here but posted on the
 * default EventBus as UrlEvent or GameDetailEvent, for whatever screen subscribes.
 */
package com.pelmevia.android.app.obvora.view.ranking;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.GameRecommend;
import com.pelmevia.android.app.obvora.event.GameDetailEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Ranking rows below the three fixed slots of RankingFragment, so the first row is rank 4.
 * Play opens the game's play URL; any other tap opens the game's detail.
 */
public class RankingAdapter extends AbsAdapter {

    /** Ranks 1 to 3 are shown by RankingFragment itself. */
    static final int FIRST_RANK = 4;

    /**
     * The list given to notifyDataSetChanged itself; null means no rows.
     */
    List<GameRecommend> mGameList;

    public RankingAdapter(Context context) {
        super(context);
    }

    public void notifyDataSetChanged(List<GameRecommend> gameList) {
        mGameList = gameList;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_ranking;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mGameList == null ? 0 : mGameList.size();
    }

    class ViewHolder extends AbsViewHolder {

        @Bind(R.id.tv_rank) TextView mTvRank;
        @Bind(R.id.iv_photo) URLImageView2 mIvPhoto;
        @Bind(R.id.tv_name) TextView mTvName;
        @Bind(R.id.tv_content) TextView mTvContent;
        @Bind(R.id.tv_play) TextView mTvPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Registering the play view makes its taps reach onClick with view == mTvPlay, which
            // selects the play-URL branch.
            mTvPlay.setOnClickListener(this);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            GameRecommend game = mGameList.get(position);
            // Position 0 shows "4", and position 6 shows "10".
            mTvRank.setText(String.valueOf(position + FIRST_RANK));
            mIvPhoto.setImageURL(game.getImageUrl());
            mTvName.setText(game.getName());
            mTvContent.setText(game.getDescription());
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            if (mTvPlay == view) {
                // The game is looked up by mPosition when the tap happens, so mGameList must still
                // be the list this row was bound from.
                EventBus.getDefault().post(new UrlEvent(mGameList.get(mPosition).getPlayUrl(), true));
            } else {
                EventBus.getDefault().post(new GameDetailEvent(mGameList.get(mPosition)));
            }
        }
    }
}
