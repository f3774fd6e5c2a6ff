/*
 * Runs a list of actions one after another and hands each result to the callback on the Android
 * main thread. call wraps each Action in a cold Observable that starts it, checks the entity,
 * finishes it and emits it once. contact joins these with concat, so each action is subscribed to
 * only after the previous one completes. The joined stream is optionally bound to the lifecycle
 * provider and subscribed to the callback right away, which starts the work.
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
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Contact调度器 可以帮助你按顺序执行一组request,如果前一个request执行成功，则继续执行后一个request,直到中间某个失败或者执行完所有请求
 * 请求结果在CallBack中得到并处理,如果等待过程中Activity被销毁，则取消等待
 * 请求数量不限
 */
public class Contact implements Schedule {
    /**
     * Returns the stream already subscribed to callBack; since every source is built with
     * Observable.create, subscribing to the returned Observable again runs all actions a second
     * time.
     */
    @Override
    public <T extends ActionEntity> Observable<T> call(List<Action> actionList, CallBack<T> callBack, LifeCycleProvider provider) {
        List<Observable<T>> obList = new ArrayList<>();
        for (final Action<T> action : actionList) {
            // Nothing here runs until concat subscribes to this source, so an action never starts
            // while an earlier one is running or after one has failed.
            Observable<T> observable = Observable.create(new Observable.OnSubscribe<T>() {
                @Override
                public void call(Subscriber<? super T> subscriber) {
                    try {
                        T t = action.start();
                        // throwIfException runs before finish, so an entity that reports a failure
                        // is neither finished nor emitted.
                        t.throwIfException();
                        action.finish(t);
                        // Each action emits exactly one value and completes, so three successful
                        // actions give callBack three onNext calls in list order, then
                        // onCompleted.
                        subscriber.onNext(t);
                        subscriber.onCompleted();
                    } catch (SocketTimeoutException e) {
                        e.printStackTrace();
                        // The two network exceptions are caught first; any other exception from
                        // start, throwIfException or finish becomes ActionException. RxJava passes
                        // an exception thrown from OnSubscribe to the subscriber as onError.
                        throw new TimeOutException(e.getMessage());
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                        throw new NetworkException(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new ActionException(e.getMessage());

                    }
                }

            });
            obList.add(observable);
        }

        // concat stops at the first failure: with three actions where the second throws, callBack
        // gets the first result and then the error, and the third never starts.
        Observable<T> caller = contact(obList);

        if (provider != null) {
            caller = caller.compose(provider.bindToLifecycle());
        }

        // Subscribing here starts the first action; start and finish run on the io scheduler while
        // callBack's events arrive on the Android main thread.
        caller.subscribe(callBack);

        return caller;
    }

    /**
     * One case per size from 2 to 9. Any other count, including empty or a single one, falls to
     * default, which chains the whole list.
     */
    private <T extends ActionEntity> Observable<T> contact(List<Observable<T>> obList) {
        Observable<T> caller = null;

        int size = obList.size();
        switch (size) {

            case 2:
                // Each case concatenates in list order with the same schedulers as default:
                // subscribe and unsubscribe on io, observe on the main thread.
                caller = Observable.concat(obList.get(0), obList.get(1)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 3:
                caller = Observable.concat(obList.get(0), obList.get(1)
                        , obList.get(2)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 4:
                caller = Observable.concat(obList.get(0), obList.get(1)
                        , obList.get(2), obList.get(3)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 5:
                caller = Observable.concat(obList.get(0), obList.get(1)
                        , obList.get(2), obList.get(3), obList.get(4)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 6:
                caller = Observable.concat(obList.get(0), obList.get(1)
                        , obList.get(2), obList.get(3), obList.get(4), obList.get(5)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 7:
                caller = Observable.concat(obList.get(0), obList.get(1)
                        , obList.get(2), obList.get(3), obList.get(4), obList.get(5), obList.get(6)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 8:
                caller = Observable.concat(obList.get(0), obList.get(1)
                        , obList.get(2), obList.get(3), obList.get(4), obList.get(5), obList.get(6)
                        , obList.get(7)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 9:
                caller = Observable.concat(obList.get(0), obList.get(1)
                        , obList.get(2), obList.get(3), obList.get(4), obList.get(5), obList.get(6)
                        , obList.get(7), obList.get(8)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            default:
                // An empty list gives a stream that completes at once without emitting, so
                // callBack sees only onCompleted.
                caller = Observable.concat(obList).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
        }
        return caller;
    }
}
