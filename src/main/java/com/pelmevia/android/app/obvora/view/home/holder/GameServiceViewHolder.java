/*
 * Draws one game-server row with picture, name, type and theme, plus the server's opening time and
 * name, and turns clicks into EventBus events. The play button posts a UrlEvent, and any other
 * click routed here posts a GameDetailEvent for the server entry. Each click is also reported to
 * StatisticsHelper under the module name.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.GameServers;
import com.pelmevia.android.app.obvora.event.GameDetailEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.helper.StatisticsHelper;
import com.pelmevia.android.app.obvora.view.home.HomeItem;
import com.pelmevia.android.app.obvora.view.home.holder.base.ModuleViewHolder;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameServiceViewHolder extends ModuleViewHolder {

    public static final int LIST_ITEM_ID = R.layout.list_item_game_services;
    @Bind(R.id.iv_photo)
    URLImageView2 mIvPhoto;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.btn_play)
    TextView mTvPlay;

    List<HomeItem> mHomeItems;
    /**
     * Takes no type code; the entry to show is chosen by position alone.
     */
    public GameServiceViewHolder(View convertView, List<HomeItem> homeItems) {
        super(convertView,"index_new_server");
        mHomeItems = homeItems;
        mTvPlay.setOnClickListener(this);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        // Uses the position argument directly as an index into the home list, so the entry at that
        // index must hold a GameServers.
        GameServers servers= (GameServers) mHomeItems.get(position).getData();
        mIvPhoto.setImageURL(servers.getImageUrl());
        mTvName.setText(servers.getName());
        mTvType.setText(servers.getGameType() + servers.getGameTheme());
        // Shown as the opening time, two spaces, then the server name.
        mTvContent.setText(servers.getServerOpenTime() +"  "+ servers.getServerName());
    }

    @Override
    public void onClick(View v) {
        // Clicks read the entry at mPosition, and super.onClick is not called here.
        GameServers servers= (GameServers) mHomeItems.get(mPosition).getData();
        if(mTvPlay == v){
            EventBus.getDefault().post(new UrlEvent(servers.getPlayUrl(),true));
        }else {
            // The GameDetailEvent is built from the GameServers object here, not from a Game.
            EventBus.getDefault().post(new GameDetailEvent(servers));
        }
        StatisticsHelper.statistics(getModule(),0);
    }
}
