/*
 * Gives the fragment its own LifeCycleBinder; every transformer from bindToLifecycle() registers
 * in it, and onDestroy cuts them all.
 */
package com.pelmevia.android.frame.view;

import android.support.v4.app.Fragment;

import com.pelmevia.android.frame.lifecycle.LifeCycleBinder;
import com.pelmevia.android.frame.lifecycle.LifeCycleProvider;

import rx.Observable;

/**
 * Support Fragment whose bound subscriptions end in onDestroy.
 */
public abstract class AbsFragment extends Fragment implements LifeCycleProvider {

    private final LifeCycleBinder mLifeCycle = new LifeCycleBinder();

    @Override
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return mLifeCycle.bind();
    }

    @Override
    public void onDestroy() {
        // The subscriptions end before the fragment's own teardown runs, so bound callbacks stop
        // first.
        mLifeCycle.destroy();
        super.onDestroy();
    }
}
