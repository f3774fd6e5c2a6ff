/*
 * Supplies the pager with one ModuleFragment per RadishItem and tracks which one is active.
 * getItem creates each fragment on demand by reflection and caches it in mFragments. Cache indexes
 * match pager positions only when pages are first requested in ascending order. check uses those
 * indexes to switch the previous fragment off and the new one on.
 */
package com.pelmevia.android.app.obvora.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RadishAdapter extends FragmentStatePagerAdapter {

    /**
     * This order sets both the tab order and the pager positions. RadishActivity relies on
     * Community and Mine being the last two.
     */
    public static RadishItem[] ITEM = new RadishItem[]{
            RadishItem.Home,
            RadishItem.Game,
            RadishItem.Gift,
            RadishItem.Community,
            RadishItem.Mine
    };
    List<ModuleFragment> mFragments = new ArrayList<>();
    int mCheckItem = 0;
    Context mContext;

    public RadishAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    public void check(int item){
        // Repeats and pages not yet created are ignored; for example, check(3) before page 3
        // exists does nothing and leaves mCheckItem unchanged.
        if(mCheckItem != item && item < mFragments.size()){
            if(-1 != mCheckItem) mFragments.get(mCheckItem).check(false);
            mCheckItem = item;
            mFragments.get(item).check(true);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position < mFragments.size()) {
            fragment = mFragments.get(position);
        }else {
            Class<? extends Fragment> clazz = ITEM[position].getClazz();
            try {
                ModuleFragment mf = (ModuleFragment) clazz.newInstance();
                // Only the first page is created with "default" set to true.
                if(position == 0){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("default", true);
                    mf.setArguments(bundle);
                }

                mFragments.add(mf);
                fragment = mf;

            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // With five items this returns 5.
        return ITEM == null ? 0 : ITEM.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(ITEM[position].getTitle());
    }

}
