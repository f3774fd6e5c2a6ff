/*
 * Keeps its own list of game entries and binds them into game_listitem rows, reusing
 * GameVerticalRecyclerViewAdapter's ItemViewHolder. setData replaces the list and appendData
 * extends it for paging, and each is followed by a full redraw. Each row offers two actions:
 * tapping the row opens the details page, and the start button launches the game.
 */
package com.obvora.platform.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.platform.R;
import com.obvora.platform.activity.GameDetailActivity;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.game.GameLauncher;
import com.obvora.platform.image.ImageOptionsFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表: 图标, 名称, 星级, 在线和参与人数; 点条目进详情, 点开始按钮启动游戏.
 */
public class GameListAdapter extends RecyclerView.Adapter<GameVerticalRecyclerViewAdapter.ItemViewHolder> {

    private final Context context;
    private final List<GameInfo> games = new ArrayList<GameInfo>();

    public GameListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GameInfo> data) {
        games.clear();
        // A null list just clears the rows. Entries are copied into the adapter's own list, so
        // later adds or removes on the caller's list do not reach it.
        if (data != null) {
            games.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void appendData(List<GameInfo> data) {
        // A null page keeps the current rows but still triggers a redraw.
        if (data != null) {
            games.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public GameVerticalRecyclerViewAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameVerticalRecyclerViewAdapter.ItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.game_listitem, parent, false));
    }

    @Override
    public void onBindViewHolder(GameVerticalRecyclerViewAdapter.ItemViewHolder holder, int position) {
        // Declared final so that both click listeners capture the entry bound at this position.
        final GameInfo info = games.get(position);
        holder.gameName.setText(info.getName());
        ImageLoader.getInstance().displayImage(info.getIconUrl(), holder.icon, ImageOptionsFactory.getIconOptions());
        for (int i = 0; i < holder.stars.length; i++) {
            // The star score is halved with integer division: a score of 7 lights 3 stars, 8
            // lights 4, and the remaining stars show dimmed.
            holder.stars[i].setImageResource(i < info.getStar() / 2 ? R.drawable.btn_xingxing : R.drawable.btn_xingxing_an);
        }
        holder.onlineCount.setText(String.valueOf(info.getOnlineNum()));
        holder.playedCount.setText(String.valueOf(info.getPlayNum()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.start(context, info);
            }
        });
        holder.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameLauncher.launch(context, info);
            }
        });
    }
}
