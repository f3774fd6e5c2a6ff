package com.pelmevia.android.app.obvora.view.comment.post;

import android.text.TextUtils;

/**
 * One cell of the composer's photo strip. A photo has type 2 and the path of its cropped file; the
 * "add" cell has the drawable id (R.drawable.ic_add) as its type and no path.
 */
public class PostImage {

    int mType;

    String mUrl;

    public PostImage(int drawableId) {
        mType = drawableId;
    }

    public PostImage(int type, String path) {
        mType = type;
        mUrl = path;
    }

    public int getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Same type and same path: a tapped cell removes the photo it shows from the composer's list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PostImage)) {
            return false;
        }
        PostImage other = (PostImage) o;
        return mType == other.mType && TextUtils.equals(mUrl, other.mUrl);
    }

    @Override
    public int hashCode() {
        return 31 * mType + (mUrl == null ? 0 : mUrl.hashCode());
    }
}
