/*
 * Row holder for a game server entry taken from a shared list of HomeItem wrappers. onBindView
 * unwraps the item at the bound position as GameServers and fills the image, name, type and a line
 * of open time plus server name. onClick reads the item at the base holder's mPosition. It posts a
 * UrlEvent with the play URL and true for the play button, and with the detail URL and false for
 * any other view.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.GameServers;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameServiceViewHolder extends AbsViewHolder {
    public static final int LIST_ITEM_ID = R.layout.list_item_game_services;
    @Bind(R.id.iv_photo)
    URLImageView2 mIvPhoto;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.btn_play)
    TextView mTvPlay;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    List<HomeItem> mHomeItems;

    public GameServiceViewHolder(View itemView, List<HomeItem> adviceList) {
        super(itemView);
        mHomeItems = adviceList;
        mTvPlay.setOnClickListener(this);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        // The cast assumes every item reaching this holder wraps a GameServers. Any other data
        // type fails with ClassCastException.
        GameServers server = (GameServers) mHomeItems.get(position).getData();
        mIvPhoto.setImageURL(server.getImageUrl());
        mTvName.setText(server.getName());
        mTvType.setText(server.getGameType());
        // Example: open time "10:00" and server "S1" show as "10:00  S1", with two spaces between
        // them.
        mTvContent.setText(server.getServerOpenTime() + "  " + server.getServerName());
    }

    @Override
    public void onClick(View view) {
        // Unlike the gift row, the base onClick is not called before the data lookup.
        GameServers server = (GameServers) mHomeItems.get(mPosition).getData();
        if (mTvPlay == view) {
            EventBus.getDefault().post(new UrlEvent(server.getPlayUrl(), true));
        } else {
            EventBus.getDefault().post(new UrlEvent(server.getDetailUrl(), false));
        }
    }
}
