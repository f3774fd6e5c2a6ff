/*
 * Lists GamePlaying entries with an image, name, type, description and gift marker, and turns taps
 * into UrlEvent posts on the default EventBus. The owner replaces the data through
 * notifyDataSetChanged(List). getItemCount treats a null list as empty, and getItem returns the
 * entry at a position. Rows read the outer list at bind and click time.
 */
package com.pelmevia.android.app.obvora.view.function.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.model.GamePlaying;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GamePlayingListAdapter extends AbsListAdapter {

    List<GamePlaying> mGameList;

    /**
     * Used for every row; getLayoutId ignores viewType.
     */
    int mLayoutId = R.layout.list_item_game_ho;

    public GamePlayingListAdapter(Context context) {
        super(context);
    }

    public void notifyDataSetChanged(List<GamePlaying> games){
        mGameList = games;
        notifyDataSetChanged();
    }

    @Override public int getLayoutId(int viewType) {
        return mLayoutId;
    }

    @Override public AbsViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override public int getItemCount() {
        return mGameList == null ? 0 : mGameList.size();
    }

    @Override public Object getItem(int position) {
        return mGameList.get(position);
    }

    class ViewHolder extends AbsViewHolder {

        @Bind(R.id.iv_photo)
        URLImageView2 mIvPhoto;

        @Bind(R.id.tv_name)
        TextView mTvName;

        @Bind(R.id.tv_type)
        TextView mTvType;

        @Bind(R.id.tv_content)
        TextView mTvContent;

        @Bind(R.id.tv_play)
        TextView mTvPlay;

        @Bind(R.id.iv_gift)
        ImageView mIvGift;

        /**
         * The listener is set on mTvPlay immediately, so super(itemView) must already have bound
         * it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTvPlay.setOnClickListener(this);
        }

        @Override public void onBindView(int position) {
            super.onBindView(position);
            Game game = mGameList.get(position);
            mIvPhoto.setImageURL(game.getImageUrl());
            mTvName.setText(game.getName());
            mTvType.setText(game.getGameType());
            mTvContent.setText(game.getDescription());
            // Visibility is set in both cases, so a holder bound again for another game never
            // keeps the previous row's gift icon.
            mIvGift.setVisibility(game.haveGift() ? View.VISIBLE : View.GONE);
        }

        /**
         * A click on the play button posts the play URL with true. Other clicks routed here post
         * the detail URL with false. Both use the holder's inherited mPosition.
         */
        @Override public void onClick(View view) {
            super.onClick(view);
            if (mTvPlay == view) {
                EventBus.getDefault().post(new UrlEvent(mGameList.get(mPosition).getPlayUrl(),true));
            } else {
                EventBus.getDefault().post(new UrlEvent(mGameList.get(mPosition).getDetailUrl(),false));
            }
        }
    }
}
