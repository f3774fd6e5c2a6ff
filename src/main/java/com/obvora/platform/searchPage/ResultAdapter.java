/*
 * Feeds the search page's list, which can show games and players mixed. setSearchResults and
 * setTipList each replace the whole backing list and redraw. Each row is built in code as an icon
 * followed by a name. On bind, the item's type decides the row: a GameInfo opens the game detail
 * page, and any other item is treated as a UserInfo and opens that user's hall page.
 */
package com.obvora.platform.searchPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.platform.activity.FriendHallActivity;
import com.obvora.platform.activity.GameDetailActivity;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.user.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页的列表: 搜到的游戏或玩家, 没有搜索时是推荐的游戏. 点游戏进详情, 点玩家进他的主页.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.RowHolder> {

    private final Context context;
    /**
     * Must hold only GameInfo or UserInfo objects, because onBindViewHolder casts every
     * non-GameInfo item to UserInfo.
     */
    private final List<Object> items = new ArrayList<Object>();

    public ResultAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing first makes each call a full replacement; an empty list empties the screen.
     */
    public void setSearchResults(ArrayList<Object> results) {
        items.clear();
        items.addAll(results);
        notifyDataSetChanged();
    }

    public void setTipList(ArrayList<GameInfo> tips) {
        items.clear();
        items.addAll(tips);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are in dp: at density 2.0, pad is 20 px and the icon is 88 px square.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = (int) (44 * density);
        // Child order matters, because RowHolder takes the icon from index 0 and the name from
        // index 1.
        row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setPadding(pad, 0, 0, 0);
        row.addView(name);
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof GameInfo) {
            final GameInfo game = (GameInfo) item;
            holder.name.setText(game.getName());
            ImageLoader.getInstance().displayImage(game.getIconUrl(), holder.icon, ImageOptionsFactory.getIconOptions());
            // The click listener is set again on every bind because a holder is reused for other
            // items.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.start(context, game);
                }
            });
        } else {
            final UserInfo user = (UserInfo) item;
            holder.name.setText(user.getName());
            ImageLoader.getInstance().displayImage(user.getImage(), holder.icon, ImageOptionsFactory.getIconOptions());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FriendHallActivity.start(context, user.getUserId());
                }
            });
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        /**
         * Depends on the two-child row built in onCreateViewHolder.
         */
        RowHolder(LinearLayout row) {
            super(row);
            icon = (ImageView) row.getChildAt(0);
            name = (TextView) row.getChildAt(1);
        }
    }
}
