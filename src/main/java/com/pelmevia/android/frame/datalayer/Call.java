package com.pelmevia.android.frame.datalayer;

import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.action.Schedule;

import java.util.List;

/**
 * Starts actions; results reach the CallBack on the main thread.
 */
public interface Call {

    <T extends ActionEntity> void call(List<Action> actionList, Schedule schedule, CallBack<T> callBack);

    /**
     * Runs the one action with Schedule.DEFAULT.
     */
    <T extends ActionEntity> void call(Action from, CallBack<T> callBack);

    <T extends ActionEntity> void call(Action from, Action to, Schedule schedule, CallBack<T> callBack);
}
