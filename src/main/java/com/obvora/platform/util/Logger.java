/*
 * Static logging front end: every method sends a priority, tag and message to write, which drops
 * anything below the level set by setLevel. Methods without a tag use the default tag.
 */
package com.obvora.platform.util;

import android.util.Log;

/**
 * 平台日志. setLevel 取 android.util.Log 的级别 (2 VERBOSE ... 6 ERROR), 低于该级别的日志不输出.
 */
public class Logger {

    private static final String DEFAULT_TAG = "ObvoRa";

    /**
     * VERBOSE by default, so everything is printed until setLevel raises it.
     */
    private static int level = Log.VERBOSE;

    public static void setLevel(int newLevel) {
        // setLevel(Log.WARN) drops DEBUG and INFO and keeps WARN and ERROR; any value above 6
        // silences every method here.
        level = newLevel;
    }

    private static void write(int priority, String tag, String msg) {
        if (priority >= level) {
            // String.valueOf turns a null message into the text "null", since Log.println does not
            // accept null.
            Log.println(priority, tag, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    /**
     * INFO on the default tag, the same as log and info(msg).
     */
    public static void print(String msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debugNoTag(String msg) {
        // DEBUG on the default tag, the same as debug(msg).
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void warn(String msg) {
        write(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(String tag, Throwable e) {
        // The whole stack trace goes out as one ERROR message; logException does the same.
        write(Log.ERROR, tag, Log.getStackTraceString(e));
    }

    public static void logException(String tag, Throwable e) {
        write(Log.ERROR, tag, Log.getStackTraceString(e));
    }
}
