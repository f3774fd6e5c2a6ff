/*
 * Enumerates the five navigation tabs, each pairing a ModuleFragment class with a title string
 * resource and an icon selector resource. RadishActivity also uses the title id as the tab
 * button's view id, so each title resource must be distinct.
 */
package com.pelmevia.android.app.obvora.view;

import android.support.v4.app.Fragment;

import com.pelmevia.android.app.obvora.view.community.Community2Fragment;
import com.pelmevia.android.app.obvora.view.game.GameFragment;
import com.pelmevia.android.app.obvora.view.gift.GiftFragment;
import com.pelmevia.android.app.obvora.view.home.HomeFragment;
import com.pelmevia.android.app.obvora.view.mine.MineFragment;
import com.obvora.platform.R;

public enum RadishItem {
    Home(HomeFragment.class, R.string.home, R.drawable.selector_nav_item_home),
    Game(GameFragment.class, R.string.game, R.drawable.selector_nav_item_game),
    Gift(GiftFragment.class, R.string.gift, R.drawable.selector_nav_item_gift),
   Community(Community2Fragment.class, R.string.community, R.drawable.selector_nav_item_community),
    Mine(MineFragment.class, R.string.mine, R.drawable.selector_nav_item_mine);

    Class<? extends ModuleFragment> mClazz;
    int mTitle, mIcon;

    private RadishItem(Class<? extends ModuleFragment> clazz, int title, int icon){
        this.mTitle = title;
        this.mIcon = icon;
        this.mClazz = clazz;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getIcon() {
        return mIcon;
    }

    /**
     * The return type is widened to Fragment, and RadishAdapter casts each new instance back to
     * ModuleFragment.
     */
    public Class<? extends Fragment> getClazz() {
        return mClazz;
    }
}
