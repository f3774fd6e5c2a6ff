/*
 * Runs every action of a list through one merged stream and hands each result to the callback on
 * the Android main thread. call wraps each Action in a cold Observable that starts it, checks the
 * entity, finishes it and emits it once. merge combines them with Observable.merge, which
 * subscribes to all sources rather than waiting for each to complete. The combined stream is
 * optionally bound to the lifecycle provider and subscribed to the callback at once.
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
 * Merge调度器 可以帮助你同时执行多个request，相应顺序是不确定的
 * 请求结果在CallBack中得到并处理,
 * 如果等待过程中Activity被销毁，则取消等待
 * 请求数量不限
 */
public class Merge implements Schedule {
    /**
     * Returns the already subscribed stream; subscribing to it again starts every action again.
     */
    @Override
    public <T extends ActionEntity> Observable<T> call(List<Action> actionList, CallBack<T> callBack, LifeCycleProvider provider) {
        List<Observable<T>> obList = new ArrayList<>();
        for (final Action<T> action : actionList) {
            Observable<T> observable = Observable.create(new Observable.OnSubscribe<T>() {
                @Override
                public void call(Subscriber<? super T> subscriber) {
                    try {
                        T t = action.start();
                        // throwIfException comes before finish, so a failed entity is neither
                        // finished nor emitted.
                        t.throwIfException();
                        action.finish(t);
                        // Each source emits exactly one result, so N successful actions give the
                        // callback N onNext calls followed by one onCompleted.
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
                        // Socket timeouts and unknown hosts map to TimeOutException and
                        // NetworkException; every other exception from start, throwIfException or
                        // finish becomes ActionException, which RxJava passes to the subscriber as
                        // onError.
                        throw new ActionException(e.getMessage());

                    }
                }

            });
            obList.add(observable);
        }

        // The first error ends the merged stream: results already emitted stay delivered, but no
        // further result reaches the callback.
        Observable<T> caller = merge(obList);

        // Without a provider the stream is not bound to any lifecycle and runs until it completes
        // or fails.
        if (provider != null) {
            caller = caller.compose(provider.bindToLifecycle());
        }
        
        // This subscription starts the work; start and finish run under the io scheduler and
        // callback events arrive on the main thread.
        caller.subscribe(callBack);
        
        return caller;
    }

    /**
     * One case per size from 2 to 9. Any other count, including empty or one, falls to default,
     * which merges the whole list.
     */
    private <T extends ActionEntity> Observable<T> merge(List<Observable<T>> obList) {
        Observable<T> caller = null;

        int size = obList.size();

        switch (size) {
            case 2:
                // Every case merges the listed sources with the same schedulers as default:
                // subscribe and unsubscribe on io, observe on the main thread.
                caller = Observable.merge(obList.get(0), obList.get(1)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 3:
                caller = Observable.merge(obList.get(0), obList.get(1)
                        , obList.get(2)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 4:
                caller = Observable.merge(obList.get(0), obList.get(1)
                        , obList.get(2), obList.get(3)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 5:
                caller = Observable.merge(obList.get(0), obList.get(1)
                        , obList.get(2), obList.get(3), obList.get(4)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 6:
                caller = Observable.merge(obList.get(0), obList.get(1)
                        , obList.get(2), obList.get(3), obList.get(4), obList.get(5)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 7:
                caller = Observable.merge(obList.get(0), obList.get(1)
                        , obList.get(2), obList.get(3), obList.get(4), obList.get(5), obList.get(6)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 8:
                caller = Observable.merge(obList.get(0), obList.get(1)
                        , obList.get(2), obList.get(3), obList.get(4), obList.get(5), obList.get(6)
                        , obList.get(7)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case 9:
                caller = Observable.merge(obList.get(0), obList.get(1)
                        , obList.get(2), obList.get(3), obList.get(4), obList.get(5), obList.get(6)
                        , obList.get(7), obList.get(8)).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            default:
                // An empty list yields a stream that completes immediately with no result.
                caller = Observable.merge(obList).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
        }
        return caller;
    }

}
