package com.pelmevia.android.frame.datalayer.action;

import java.io.Serializable;

/**
 * Result of an Action: a code and message from the server, and the body.
 */
public abstract class ActionEntity<T> implements Serializable {

    public abstract int getCode();

    public abstract String getMessage();

    /**
     * Throws when the result is an error, so the schedule sends it to CallBack.onError.
     */
    public abstract void throwIfException();

    public abstract T body();
}
