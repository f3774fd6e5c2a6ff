/*
 * Binds gift bags from its own list to rows built by BagRowViews and finds each row's views by
 * child position. setData replaces the list and redraws. Clicking a row opens the bag's detail
 * page. The exchange button is enabled only while stock remains; if the user is not Logined, it
 * reports an error to the listener under BagEvent.EXCHANGE and opens the login page, and otherwise
 * it asks BagManager to exchange the bag.
 */
package com.obvora.platform.bagPage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.common.state.LoginState;
import com.obvora.platform.bagPage.activity.GameBagInShopActivity;
import com.obvora.platform.bagPage.bean.GameBag;
import com.obvora.platform.bagPage.event.BagEvent;
import com.obvora.platform.bagPage.manager.BagManager;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.listener.HallDataSource;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城里的礼包: 图标, 名称, 剩余数量和所需萝卜籽, "兑换" 按钮. 点条目看详情; 兑换要先登录,
 * 未登录时告诉 listener 并打开登录页.
 */
public class BagInShopAdapter extends RecyclerView.Adapter<BagInShopAdapter.BagHolder> {

    private final Context context;
    /**
     * The adapter's own list: setData copies entries into it, so later changes to the caller's
     * list do not affect the rows.
     */
    private final List<GameBag> bags = new ArrayList<GameBag>();
    private HallDataSource<BagEvent> listener;

    public BagInShopAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null data just empties the list, and the full redraw runs in both cases.
     */
    public void setData(List<GameBag> data) {
        bags.clear();
        if (data != null) {
            bags.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setListener(HallDataSource listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bags.size();
    }

    @Override
    public BagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row has the same shape, so viewType is ignored, and the button label is always the
        // same.
        return new BagHolder(BagRowViews.create(context, "兑换"));
    }

    @Override
    public void onBindViewHolder(BagHolder holder, int position) {
        // final so the listeners below capture this position's bag; both listeners are set again
        // on every bind because holders are recycled.
        final GameBag bag = bags.get(position);
        ImageLoader.getInstance().displayImage(bag.getIcon(), holder.icon, ImageOptionsFactory.getIconOptions());
        holder.name.setText(bag.getName());
        // For example, leftNum 3 and cost 50 show as "剩余3个  50萝卜籽".
        holder.info.setText("剩余" + bag.getLeftNum() + "个  " + bag.getCost() + "萝卜籽");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameBagInShopActivity.start(context, bag);
            }
        });
        // Zero or negative stock disables the button; it is set on each bind so a recycled holder
        // does not keep the previous bag's state.
        holder.action.setEnabled(bag.getLeftNum() > 0);
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read when the button is clicked, not when the row is bound.
                if (UserManager.getInstance().getLoginState() != LoginState.Logined) {
                    // The listener is optional; the login page opens whether or not it is set.
                    if (listener != null) {
                        listener.onError("请先登录", BagEvent.EXCHANGE);
                    }
                    LoginActivity.start(context);
                } else {
                    BagManager.getInstance().exchange(bag);
                }
            }
        });
    }

    public static class BagHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView info;
        final Button action;

        /**
         * Expects the row's children in this order: icon, then a LinearLayout holding name and
         * then info, then the button. If BagRowViews.create changes that order, these casts fail.
         */
        BagHolder(LinearLayout row) {
            super(row);
            icon = (ImageView) row.getChildAt(0);
            LinearLayout texts = (LinearLayout) row.getChildAt(1);
            name = (TextView) texts.getChildAt(0);
            info = (TextView) texts.getChildAt(1);
            action = (Button) row.getChildAt(2);
        }
    }
}
