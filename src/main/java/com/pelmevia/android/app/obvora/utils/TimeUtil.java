package com.pelmevia.android.app.obvora.utils;

/**
 * Time arithmetic.
 */
public class TimeUtil {

    /**
     * Whole hours from oldTime to newTime, both in milliseconds (as Date.getTime()).
     */
    public static long getDifferenceLong(long newTime, long oldTime) {
        return (newTime - oldTime) / (60 * 60 * 1000L);
    }
}
