/*
 * Runs only the first action of the list on the io scheduler and delivers its single result to the
 * callback on the Android main thread, using the same start, check, finish and emit steps as the
 * other schedulers.
 */
package com.pelmevia.android.frame.datalayer.action.schedule;

import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.exception.NetworkException;
import com.pelmevia.android.frame.datalayer.exception.TimeOutException;
import com.pelmevia.android.frame.lifecycle.LifeCycleProvider;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Default调度器 
 * 只执行传入的第一个action
 */
public class Default implements Schedule {
    @Override
    public <T extends ActionEntity> Observable<T> call(final List<Action> actionList, CallBack<T> callBack, LifeCycleProvider provider) {
        Observable<T> observable = Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try{

                    // Reading the first element inside the try means an empty list does not fail
                    // the call itself; the IndexOutOfBoundsException is caught below and reaches
                    // the callback as an ActionException.
                    Action<T> action  = actionList.get(0);

                    T t = action.start();

                    // Checked before finish, so a failed entity is neither finished nor emitted.
                    t.throwIfException();

                    action.finish(t);

                    subscriber.onNext(t);
                    subscriber.onCompleted();
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                    throw new TimeOutException(e.getMessage());
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    throw new NetworkException(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ActionException(e.getMessage());
                }
            }

        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        if (provider!=null){
            observable = observable.compose(provider.bindToLifecycle());
        }

        // The subscription starts the action immediately; subscribing to the returned Observable
        // again runs the first action again.
        observable.subscribe(callBack);

        return observable;
    }
}
