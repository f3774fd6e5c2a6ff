/*
 * Maps a flat list of HomeItem entries onto the home screen's rows. Each entry's type code picks a
 * row layout in getLayoutId and a holder class in createViewHolder. The list arrives through
 * notifyDataSetChanged(List) and is kept by reference. The same list object is handed to most
 * holders when they are created, and they read their own data from it by position or by type.
 * Title rows differ: their text is looked up once, at holder creation, from the first entry
 * carrying that title type.
 */
package com.pelmevia.android.app.obvora.view.home;

import android.content.Context;
import android.view.View;

import com.pelmevia.android.app.obvora.view.home.holder.GameFeatureViewHolder;
import com.pelmevia.android.app.obvora.view.home.holder.GameHasGiftViewHolder;
import com.pelmevia.android.app.obvora.view.home.holder.GameNewViewHolder;
import com.pelmevia.android.app.obvora.view.home.holder.GamePlayingViewHolder;
import com.pelmevia.android.app.obvora.view.home.holder.GameServiceViewHolder;
import com.pelmevia.android.app.obvora.view.home.holder.HeaderViewHolder;
import com.pelmevia.android.app.obvora.view.home.holder.HomeItemTitleViewHideHolder;
import com.pelmevia.android.app.obvora.view.home.holder.HomeItemTitleViewHolder;
import com.pelmevia.android.app.obvora.view.home.holder.ListListViewHolder;
import com.pelmevia.android.app.obvora.view.home.holder.NewsViewHolder;
import com.pelmevia.android.app.obvora.view.home.holder.SliderViewHolder;
import com.pelmevia.android.app.obvora.view.home.holder.TopicViewHolder;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

public class HomeAdapter extends AbsAdapter {
    public HomeAdapter(Context context) {
        super(context);
    }

    /**
     * Null until the first notifyDataSetChanged(List) call; getItemCount treats null as an empty
     * list.
     */
    List<HomeItem> mHomeItems;

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up on the
     * next bind. Holders built earlier keep whichever list object they were given when they were
     * created.
     */
    public void notifyDataSetChanged(List<HomeItem> homeItems) {
        mHomeItems = homeItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is the HomeItem's type code, so each code in use needs a case in
        // getLayoutId and in createViewHolder below.
        return mHomeItems.get(position).getType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getLayoutId(int viewType) {
        // Several type codes share one layout and differ only in the holder chosen below. For
        // example, TYPE_GAME_NEW, TYPE_GAME_PLAYING, TYPE_GAME_FEATURE and TYPE_TOPIC all inflate
        // list_item_home_list.
        switch (viewType) {
            case HomeItem.TYPE_GAME_TITLE_PLAYING:
            case HomeItem.TYPE_GAME_TITLE_HOT:
            case HomeItem.TYPE_GAME_TITLE_NEW:
            case HomeItem.TYPE_GAME_TITLE_FEATURE:
            case HomeItem.TYPE_GAME_TITLE_ADVICE:
            case HomeItem.TYPE_GAME_TITLE_SERVICES:
                return R.layout.list_item_title;
            case HomeItem.TYPE_HIDE_LIST_LIST:
                return R.layout.list_item_title_hide;
            case HomeItem.TYPE_GAME_HEADER_SLIDER:
                return R.layout.fragment_slider_header;
            case HomeItem.TYPE_GAME_WITH_GIFT:
                return R.layout.list_item_game_home;
            case HomeItem.TYPE_GAME_NEW:
            case HomeItem.TYPE_GAME_PLAYING:
            case HomeItem.TYPE_GAME_FEATURE:
            case HomeItem.TYPE_TOPIC:
                return R.layout.list_item_home_list;
            case HomeItem.TYPE_GAME_SLIDER:
                return R.layout.fragment_slider_center;
            case HomeItem.TYPE_GAME_HOT:
                return R.layout.list_item_home_list2;
            case HomeItem.TYPE_GAME_ADVICE:
                return R.layout.fragment_slider_news;
            case HomeItem.TYPE_GAME_SERVER:
                return R.layout.list_item_game_services;
            case HomeItem.TYPE_LIST_LIST:
                return R.layout.list_item_strategy;
        }
        // A type code with no case here yields layout id 0.
        return 0;
    }

    @Override
    public AbsViewHolder createViewHolder(View itemView, int viewType) {
        switch (viewType) {
            case HomeItem.TYPE_GAME_WITH_GIFT:
                // Most holders receive the whole item list plus their type code and pick out their
                // own entry themselves.
                return new GameHasGiftViewHolder(itemView, viewType, mHomeItems);
            case HomeItem.TYPE_TOPIC:
                return new TopicViewHolder(itemView, viewType, mHomeItems);
            case HomeItem.TYPE_GAME_HEADER_SLIDER:
                return new HeaderViewHolder(itemView, viewType, mHomeItems);
            case HomeItem.TYPE_GAME_PLAYING:
                return new GamePlayingViewHolder(itemView, viewType, mHomeItems);
            case HomeItem.TYPE_GAME_NEW:
                return new GameNewViewHolder(itemView, viewType, mHomeItems);
            case HomeItem.TYPE_GAME_FEATURE:
                // TYPE_GAME_FEATURE reuses GameNewViewHolder, the same grid holder as
                // TYPE_GAME_NEW; the type code passed in decides which entry it shows.
                return new GameNewViewHolder(itemView, viewType, mHomeItems);
            case HomeItem.TYPE_GAME_HOT:
                // TYPE_GAME_HOT is drawn by GameFeatureViewHolder, and this is the only holder
                // given a module name by the adapter.
                return new GameFeatureViewHolder(itemView, viewType, mHomeItems, "index_brain_game");
            case HomeItem.TYPE_GAME_SLIDER:
                return new SliderViewHolder(itemView, viewType, mHomeItems);
            case HomeItem.TYPE_GAME_SERVER:
                // This holder and the strategy-list holder are built without a type code.
                return new GameServiceViewHolder(itemView, mHomeItems);
            case HomeItem.TYPE_GAME_ADVICE:
                return new NewsViewHolder(itemView, viewType, mHomeItems);
            case HomeItem.TYPE_LIST_LIST:
                return new ListListViewHolder(itemView, mHomeItems);
            case HomeItem.TYPE_HIDE_LIST_LIST:
                return new HomeItemTitleViewHideHolder(itemView);
            // For each title type, the first entry with that code must carry a String, which
            // becomes the title. A non-String payload throws ClassCastException here, and when no
            // entry has that code, null is passed.
            case HomeItem.TYPE_GAME_TITLE_PLAYING:
            case HomeItem.TYPE_GAME_TITLE_HOT:
            case HomeItem.TYPE_GAME_TITLE_FEATURE:
                return new HomeItemTitleViewHolder(itemView,
                        (String) findItemByType(viewType), viewType);
            case HomeItem.TYPE_GAME_TITLE_ADVICE:
                return new HomeItemTitleViewHolder(itemView,
                        (String) findItemByType(viewType), viewType);
            case HomeItem.TYPE_GAME_TITLE_NEW:
                return new HomeItemTitleViewHolder(itemView,
                        (String) findItemByType(viewType), viewType);
            case HomeItem.TYPE_GAME_TITLE_SERVICES:
                return new HomeItemTitleViewHolder(itemView,
                        (String) findItemByType(viewType), viewType);
        }
        // Type codes with no case here yield null instead of a holder.
        return null;
    }

    @Override
    public int getItemCount() {
        return mHomeItems == null ? 0 : mHomeItems.size();
    }

    /**
     * Scans the list in order and returns the payload of the first item whose type matches, or
     * null when none does. The cast is unchecked, so the real type is only checked where the
     * caller uses the value, as in the String casts above.
     */
    private <T> T findItemByType(int type) {
        for (HomeItem homeItem : mHomeItems) {
            if (homeItem.getType() == type) {
                return (T) homeItem.getData();
            }
        }
        return null;
    }
}
