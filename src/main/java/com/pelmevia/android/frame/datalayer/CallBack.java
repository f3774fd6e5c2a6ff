package com.pelmevia.android.frame.datalayer;

import android.util.Log;

import rx.Subscriber;

/**
 * Receives the results of a call on the main thread: onSuccess for each result, onFinish when all
 * have come. After an error only onError runs; by default it logs the error.
 */
public abstract class CallBack<T> extends Subscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onFinish();

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        Log.e(CallBack.class.getName(), " error : " + (e != null ? e.getMessage() : "null"));
    }
}
