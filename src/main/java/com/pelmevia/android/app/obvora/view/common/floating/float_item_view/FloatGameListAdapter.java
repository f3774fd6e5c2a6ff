/*
 * Adapts a list of GamePlaying entries to rows that show an image, a name, a type with theme, a
 * description, a gift marker and a play button. The list is not owned: notifyDataSetChanged(list)
 * stores the caller's reference and refreshes, so the count and the rows read whatever that list
 * holds at the time. Each ViewHolder fills its row from the entry at its position and, on a play
 * tap, broadcasts CLOSE_GAME_ACTIVITY with that entry's play URL.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.GamePlaying;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

public class FloatGameListAdapter extends AbsListAdapter {
    List<? extends GamePlaying> mGameList;

    /**
     * Every view type uses this one layout, since getLayoutId ignores its argument.
     */
    int mLayoutId = R.layout.list_item_float_game_ho;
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

        public ViewHolder(View itemView) {
            super(itemView);
            // The bound fields must already be set when super returns, or this line throws.
            mTvPlay.setOnClickListener(this);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            GamePlaying game = mGameList.get(position);

            mIvPhoto.setImageURL(game.getImageUrl());
            mTvName.setText(game.getName());
            // Type and theme are joined with no separator, so "A" and "B" show as "AB".
            mTvType.setText(game.getGameType() + game.getGameTheme());
            mTvContent.setText(game.getDescription());
            mIvGift.setVisibility(game.haveGift()?View.VISIBLE:View.GONE);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            if(mTvPlay == view){
                //广播发送到关游戏
                Intent intent = new Intent("CLOSE_GAME_ACTIVITY");
                // mPosition, from the base holder, picks the entry, so the URL is read from the
                // list when the button is tapped, not when the row was bound.
                intent.putExtra("game_play_url", mGameList.get(mPosition).getPlayUrl());
                mContext.sendBroadcast(intent);
            }
        }
    }

    public FloatGameListAdapter(Context context) {
        super(context);
    }


    public void notifyDataSetChanged(List<? extends GamePlaying> gameList) {
        mGameList = gameList;
        notifyDataSetChanged();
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
        // A null list, before the first notifyDataSetChanged call, counts as empty.
        return mGameList == null ? 0 : mGameList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGameList.get(position);
    }
}
