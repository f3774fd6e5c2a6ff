/*
 * Feeds slider pages to a ViewPager, creating one SliderPageFragment per Slider. Each fragment
 * receives its Slider under the "imageData" argument key, the same key SliderPageFragment names in
 * @Restore. A new list passed to notifyDataSetChanged drops the cached fragments, and
 * getItemPosition makes the pager discard its current pages.
 */
package com.pelmevia.android.app.obvora.view.common.slider;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelmevia.android.app.obvora.datalayer.model.Slider;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SliderAdapter extends  FragmentStatePagerAdapter{
    /**
     * mFragments caches pages by position. The cache is emptied when
     * notifyDataSetChanged supplies a new list.
     */
    List<Slider> mSliderList;
    List<SliderPageFragment> mFragments = new ArrayList<>();
    public SliderAdapter(FragmentManager fm) {
        super(fm);
    }
    public void notifyDataSetChanged(List<Slider> sliderList) {
        mSliderList = sliderList;
        mFragments.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as gone, so after a data change the pager calls
        // getItem again for each position.
        return POSITION_NONE;
    }
    @Override
    public int getCount() {
        return (mSliderList == null) ? 0 : mSliderList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragmentPageItem = null;
        if (position < mFragments.size() && mFragments.get(position) != null) {
            fragmentPageItem = mFragments.get(position);
        } else {
            Class<? extends Fragment> clazz = SliderPageFragment.class;
            try {
                SliderPageFragment fragment = (SliderPageFragment) clazz.newInstance();
                Bundle args = new Bundle();
                args.putSerializable("imageData", mSliderList.get(position));
                fragment.setArguments(args);
                // Pads the cache with nulls up to this position. For position 3 on an empty cache
                // it adds four nulls, then sets index 3.
                while (mFragments.size() <= position) {
                    mFragments.add(null);
                }
                mFragments.set(position, fragment);
                fragmentPageItem = fragment;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return fragmentPageItem;
    }
}
