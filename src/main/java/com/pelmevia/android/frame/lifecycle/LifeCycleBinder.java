/*
 * Keeps every subscriber composed through bind() in one CompositeSubscription and drops each one
 * as it unsubscribes, so destroy() can cut all of a screen's still-running subscriptions at once.
 */
package com.pelmevia.android.frame.lifecycle;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * The subscriptions of one screen: destroy() unsubscribes every one that is still running, so its
 * callback gets nothing more, and any bound later are unsubscribed at once.
 */
public class LifeCycleBinder {

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Each call returns a new transformer, but all of them register their subscribers in the same
     * set.
     */
    public <T> Observable.Transformer<T, T> bind() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.lift(new Observable.Operator<T, T>() {
                    @Override
                    public Subscriber<? super T> call(final Subscriber<? super T> child) {
                        // The child is registered as soon as it subscribes, so a destroy() at any
                        // later point reaches it.
                        mSubscriptions.add(child);
                        // A subscription that ends by itself leaves the set.
                        child.add(Subscriptions.create(new Action0() {
                            @Override
                            public void call() {
                                mSubscriptions.remove(child);
                            }
                        }));
                        // This wrapper is built with child, so it shares child's subscription
                        // list; unsubscribing child from the set also stops the source, and every
                        // event passes through unchanged.
                        return new Subscriber<T>(child) {
                            @Override
                            public void onNext(T t) {
                                child.onNext(t);
                            }

                            @Override
                            public void onError(Throwable e) {
                                child.onError(e);
                            }

                            @Override
                            public void onCompleted() {
                                child.onCompleted();
                            }
                        };
                    }
                });
            }
        };
    }

    public void destroy() {
        mSubscriptions.unsubscribe();
    }
}
