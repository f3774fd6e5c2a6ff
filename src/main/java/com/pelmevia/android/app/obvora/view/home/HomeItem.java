/*
 * Pairs a payload of any type with an int type code that tells HomeAdapter which layout and holder
 * draw it; the payload's class depends on the code, for example a String for the title codes and a
 * list of games for the grid rows.
 */
package com.pelmevia.android.app.obvora.view.home;

public class HomeItem<T> {
    /**
     * The codes must stay distinct: HomeAdapter uses them as case labels, and duplicate labels in
     * one switch do not compile.
     */
    public static final int TYPE_GAME_WITH_GIFT = 1;
    public static final int TYPE_GAME_FEATURE = 2;
    public static final int TYPE_TOPIC = 3;
    public static final int TYPE_GAME_NEW = 4;
    public static final int TYPE_GAME_HOT = 5;
    public static final int TYPE_GAME_ADVICE = 6;
    public static final int TYPE_GAME_SERVER = 7;
    public static final int TYPE_GAME_SLIDER = 8;
    public static final int TYPE_GAME_HEADER_SLIDER = 9;
    public static final int TYPE_GAME_PLAYING = 10;
    public static final int TYPE_LIST_LIST = 11;
    public static final int TYPE_GAME_TITLE_PLAYING = 17;
    public static final int TYPE_GAME_TITLE_FEATURE = 18;
    public static final int TYPE_GAME_TITLE_HOT = 19;
    public static final int TYPE_GAME_TITLE_NEW = 20;
    public static final int TYPE_GAME_TITLE_ADVICE = 21;
    public static final int TYPE_GAME_TITLE_SERVICES = 22;
    public static final int TYPE_HIDE_LIST_LIST = 23;

    int mType;
    T mData;

    /**
     * Note the argument order: data first, then type.
     */
    public HomeItem(T data, int type) {
        this.mType = type;
        this.mData = data;
    }

    public T getData() {
        return mData;
    }

    public int getType() {
        return mType;
    }
}
