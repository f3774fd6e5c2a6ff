/*
 * Permission error in the data layer, built from a cause or a message like its ActionException
 * parent.
 */
package com.pelmevia.android.frame.datalayer.exception;

/**
 * 权限异常
 */
public class PermissionException extends ActionException {

    public PermissionException(Throwable throwable) {
        super(throwable);
    }

    public PermissionException(String detailMessage) {
        super(detailMessage);
    }

}
