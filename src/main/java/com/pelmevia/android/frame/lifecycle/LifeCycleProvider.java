package com.pelmevia.android.frame.lifecycle;

import rx.Observable;

/**
 * A screen whose destruction ends the subscriptions composed with bindToLifecycle().
 */
public interface LifeCycleProvider {

    <T> Observable.Transformer<T, T> bindToLifecycle();
}
