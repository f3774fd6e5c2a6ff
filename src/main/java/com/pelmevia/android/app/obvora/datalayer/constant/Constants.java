/*
 * Declares fixed HTTP and H5 key strings and a platform channel string.
 */
package com.pelmevia.android.app.obvora.datalayer.constant;

public class Constants {
    public static final String APP_HTTP_KEY = "YOUR_APP_HTTP_KEY";
    public static final String APP_H5_KEY = "YOUR_APP_H5_KEY";
    public static final String APP_CHANNEL = "platId=12-extraChannel=";

}
