/*
 * Row holder that shows one game captured at construction, with its image, name, type and
 * description. The constructor sets the holder itself as click listener on the play text, and
 * onClick turns a tap into a UrlEvent on the default EventBus. The position passed to onBindView
 * does not pick the data, so every bind shows the same mGame.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class GameHasGiftViewHolder extends AbsViewHolder {
    public static final int LIST_ITEM_ID = R.layout.list_item_game_ho;
    @Bind(R.id.iv_photo)
    URLImageView2 mIvPhoto;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_play)
    TextView mTvPlay;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    Game mGame;

    public GameHasGiftViewHolder(View itemView, Game game) {
        super(itemView);
        mGame = game;
        mTvPlay.setOnClickListener(this);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        // Appending an empty string turns a null image URL into the text "null" instead of passing
        // null.
        mIvPhoto.setImageURL(mGame.getImageUrl() + "");
        mTvName.setText(mGame.getName());
        mTvType.setText(mGame.getGameType());
        mTvContent.setText(mGame.getDescription());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A tap on the play text posts the play URL with true. Any other view routed here posts
        // the detail URL with false.
        if (mTvPlay == view) {
            EventBus.getDefault().post(new UrlEvent(mGame.getPlayUrl(),true));
        }else{
            EventBus.getDefault().post(new UrlEvent(mGame.getDetailUrl(),false));
        }
    }
}
