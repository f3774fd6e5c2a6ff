/*
 * Event object holding one keyword string, set in the constructor and returned as is by
 * getKeyWord.
 */
package com.pelmevia.android.app.obvora.event;

/**
 * 点击热门搜索词或联想词.
 */
public class HotSearchEvent {

    String mKeyWord;

    public HotSearchEvent(String keyWord) {
        this.mKeyWord = keyWord;
    }

    public String getKeyWord() {
        return mKeyWord;
    }
}
