package com.pelmevia.android.app.obvora.datalayer.constant;

/**
 * Keys for the network layer; AbsAction.getKey returns APP_HTTP_KEY for request signatures.
 */
public class HttpConstants {
    //http
    public static final String APP_HTTP_KEY = "YOUR_APP_HTTP_KEY";
    //h5
    public static final String APP_H5_KEY = "YOUR_APP_H5_KEY";



}
