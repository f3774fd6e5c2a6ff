/*
 * Feeds a ListView with a user's played games. The fragment hands in a list through
 * notifyDataSetChanged(List), and each row's holder fills logo, name, category and short
 * description from the entry at its position. Clicks become EventBus events: a URL event for the
 * play button and a game-detail event for any other view that reaches the holder's onClick.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.EveryUserGListInfo;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.event.GameDetailEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubjectUserInfoAdapter extends AbsListAdapter {

    /**
     * Held by reference, not copied, so rows read the caller's list as it stands; null means no
     * rows.
     */
    List<? extends EveryUserGListInfo> mGameList;

    int mLayoutId = R.layout.list_item_game_ho;

    public SubjectUserInfoAdapter(Context context){
        super(context);
    }

    /**
     * Swaps the list reference and then redraws the rows; passing null empties the list view.
     */
    public void notifyDataSetChanged(List<? extends EveryUserGListInfo> mGameList){
        this.mGameList = mGameList;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int i) {
        return mLayoutId;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the list view can be attached before the first load
        // finishes.
        return mGameList == null ? 0 : mGameList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGameList.get(position);
    }

    class ViewHolder extends AbsViewHolder{

        @Bind(R.id.iv_photo) URLImageView2 mIvPhoto;

        @Bind(R.id.tv_name) TextView mTvName;

        @Bind(R.id.tv_type) TextView mTvType;

        @Bind(R.id.tv_content) TextView mTvContent;

        @Bind(R.id.tv_play) TextView mTvPlay;

        @Bind(R.id.iv_gift) ImageView mIvGift;

        public ViewHolder(View itemView) {
            super(itemView);

            // The holder is the play button's click listener; onClick tells that button apart from
            // other views by identity.
            mTvPlay.setOnClickListener(this);
        }

        @Override
        public void onBindView(int i) {
            super.onBindView(i);

            EveryUserGListInfo info = mGameList.get(i);



            mIvPhoto.setImageURL(info.getGame_logo());
            mTvName.setText(info.getGame_name());
            mTvType.setText(info.getGamecate_name());
            mTvContent.setText(info.getShort_description());

            // The gift icon is hidden on every row, whatever the entry holds.
            mIvGift.setVisibility(View.GONE);


        }

        @Override
        public void onClick(View view) {
            super.onClick(view);

            // mPosition, kept by the base holder, is the index into the current list for both
            // branches.
            if (mTvPlay == view) {
                EventBus.getDefault().post(new UrlEvent(mGameList.get(mPosition).getGamePlayerUrl(),true));
            } else {

                EveryUserGListInfo info = mGameList.get(mPosition);

                // Copies the entry field by field into a Game, so the detail event carries id,
                // logo, name, category, play and detail URLs and description.
                Game game = new Game();
                game.setmGameId(info.getGame_id());
                game.setUrl(info.getGame_logo());
                game.setName(info.getGame_name());
                game.setmGameType(info.getGamecate_name());
                game.setmPlayUrl(info.getGamePlayerUrl());
                game.setmDetailUrl(info.getGameDetailUrl());
                game.setmDescription(info.getShort_description());



                EventBus.getDefault().post(new GameDetailEvent(game));
            }
        }




    }
}
