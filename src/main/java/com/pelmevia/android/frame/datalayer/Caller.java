/*
 * Gathers one or two actions into a new list and passes it to a Schedule, together with the
 * CallBack and the provider given at construction; the single-action form always uses
 * Schedule.DEFAULT.
 */
package com.pelmevia.android.frame.datalayer;

import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.lifecycle.LifeCycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands actions to a Schedule. Without a LifeCycleProvider the calls run to their end.
 */
public class Caller implements Call {

    /**
     * May be null, and it is handed unchanged to every Schedule this caller runs.
     */
    private final LifeCycleProvider mProvider;

    public Caller() {
        this(null);
    }

    public Caller(LifeCycleProvider provider) {
        mProvider = provider;
    }

    @Override
    public <T extends ActionEntity> void call(List<Action> actionList, Schedule schedule, CallBack<T> callBack) {
        schedule.call(actionList, callBack, mProvider);
    }

    @Override
    public <T extends ActionEntity> void call(Action from, CallBack<T> callBack) {
        List<Action> actionList = new ArrayList<>();
        actionList.add(from);
        call(actionList, Schedule.DEFAULT, callBack);
    }

    @Override
    public <T extends ActionEntity> void call(Action from, Action to, Schedule schedule, CallBack<T> callBack) {
        // The from action goes first and the to action second, and the schedule receives them in
        // that order.
        List<Action> actionList = new ArrayList<>();
        actionList.add(from);
        actionList.add(to);
        call(actionList, schedule, callBack);
    }
}
