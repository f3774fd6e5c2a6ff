/*
 * Image view that loads a URL through Glide using the application-wide context from
 * RadishApplication.INST, so requests are not tied to an activity's lifecycle. Source data is
 * cached on disk, and a theme colour stands in while loading and on error.
 */
package com.pelmevia.android.app.obvora.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvora.platform.R;

public class URLImageViewGameInfo extends ImageView {

    public URLImageViewGameInfo(Context context) {
        super(context);
    }

    public URLImageViewGameInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public URLImageViewGameInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public URLImageViewGameInfo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * do not call this method.
     */
    @Override
    public final void setImageURI(Uri uri) {
        // The method is final and throws, so neither callers nor subclasses can skip setImageURL
        // by passing a Uri.
        throw new RuntimeException("not support method.!");
    }

    public void setImageURL(String uri) {
        // A null or empty input is replaced by a fixed string instead of being handed to Glide.
        String url = TextUtils.isEmpty(uri) ? "http://" : uri;
        Glide.with(RadishApplication.INST)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.color.app_theme_text_content_color)
                .error(R.color.app_theme_text_content_color)
                .into(this);
    }
}
