/*
 * Serves a fixed list of BaseFragment instances to a ViewPager through FragmentPagerAdapter,
 * indexing the list directly by position. A tab title is the fragment's getTitle when that is
 * non-null; otherwise the fragment's getPageType is resolved as a string resource through the
 * stored context.
 */
package com.obvora.platform.common;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.obvora.platform.newuifragment.BaseFragment;

import java.util.List;

public class ChildFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private Context context;

    public ChildFragmentPagerAdapter(Context context, FragmentManager fragmentManager, List<BaseFragment> fragments) {
        super(fragmentManager);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When getTitle is null, getPageType must return a valid string resource id, or
        // context.getString throws.
        if (fragments.get(position).getTitle() != null) {
            return fragments.get(position).getTitle();
        } else {
            return context.getString(fragments.get(position).getPageType());
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Hands out the existing instance from the list rather than creating a new one.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Read on every call, so it always reflects the current size of the shared list.
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        fragments.size();
        
        super.setPrimaryItem(container, position, object);
    }
}
