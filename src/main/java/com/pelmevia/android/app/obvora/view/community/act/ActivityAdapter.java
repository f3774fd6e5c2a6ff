/*
 * Supplies the pages of a fragment pager. Page 0 is a GameActView and every later page is a
 * TableActView, and each page gets the same argument bundle. Pages are created on demand, then
 * cached, so each position always returns one instance. The page count and titles come from the
 * act_page_title string array.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends FragmentPagerAdapter {
    /**
     * Static and reassigned by every constructor; getCount uses its length, and getPageTitle
     * indexes it by position.
     */
    public static String[] TITLES;
    List<Fragment> mFragments = new ArrayList<>() ;
    Bundle mArgs ;
    public ActivityAdapter(FragmentManager fm,Context context,Bundle args) {
        super(fm);
        mArgs = args ;
        TITLES = context.getResources().getStringArray(R.array.act_page_title);
    }
    @Override public Fragment getItem(int position) {
        Fragment fragment ;
        // Fragments are cached by position. Any missing earlier positions are created first, so
        // the list index always matches the position.
        if(mFragments.size()>position) {
            fragment = mFragments.get(position);
        }else{
            fragment = null ;
            while(mFragments.size()<=position){
                // Only list index 0 becomes a GameActView. For example, getItem(2) on an empty
                // cache creates Game, Table, Table and returns the third.
                if(mFragments.size() == 0){
                    fragment = new GameActView();
                }else{
                    fragment = new TableActView();
                }
                // Every page receives the same Bundle object, not its own copy.
                fragment.setArguments(mArgs);
                mFragments.add(fragment);
            }
        }
        return  fragment ;
    }

    @Override public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override public int getCount() {
        return TITLES.length;
    }
}
