/*
 * Fixed set of bottom navigation entries. Each entry holds the fragment class the adapter
 * instantiates for its page, a title string resource and an icon drawable resource. The title
 * resource id also serves as the entry's radio button id in the activity.
 */
package com.pelmevia.android.app.obvora.view.main;

import android.support.v4.app.Fragment;

import com.pelmevia.android.app.obvora.view.module.GameFragment;
import com.pelmevia.android.app.obvora.view.module.GiftFragment;
import com.pelmevia.android.app.obvora.view.module.HomeFragment;
import com.pelmevia.android.app.obvora.view.module.MineFragment;
import com.pelmevia.android.app.obvora.view.module.base.ModuleFragment;
import com.obvora.platform.R;

public enum  RadishItem {
    Home(HomeFragment.class, R.string.home, R.drawable.selector_nav_item_home),
    Game(GameFragment.class, R.string.game, R.drawable.selector_nav_item_game),
    Gift(GiftFragment.class, R.string.gift, R.drawable.selector_nav_item_gift),
    Mine(MineFragment.class, R.string.mine, R.drawable.selector_nav_item_mine);

    int mTitle;
    int mIcon;
    /**
     * Must have a public no-argument constructor, because the adapter creates it with newInstance.
     */
    Class<? extends ModuleFragment> mClazz;

    RadishItem(Class<? extends ModuleFragment> clazz, int title, int icon) {
        this.mTitle = title;
        this.mIcon = icon;
        this.mClazz = clazz;
    }

    public int getTitle() {
        return this.mTitle;
    }

    public int getIcon() {
        return this.mIcon;
    }

    /**
     * Widened to Fragment for callers. The adapter casts the new instance back to ModuleFragment.
     */
    public Class<? extends Fragment> getClazz() {
        return this.mClazz;
    }
}
