/*
 * Base unchecked exception for the data layer, built from either a cause or a message.
 */
package com.pelmevia.android.frame.datalayer.exception;

/**
 * 
 * 网络异常
 * 
 */
public class ActionException extends RuntimeException {
    public ActionException(Throwable throwable) {
        super(throwable);
    }

    public ActionException(String detailMessage) {
        super(detailMessage);
    }
}
