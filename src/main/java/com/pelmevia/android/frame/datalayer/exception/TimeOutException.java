/*
 * Network timeout error, built from a cause or message like ActionException.
 */
package com.pelmevia.android.frame.datalayer.exception;

/**
 * 
 * 网络超时异常
 * 
 */
public class TimeOutException extends ActionException {
    public TimeOutException(Throwable throwable) {
        super(throwable);
    }

    public TimeOutException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Reports the fixed timeout text whatever cause or message was given.
     */
    @Override
    public String getMessage() {
        return "网络连接超时， 请检查网络情况后重试.";
    }

}
