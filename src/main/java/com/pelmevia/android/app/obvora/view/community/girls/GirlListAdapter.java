/*
 * Supplies one GirlMore2Fragment per tab, with titles from the community_list string array; the
 * page count equals the title count. getItem creates each page lazily, gives it a girlType
 * argument from TYPES at the same index, and caches it in mFragments, which GirlListFragment reads
 * directly.
 */
package com.pelmevia.android.app.obvora.view.community.girls;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmevia.android.app.obvora.view.community.girls.more.GirlMore2Fragment;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

public class GirlListAdapter extends FragmentPagerAdapter {

    /**
     * Static, and overwritten by each constructor. GirlListFragment reads it for the tab labels.
     */
    public static String[] TITLES;

    /**
     * Indexed by page position: page 0 gets type 2, page 1 type 5, page 2 type 6.
     */
    int[] TYPES = {2, 5, 6};

    List<Fragment> mFragments = new ArrayList<>();

    public GirlListAdapter(FragmentManager fm, Context context) {
        super(fm);
        TITLES = context.getResources().getStringArray(R.array.community_list);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (mFragments.size() > position && mFragments.get(position) != null) {
            fragment = mFragments.get(position);
        }else{
            fragment=new GirlMore2Fragment();
            // Pads with nulls so set works at any index. For example, getItem(2) on an empty list
            // adds three nulls and then fills index 2.
            while (mFragments.size() <= position) {
                mFragments.add(null);
            }
            mFragments.set(position, fragment);
            Bundle bundle = new Bundle();
            bundle.putString("girlType", String.valueOf(TYPES[position]));
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
