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
     * This order sets both the page index and the order of the navigation buttons. setupActionBar
     * relies on Mine being last.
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
     * Only the fragment at the given index gets true. Fragments not yet created are skipped.
     */
    public void check(int item) {
        for (int i=0; i<mFragments.size(); i++){
            mFragments.get(i).check(i == item);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Fragments are cached in creation order, appended at the end. A list index equals its
        // page position only when pages are first requested as 0, 1, 2 and so on.
        if (position < mFragments.size()){
            return mFragments.get(position);
        }

        Class<? extends Fragment> targetClass = ITEM[position].getClazz();
        ModuleFragment targetFragment = null;
        try {
            // Needs a public no-argument constructor. If creation fails, null is returned and
            // nothing is cached.
            targetFragment = (ModuleFragment) targetClass.newInstance();
            mFragments.add(targetFragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return targetFragment;
    }

    @Override
    public int getCount() {
        return ITEM == null ? 0 : ITEM.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(ITEM[position].getTitle());
    }
}
