/*
 * Recycler adapter that shows Game items, binding a name and an image per row, with one layout for
 * every row that setLayoutId can change. The list arrives through notifyDataSetChanged(list) and
 * is read by position in each holder. A tap on the play view posts a UrlEvent with the game's play
 * URL, any other click reaching the holder posts a GameDetailEvent, and every click is then
 * counted under mModule.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.event.GameDetailEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.helper.StatisticsHelper;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameAdapter extends AbsAdapter{

    /**
     * Held by reference, not copied; null means no rows.
     */
    List<? extends Game> mGameList;
    int mLayoutId = R.layout.list_item_game_play;
    /**
     * Statistics key; the one-argument constructor leaves it as none.
     */
    String mModule = "none";

    public GameAdapter(Context context) {
        super(context);
    }

    public GameAdapter(Context context, String module) {
        super(context);
        mModule = module;
    }

    public void notifyDataSetChanged(List<? extends Game> gameList){
        mGameList = gameList;
        notifyDataSetChanged();
    }

    public void setLayoutId(int layoutId){
        mLayoutId = layoutId;
    }

    @Override
    public int getLayoutId(int viewType) {
        return mLayoutId;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mGameList == null ? 0 : mGameList.size();
    }

    class ViewHolder extends AbsViewHolder{

        @Bind(R.id.iv_photo) URLImageView2 mIvPhoto;
        @Bind(R.id.tv_name) TextView mTvGame;
        @Bind(R.id.tv_play) TextView mTvPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvPlay.setOnClickListener(this);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            // The item is read by position on each bind, so the list must not shrink without a
            // notify call.
            mTvGame.setText(mGameList.get(position).getName());
            mIvPhoto.setImageURL(mGameList.get(position).getImageUrl());
        }


        @Override
        public void onClick(View view) {
            super.onClick(view);
            if (mTvPlay == view){
                EventBus.getDefault().post(new UrlEvent(mGameList.get(mPosition).getPlayUrl(),true));
            }else{
                EventBus.getDefault().post(new GameDetailEvent(mGameList.get(mPosition)));
            }
            // Runs after either branch, so play and detail taps both count toward the same module
            // with the value 0.
            StatisticsHelper.statistics(mModule, 0);
        }

    }
}
