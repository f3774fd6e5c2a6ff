package com.pelmevia.android.frame.view.navigator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Puts a fragment into a container: at(containerId).to(X.class).with(arguments).go() replaces what
 * the container shows with a new X, tagged with X's class name; finish() removes that X again.
 */
public class FragmentNavigator {

    private final FragmentManager mManager;
    private int mContainerId;
    private Class<? extends Fragment> mTarget;
    private Bundle mExtras;

    public FragmentNavigator(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentNavigator at(int containerId) {
        mContainerId = containerId;
        return this;
    }

    public FragmentNavigator to(Class<? extends Fragment> target) {
        mTarget = target;
        return this;
    }

    public FragmentNavigator with(Bundle extras) {
        mExtras = extras;
        return this;
    }

    public void go() {
        Fragment fragment;
        try {
            fragment = mTarget.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create " + mTarget.getName(), e);
        }
        fragment.setArguments(mExtras);
        mManager.beginTransaction().replace(mContainerId, fragment, mTarget.getName()).commitAllowingStateLoss();
    }

    public void finish() {
        Fragment fragment = getFragment();
        if (fragment != null) {
            mManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * The target's fragment in the manager, or null.
     */
    public Fragment getFragment() {
        return mManager.findFragmentByTag(mTarget.getName());
    }
}
