/*
 * Builds the pages of a two-kind fragment pager: position 0 becomes a GameInfoFragment and every
 * other position a SubjectFragment, and all of them receive the one args Bundle passed to the
 * constructor. Page titles come from a string-array resource held in a static field, and its
 * length is the page count. Fragments go into mFragments when getItem creates them and again when
 * instantiateItem returns them, so getSubjectFragment can reach the page at index 1.
 */
package com.pelmevia.android.app.obvora.view.game.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.comment.SubjectFragment;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

public class GameDetailAdapter extends FragmentPagerAdapter {
    /**
     * Static, and overwritten by every constructor call. GameDetailFragment reads it for its tab
     * labels, so the adapter must be built before that read.
     */
    public static String[] TITLES;
    Bundle mArgs;

    public Bundle getArgs(){
        return mArgs;
    }

    public GameDetailAdapter(FragmentManager fm, Context context, Bundle args) {
        super(fm);
        mArgs = args;
        // The caller's Bundle object is kept and changed in place, so "commentType" also shows up
        // in the caller's arguments.
        mArgs.putString("commentType","2");
        TITLES = context.getResources().getStringArray(R.array.game_detail);
    }

    List<Fragment> mFragments = new ArrayList<>();

    public ModuleFragment getSubjectFragment() {
        // Throws if fewer than two pages have been recorded yet, or if index 1 is not a
        // ModuleFragment.
        return (ModuleFragment) mFragments.get(1);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if(mFragments.size() > position && mFragments.get(position) != null) {
            fragment = mFragments.get(position);
        }else {
            if(position == 0) {
                fragment = new GameInfoFragment();
            }else {
                // mArgs is shared by every page, so setting "lazyLoad" here also puts it in the
                // bundle the info page holds.
                mArgs.putBoolean("lazyLoad",true);
                fragment = new SubjectFragment();
            }
            fragment.setArguments(mArgs);
            mFragments.add(fragment);
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages restored by the FragmentManager skip getItem, so record them here by position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Pads with nulls up to the position so that set() works, e.g. a restored page 1 with an
        // empty list becomes [null, fragment].
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        mFragments.set(position, fragment);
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
