/*
 * Pages a list of Slider items through a ViewPager, with one SliderPageFragment per item. Each
 * fragment gets its Slider as the serializable "imageData" argument. Fragments are built lazily in
 * getItem and kept in a list indexed by position. notifyDataSetChanged swaps the list and drops
 * those fragments, and because getItemPosition answers POSITION_NONE, every page is rebuilt.
 */
package com.pelmevia.android.app.obvora.view.function.slider;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelmevia.android.app.obvora.datalayer.model.Slider;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends FragmentStatePagerAdapter {
    List<Slider>              mSliderList  ;
    /**
     * Pages are cached by position. The cache is emptied when the list is replaced.
     */
    List<SliderPageFragment>  mFragments        = new ArrayList<>();

    public SliderAdapter(FragmentManager fm) {
        super(fm);
    }

    public void notifyDataSetChanged(List<Slider> slider) {
        mSliderList = slider;
        mFragments.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mSliderList==null?0:mSliderList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A null slot is a gap left by padding, so it falls through and a new fragment is created.
        if(position<mFragments.size() && mFragments.get(position)!=null)
            return  mFragments.get(position);
        else {
            Class<? extends Fragment> targetClass = SliderPageFragment.class;
            try {
                SliderPageFragment fragment    = (SliderPageFragment) targetClass.newInstance();
                Bundle arguments    = new Bundle();
                arguments.putSerializable("imageData",mSliderList.get(position));
                fragment.setArguments(arguments);
                // Pads with nulls so set can reach a position past the current end. For example,
                // size 1 at position 3 adds slots 1 to 3.
                while(mFragments.size()<=position)
                    mFragments.add(null);
                mFragments.set(position, fragment);
                return  fragment;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Reached only when reflection fails to create the fragment, and the pager then receives
        // null.
        return  null;
    }

}
