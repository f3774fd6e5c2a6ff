/*
 * Pager adapter that makes one module fragment per navigation item, in the order of ITEM.
 * Fragments are created on demand by reflection and cached by position. check tells every cached
 * fragment whether it is the selected page.
 */
package com.pelmevia.android.app.obvora.view.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelmevia.android.app.obvora.view.module.base.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class RadishAdapter extends FragmentStatePagerAdapter {
    /**
     * The array order sets both the page index and the button order. The activity treats its last
     * entry as the Mine page.
     */
    public static RadishItem[] ITEM = new RadishItem[] {
        RadishItem.Home,
        RadishItem.Game,
        RadishItem.Gift,
        RadishItem.Mine
    };

    Context mContext;
    List<ModuleFragment> mFragments;

    public RadishAdapter(Context context, FragmentManager fm) {
        super(fm);
        mFragments = new ArrayList<>();
        this.mContext = context;
    }

    /**
     * Each non-null cached fragment gets true only if its index equals item. Positions not yet
     * created are skipped.
     */
    public void check(int item) {
        for (int i=0; i<mFragments.size(); i++){
            ModuleFragment fragment = mFragments.get(i);
            if (fragment != null) {
                fragment.check(i == item);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Fragments are cached at the list index equal to their page position. Positions not yet
        // created hold null.
        if (position < mFragments.size() && mFragments.get(position) != null){
            return mFragments.get(position);
        }

        Class<? extends Fragment> targetClass = ITEM[position].getClazz();
        ModuleFragment targetFragment = null;
        try {
            targetFragment = (ModuleFragment) targetClass.newInstance();
            // Pads the list with nulls up to the position. For example, with size 0 and position 2
            // it adds three nulls, then sets index 2.
            while (mFragments.size() <= position) {
                mFragments.add(null);
            }
            mFragments.set(position, targetFragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Returns null if the class could not be instantiated. Nothing is cached in that case, so
        // the next call tries again.
        return targetFragment;
    }

    @Override
    public int getCount() {
        return ITEM == null ? 0 : ITEM.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is read from the item's string resource through the stored context.
        return mContext.getResources().getString(ITEM[position].getTitle());
    }
}
