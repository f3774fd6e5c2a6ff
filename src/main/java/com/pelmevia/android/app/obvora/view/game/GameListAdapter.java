/*
 * Renders a list of Game entries as rows showing image, name, type plus theme, description and a
 * gift marker. It turns row clicks into EventBus events. The list reference is swapped in by
 * notifyDataSetChanged(List), and the count and item lookups read from it. A tap on the play label
 * posts a UrlEvent with the game's play URL. Any other click that reaches the holder's onClick
 * posts a GameDetailEvent carrying the game.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.event.GameDetailEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameListAdapter extends AbsListAdapter {
    /**
     * Held by reference, not copied, and stays null until the first notifyDataSetChanged(List)
     * call.
     */
    List<? extends Game> mGameList;
    int mLayoutId = R.layout.list_item_game_ho;

    public GameListAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the whole list and then triggers a redraw; there is no append, so callers pass the
     * full current data each time.
     */
    public void notifyDataSetChanged(List<? extends Game> list) {
        mGameList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int position) {
        return mLayoutId;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter is usable before any data arrives.
        return mGameList == null ? 0 : mGameList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemCount, this assumes the list is set and the position is in range.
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Only the play label is registered here; other clicks arriving at onClick take the
            // detail branch.
            mTvPlay.setOnClickListener(this);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            Game game = mGameList.get(position);
            mIvPhoto.setImageURL(game.getImageUrl());
            mTvName.setText(game.getName());
            // Joins type and theme with no separator; for example, type "RPG" and theme "Fantasy"
            // show as "RPGFantasy".
            mTvType.setText(game.getGameType() + game.getGameTheme());
            mTvContent.setText(game.getDescription());
            mIvGift.setVisibility(game.haveGift() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // Identity comparison picks the branch, and mPosition is the row index held by the
            // base holder.
            if (mTvPlay == view) {
                EventBus.getDefault().post(
                        new UrlEvent(mGameList.get(mPosition).getPlayUrl(), true));
            } else {
                EventBus.getDefault().post(new GameDetailEvent(mGameList.get(mPosition)));
            }
        }
    }
}
