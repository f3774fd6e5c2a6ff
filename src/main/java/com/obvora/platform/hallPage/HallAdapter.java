package com.obvora.platform.hallPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.platform.R;
import com.obvora.platform.activity.GameDetailActivity;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.image.ImageOptionsFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 大厅页的游戏列表 (推荐的和附近的): 图标, 名称, 在线和参与人数; 点击进游戏详情.
 */
public class HallAdapter extends RecyclerView.Adapter<HallAdapter.ItemHolder> {

    private final Context context;
    private final List<GameInfo> games = new ArrayList<GameInfo>();

    public HallAdapter(Context context) {
        this.context = context;
    }

    /** 推荐和附近两个列表各自到达, 依次接在后面; refresh 清空. */
    public void setData(List<GameInfo> data) {
        if (data != null) {
            games.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** 重新加载前清空列表. */
    public void refresh() {
        games.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.game_listitem, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final GameInfo info = games.get(position);
        holder.name.setText(info.getName());
        holder.onlineCount.setText(String.valueOf(info.getOnlineNum()));
        holder.playedCount.setText(String.valueOf(info.getPlayNum()));
        ImageLoader.getInstance().displayImage(info.getIconUrl(), holder.icon, ImageOptionsFactory.getIconOptions());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.start(context, info);
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView onlineCount;
        final TextView playedCount;

        ItemHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.game_name);
            onlineCount = (TextView) itemView.findViewById(R.id.online_count);
            playedCount = (TextView) itemView.findViewById(R.id.played_count);
        }
    }
}
