/*
 * Connection-failure error, distinct from a timeout, whose getMessage reports the text stored in
 * NETWORK_ERROR.
 */
package com.pelmevia.android.frame.datalayer.exception;

/**
 * 网络连接失败(非超时)
 */
public class NetworkException extends ActionException {

    String NETWORK_ERROR="网络连接失败， 请检查网络情况.";
    
    public NetworkException(String detailMessage) {
        super("网络连接失败， 请检查网络情况.");
    }
    
    @Override
    public String getMessage() {
        return NETWORK_ERROR;
    }
}
