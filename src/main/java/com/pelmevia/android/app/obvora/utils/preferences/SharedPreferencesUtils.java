/*
 * Static helpers for one app-private SharedPreferences file. Every getter and setter reopens it
 * through getVideoSP, and each setter writes one value and commits synchronously. saveArray and
 * getArray store a string list as a size entry plus one entry per index. Getters return the
 * caller's default when a key is absent.
 */
package com.pelmevia.android.app.obvora.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvora.platform.R;

import java.util.ArrayList;

/**
 * 本地保存相关
 */
public class SharedPreferencesUtils {
    /**
     * 得到保存数据的SharedPreferences
     */
    public static SharedPreferences getVideoSP(Context context) {
        // The file name is the app_name string resource resolved for the current configuration. A
        // change to that string, or a localized value of it, points every call at a different
        // file.
        return context.getSharedPreferences(context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
    }

    /**
     * 设置字符串的首选项的值.
     */
    public static void setSharedPreferencesToString(Context context, String key,
                                                    String vaule) {
        SharedPreferences.Editor editor = getVideoSP(context).edit();
        editor.putString(key, vaule);
        // commit writes to disk on the calling thread; its success result is discarded here and in
        // the other setters.
        editor.commit();
    }

    /**
     * 设置long整型的首选项的值.
     */
    public static void setSharedPreferencesToLong(Context context, String key,
                                                    long vaule) {
        SharedPreferences.Editor editor = getVideoSP(context).edit();
        editor.putLong(key, vaule);
        editor.commit();
    }

    /**
     * 设置布尔型的首选项的值
     */
    public static void setSharePreferencesToBoolean(Context context, String key,
                                                    boolean vaule) {
        SharedPreferences.Editor editor = getVideoSP(context).edit();
        editor.putBoolean(key, vaule);
        editor.commit();
    }

    /**
     * 获取布尔型的首选项的值, 默认为 true
     */
    public static boolean isSharePreferencesToBoolean(Context context, String key) {
        // An absent key reads as true, unlike getSharedPreferencesToBoolean, where the caller
        // chooses the default.
        return getVideoSP(context).getBoolean(key, true);

    }

    /**
     * 设置整型的首选项的值
     */
    public static void setSharePreferencesToInt(Context context, String key,
                                                int vaule) {
        SharedPreferences.Editor editor = getVideoSP(context).edit();
        editor.putInt(key, vaule);
        editor.commit();
    }


    /**
     * 获取整型的首选项的值
     */
    public static int getSharedPreferencesToInt(Context context, String key,
                                                int defValue) {
        return getVideoSP(context).getInt(key, defValue);
    }

    /**
     * 获取字符串的首选项的值
     */
    public static String getSharedPreferencesToString(Context context,
                                                      String key, String defValue) {
        return getVideoSP(context).getString(key, defValue);
    }

    /**
     * 获取long整型的首选项的值
     */
    public static long getSharedPreferencesToLong(Context context,
                                                      String key, long defValue) {
        return getVideoSP(context).getLong(key, defValue);
    }


    /**
     * 获取布尔型的首选项的值
     */
    public static boolean getSharedPreferencesToBoolean(Context context,
                                                        String key, boolean defValue) {
        return getVideoSP(context).getBoolean(key, defValue);
    }


    /**
     * 保存ArrayList<String>
     */
    public static boolean saveArray(Context context, String key,
                                    ArrayList<String> aList) {

        SharedPreferences.Editor editor = getVideoSP(context).edit();
        // Layout example: key "tags" with ["a","b"] writes tags_size=2, tags_0="a" and tags_1="b".
        // A null list throws here before anything is written.
        editor.putInt(key + "_size", aList.size());

        for (int i = 0; i < aList.size(); i++) {
            editor.remove(key + "_" + i);
            editor.putString(key + "_" + i, aList.get(i));
        }
        // Saving a shorter list later leaves old higher-index entries in the file. getArray reads
        // only up to the stored size, so they never come back. Returns whether the commit
        // succeeded.
        return editor.commit();
    }

    /**
     * 获取ArrayList<String>
     */
    public static ArrayList<String> getArray(Context context, String key) {
        SharedPreferences mSharedPreference = getVideoSP(context);
        ArrayList<String> aList = new ArrayList<String>();

        // No saved size reads as 0, giving an empty list; an index with no string yields a null
        // element.
        int size = mSharedPreference.getInt(key + "_size", 0);

        for (int i = 0; i < size; i++) {
            aList.add(mSharedPreference.getString(key + "_" + i, null));
        }
        return aList;
    }
}
