package com.pelmevia.android.app.obvora.view.common.web;

/**
 * Something that loads a url in the current page (a web view, or its client).
 */
public interface URLLoader {

    void loadUrl(String url);
}
