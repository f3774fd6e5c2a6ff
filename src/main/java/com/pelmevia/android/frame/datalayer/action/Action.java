package com.pelmevia.android.frame.datalayer.action;

import com.pelmevia.android.frame.datalayer.exception.ActionException;

import java.io.IOException;

/**
 * One request. A Schedule runs start() on an IO thread, checks the result with throwIfException,
 * hands it to finish() (still on the IO thread, where results are cached) and then delivers it to
 * the CallBack on the main thread.
 */
public interface Action<T extends ActionEntity> {

    T start() throws IOException;

    void finish(T t) throws ActionException;
}
