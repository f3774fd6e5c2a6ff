/*
 * Feeds a list of games into rows that show a name and an image, and turns taps into UrlEvent
 * posts on the default EventBus. The owner hands in data through notifyDataSetChanged(List), which
 * replaces the list and refreshes the rows. getItemCount treats a null list as empty. Each
 * ViewHolder reads the outer mGameList at bind and click time and keeps no copy of its own.
 */
package com.pelmevia.android.app.obvora.view.function.game;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameAdapter extends AbsAdapter {

    List<? extends Game> mGameList;

    /**
     * Read through getLayoutId. A subclass that declares its own field with this name must also
     * override getLayoutId, because Java fields are hidden, not overridden.
     */
    int mLayoutId = R.layout.list_item_game_play;

    public GameAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the caller's list reference without copying it. Later changes to that list show up on
     * the next bind.
     */
    public void notifyDataSetChanged(List<? extends Game> games){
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

    class ViewHolder extends AbsViewHolder {

        @Bind(R.id.iv_photo)
        URLImageView2 mIvPhoto;

        @Bind(R.id.tv_name)
        TextView mTvGame;

        @Bind(R.id.tv_play)
        Button mTvPlay;

        /**
         * mTvPlay is used right after super(itemView), so the base constructor must already have
         * bound the views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTvPlay.setOnClickListener(this);
        }

        @Override public void onBindView(int position) {
            super.onBindView(position);
            mTvGame.setText(mGameList.get(position).getName());
            mIvPhoto.setImageURL(mGameList.get(position).getImageUrl());
        }

        /**
         * A click on the play button posts the play URL with true. Any other view whose click is
         * routed here posts the detail URL with false. mPosition is the position inherited from
         * the base holder.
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
