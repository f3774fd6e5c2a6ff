/*
 * Adapts the fragment's list of HomeItem entries to a recycler view, where each entry's type value
 * selects both a layout resource and a view holder class. The list is swapped in through
 * notifyDataSetChanged(List), which also requests a full redraw; before that call the adapter
 * reports no rows. getItemViewType reads the type at a position, and getLayoutId maps that type to
 * a layout. createViewHolder then builds the holder, passing it the data of the first entry of
 * that type rather than the entry at a given position.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.content.Context;
import android.view.View;

import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.view.module.holder.GameFeatureViewHolder;
import com.pelmevia.android.app.obvora.view.module.holder.GameHasGiftViewHolder;
import com.pelmevia.android.app.obvora.view.module.holder.GameNewViewHolder;
import com.pelmevia.android.app.obvora.view.module.holder.GameServiceViewHolder;
import com.pelmevia.android.app.obvora.view.module.holder.HeaderViewHolder;
import com.pelmevia.android.app.obvora.view.module.holder.HomeItem;
import com.pelmevia.android.app.obvora.view.module.holder.HomeItemTitleViewHolder;
import com.pelmevia.android.app.obvora.view.module.holder.NewsViewHolder;
import com.pelmevia.android.app.obvora.view.module.holder.SliderViewHolder;
import com.pelmevia.android.app.obvora.view.module.holder.TopicViewHolder;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

public class HomeAdapter extends AbsAdapter {
    /**
     * Refers to the caller's list itself, not a copy, so entries the fragment adds or removes show
     * up here once a refresh is requested.
     */
    List<HomeItem> mHomeItems;

    public HomeAdapter(Context context) {
        super(context);
    }

    public void notifyDataSetChanged(List<HomeItem> homeItems) {
        mHomeItems = homeItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Needs mHomeItems to be set; while it is null getItemCount returns 0, so the recycler
        // view asks for no position.
        return mHomeItems.get(position).getType();
    }

    @Override
    public int getLayoutId(int viewType) {
        // Default layout, kept by the topic type and the three game-list types; only types not
        // listed below end at 0.
        int layoutId = R.layout.list_item_home_list;
        switch (viewType) {
            case HomeItem.TYPE_GAME_TITLE_HOT:
            case HomeItem.TYPE_GAME_TITLE_FEATURE:
            case HomeItem.TYPE_GAME_TITLE_NEW:
            case HomeItem.TYPE_GAME_TITLE_ADVICE:
                layoutId = R.layout.list_item_title;
                break;
            case HomeItem.TYPE_GAME_ADVICE:
                layoutId = R.layout.fragment_slider_news;
                break;

            case HomeItem.TYPE_GAME_SERVER:
                layoutId = R.layout.list_item_game_services;
                break;
            case HomeItem.TYPE_GAME_SLIDER:
                layoutId = R.layout.fragment_slider_center;
                break;
            case HomeItem.TYPE_GAME_HEADER_SLIDER:
                layoutId = R.layout.fragment_slider_header;
                break;
            case HomeItem.TYPE_GAME_WITH_GIFT:
                layoutId = R.layout.list_item_game_ho;
                break;
            // No break here: topic items fall through to the game-list cases and keep the default
            // layout.
            case HomeItem.TYPE_TOPIC:

            case HomeItem.TYPE_GAME_FEATURE:
            case HomeItem.TYPE_GAME_NEW:
            case HomeItem.TYPE_GAME_HOT:
                break;
            default:
                layoutId = 0;
                break;
        }
        return layoutId;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int type) {
        AbsViewHolder holder = null;
        switch (type) {
            case HomeItem.TYPE_GAME_FEATURE:
                // Each holder gets its data once, at creation, from the first entry of this type;
                // if no entry has the type, the data is null.
                holder = new GameFeatureViewHolder(view, (List) findItemByType(type));
                break;
            case HomeItem.TYPE_GAME_TITLE_FEATURE:
            case HomeItem.TYPE_GAME_TITLE_NEW:
            case HomeItem.TYPE_GAME_TITLE_ADVICE:
            case HomeItem.TYPE_GAME_TITLE_HOT:
                holder = new HomeItemTitleViewHolder(view, (String) findItemByType(type), type);
                break;
            case HomeItem.TYPE_GAME_WITH_GIFT:
                holder = new GameHasGiftViewHolder(view, (Game) findItemByType(type));
                break;
            case HomeItem.TYPE_TOPIC:
                holder = new TopicViewHolder(view, (List) findItemByType(type));
                break;
            case HomeItem.TYPE_GAME_NEW:
                holder = new GameNewViewHolder(view, (List) findItemByType(type));
                break;
            case HomeItem.TYPE_GAME_HOT:
                // Hot games reuse the featured-games holder, with the hot list as data.
                holder = new GameFeatureViewHolder(view, (List) findItemByType(type));
                break;
            case HomeItem.TYPE_GAME_SERVER:
                // Unlike the other types, server holders get the whole item list, in which every
                // game server is a separate entry.
                holder = new GameServiceViewHolder(view, mHomeItems);
                break;
            case HomeItem.TYPE_GAME_SLIDER:
                holder = new SliderViewHolder(view, (List) findItemByType(type));
                break;
            case HomeItem.TYPE_GAME_HEADER_SLIDER:
                holder = new HeaderViewHolder(view, (List) findItemByType(type));
                break;
            case HomeItem.TYPE_GAME_ADVICE:
                holder = new NewsViewHolder(view, (List) findItemByType(type));
                break;
        }
        // Stays null for any type not matched above.
        return holder;
    }

    @Override
    public int getItemCount() {
        return mHomeItems == null ? 0 : mHomeItems.size();
    }

    /**
     * Scans in list order and returns the data of the first match, or null if none matches; the
     * cast is unchecked, so data whose type differs from the caller's cast fails there with a
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private <T> T findItemByType(int type) {
        T r = null;
        for (HomeItem item : mHomeItems) {
            if (item.getType() == type) {
                r = (T) item.getData();
                break;
            }
        }
        return r;
    }
}
