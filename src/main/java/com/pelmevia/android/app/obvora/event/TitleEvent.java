/*
 * Event object holding one title string, set in the constructor and read through getTitle.
 */
package com.pelmevia.android.app.obvora.event;

/**
 * 网页标题改变.
 */
public class TitleEvent {

    String mTitle;

    public TitleEvent(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
