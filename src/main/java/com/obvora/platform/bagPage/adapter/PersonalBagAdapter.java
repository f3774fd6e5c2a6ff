package com.obvora.platform.bagPage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.platform.bagPage.activity.PersonalGameBagActivity;
import com.obvora.platform.bagPage.bean.GameBag;
import com.obvora.platform.image.ImageOptionsFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 我领到的礼包: 图标, 名称, 激活码和 "查看" 按钮, 点击看详情.
 */
public class PersonalBagAdapter extends RecyclerView.Adapter<BagInShopAdapter.BagHolder> {

    private final Context context;
    private final List<GameBag> bags = new ArrayList<GameBag>();

    public PersonalBagAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GameBag> data) {
        bags.clear();
        if (data != null) {
            bags.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bags.size();
    }

    @Override
    public BagInShopAdapter.BagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BagInShopAdapter.BagHolder(BagRowViews.create(context, "查看"));
    }

    @Override
    public void onBindViewHolder(BagInShopAdapter.BagHolder holder, int position) {
        final GameBag bag = bags.get(position);
        ImageLoader.getInstance().displayImage(bag.getIcon(), holder.icon, ImageOptionsFactory.getIconOptions());
        holder.name.setText(bag.getName());
        holder.info.setText("激活码：" + bag.getActivationKey());
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalGameBagActivity.start(context, bag);
            }
        };
        holder.itemView.setOnClickListener(open);
        holder.action.setOnClickListener(open);
    }
}
