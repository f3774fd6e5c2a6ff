/*
 * Base for home sections that show a nested RecyclerView of items of one type. The constructor
 * finds the section's data among the HomeItems by type, asks the subclass how many rows it needs,
 * and sets the item view's height to rows times a scaled row height. Subclasses supply
 * numberOfRows and may override itemHeight.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.view.home.HomeItem;
import com.pelmevia.android.app.obvora.view.home.holder.base.ModuleViewHolder;
import com.pelmevia.widget.utils.AutoUtils;
import com.obvora.platform.R;

import java.util.List;

public abstract class ListViewHolder<T> extends ModuleViewHolder {
    public static final int LIST_ITEM_ID = R.layout.list_item_home_list;
    public static final int LIST_ITEM_ID2 = R.layout.list_item_home_list2;

    @Bind(R.id.rv_home_feature)
    RecyclerView mRvFeature;

    protected int mType;
    List<HomeItem> mHomeItems;

    public ListViewHolder(View itemView, int type, List<HomeItem> homeItems, String module) {
        super(itemView, module);
        mType = type;
        mHomeItems = homeItems;

        // numberOfRows and itemHeight run from this constructor before any subclass constructor
        // body, so subclass fields are still unset when they run.
        int size = numberOfRows((List<T>) findItemByType(type));
        int height = AutoUtils.getPercentHeightSize(itemView.getResources().getDimensionPixelSize(itemHeight()));
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = size * height;
        itemView.setLayoutParams(params);
    }

    public abstract int numberOfRows(List<T> list);

    public int itemHeight(){
        return R.dimen.home_game_item_height;
    }

    protected <T> T findItemByType(int type) {
        for (HomeItem item : mHomeItems) {
            // Only the first HomeItem with a matching type is used; later items of the same type
            // are ignored.
            if (item.getType() == type) {
                return (T)item.getData();
            }
        }
        return null;
    }

    public RecyclerView getmRvFeature() {
        return mRvFeature;
    }
}
