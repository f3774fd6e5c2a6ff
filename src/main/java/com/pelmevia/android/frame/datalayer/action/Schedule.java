package com.pelmevia.android.frame.datalayer.action;

import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.schedule.Contact;
import com.pelmevia.android.frame.datalayer.action.schedule.Default;
import com.pelmevia.android.frame.datalayer.action.schedule.Flat;
import com.pelmevia.android.frame.datalayer.action.schedule.Merge;
import com.pelmevia.android.frame.lifecycle.LifeCycleProvider;

import java.util.List;

import rx.Observable;

/**
 * Runs a list of actions and subscribes the CallBack to their results; with a provider, the
 * subscription ends with the provider's lifecycle.
 */
public interface Schedule {

    Schedule DEFAULT = new Default();
    Schedule FLAT = new Flat();
    Schedule MERGE = new Merge();
    Schedule CONTACT = new Contact();

    <T extends ActionEntity> Observable<T> call(List<Action> actionList, CallBack<T> callBack, LifeCycleProvider provider);
}
