/*
 * Event object holding one keyword string, set once in the constructor and read through
 * getKeyWord.
 */
package com.pelmevia.android.app.obvora.event;

/**
 * 搜索完成, 结果页按关键字刷新.
 */
public class KeyWorld {

    String mKeyWord;

    public KeyWorld(String keyWord) {
        this.mKeyWord = keyWord;
    }

    public String getKeyWord() {
        return mKeyWord;
    }
}
