package com.pelmevia.android.app.obvora.view.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelmevia.android.app.obvora.datalayer.model.Ads;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页: one WelcomeFragment per guide ad (Ads.Type.Guide); without guide ads (or when
 * the ads request failed) the built-in guide pictures.
 */
public class WelcomeAdapter extends FragmentStatePagerAdapter {

    /** Built-in guide pages: WelcomeFragment has pictures bg_start_1 to bg_start_4. */
    private static final int DEFAULT_COUNT = 4;

    private final List<Ads> mGuides = new ArrayList<>();

    public WelcomeAdapter(FragmentManager fm, List<Ads> ads) {
        super(fm);
        for (int i = 0; ads != null && i < ads.size(); i++) {
            if (ads.get(i).getType() == Ads.Type.Guide) {
                mGuides.add(ads.get(i));
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("position", String.valueOf(position));
        bundle.putString("count", String.valueOf(getCount()));
        if (!mGuides.isEmpty()) {
            bundle.putSerializable("ad", mGuides.get(position));
        }
        WelcomeFragment fragment = new WelcomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mGuides.isEmpty() ? DEFAULT_COUNT : mGuides.size();
    }
}
