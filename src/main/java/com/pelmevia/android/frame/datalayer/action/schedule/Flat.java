/*
 * Chains actions with flatMap so each starts only after the one before it has emitted, and the
 * chain stops at the first failure. doJob wraps one action in a cold Observable that works on io
 * and observes on the main thread; call links these jobs and subscribes the callback. Only the
 * last action's entity reaches the callback, as each flatMap step replaces the previous result.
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
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Flat调度器 可以帮助你按顺序执行一组request,如果前一个request执行成功，则继续执行后一个request,直到中间某个失败或者执行完所有请求<br>
 * 请求结果在CallBack中得到并处理,如果等待过程中Activity被销毁，则取消等待
 */
public class Flat implements Schedule {
    @Override
    public <T extends ActionEntity> Observable<T> call(final List<Action> actionList, CallBack<T> callBack, LifeCycleProvider provider) {

        // The list must hold at least one action: an empty list throws IndexOutOfBoundsException
        // here, before any stream exists.
        Observable<T> flatJob = doJob(actionList.get(0));
        for(final Action action:actionList){
            // Compared by reference, so a later occurrence of the same instance as the first
            // element is skipped too.
            if (action!= actionList.get(0)) {
                flatJob = flatJob.flatMap(new Func1<T, Observable<? extends T>>() {
                    @Override
                    public Observable<T> call(T t) {
                        // The previous result t is ignored; with actions A, B and C the chain runs
                        // A, then B, then C, and callBack receives only C's entity.
                        return doJob(action);
                    }
                });
            }
        }
        if (provider!=null){
            flatJob = flatJob.compose(provider.bindToLifecycle());
        }

        flatJob.subscribe(callBack);

        return flatJob;
    }

    private <T extends ActionEntity> Observable<T> doJob(final Action<T> action){
        Observable<T> job =  Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    T t = action.start();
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
        });

        // Because of observeOn, the flatMap function runs on the main thread, and the next job's
        // subscribeOn moves its work back to io.
        job = job.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());


        return job;
    }




}
