/*
 * Generic wrapper that pairs a data object with an int type code, so one home list can hold rows
 * of different kinds. The constants are those type codes: content kinds run from 1 to 9 and
 * section titles from 16 to 19.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

public class HomeItem<T> {

    public static final int TYPE_GAME_WITH_GIFT = 1;
    public static final int TYPE_GAME_FEATURE = 2;
    public static final int TYPE_TOPIC = 3;
    public static final int TYPE_GAME_NEW = 4;
    public static final int TYPE_GAME_HOT = 5;
    public static final int TYPE_GAME_ADVICE = 6;
    public static final int TYPE_GAME_SERVER = 7;
    public static final int TYPE_GAME_SLIDER = 8;
    public static final int TYPE_GAME_HEADER_SLIDER = 9;

    public static final int TYPE_GAME_TITLE_FEATURE = 16;
    public static final int TYPE_GAME_TITLE_HOT = 17;
    public static final int TYPE_GAME_TITLE_NEW = 18;
    public static final int TYPE_GAME_TITLE_ADVICE = 19;

    /**
     * Both fields are set only in the constructor, and nothing here changes them afterwards.
     */
    int mType;
    T mData;
    public HomeItem(T t,int type){
        mType = type;
        mData = t;
    }

    public T getData() {
        return mData;
    }
    public int getType() {
        return mType;
    }
}
