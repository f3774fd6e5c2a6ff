/*
 * Holds a single URL with a getter and a setter, and has no JSON or column mapping.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

public class Gift extends AbsModel {
    String mUrl;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
