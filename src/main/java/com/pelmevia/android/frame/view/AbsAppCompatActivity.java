/*
 * Gives the activity its own LifeCycleBinder; every transformer from bindToLifecycle() registers
 * in it, and onDestroy cuts them all.
 */
package com.pelmevia.android.frame.view;

import android.support.v7.app.AppCompatActivity;

import com.pelmevia.android.frame.lifecycle.LifeCycleBinder;
import com.pelmevia.android.frame.lifecycle.LifeCycleProvider;

import rx.Observable;

/**
 * AppCompatActivity whose bound subscriptions end in onDestroy.
 */
public abstract class AbsAppCompatActivity extends AppCompatActivity implements LifeCycleProvider {

    private final LifeCycleBinder mLifeCycle = new LifeCycleBinder();

    @Override
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return mLifeCycle.bind();
    }

    @Override
    protected void onDestroy() {
        // The subscriptions end before the activity's own teardown runs, so bound callbacks stop
        // first.
        mLifeCycle.destroy();
        super.onDestroy();
    }
}
