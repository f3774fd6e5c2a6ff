/*
 * Glide-backed image view whose loaders all apply GlideRoundTransform, use the application context
 * from RadishApplication.INST and cache source data on disk. The variants differ only in their
 * placeholder and error image (an avatar drawable, the theme text colour, or a resource the caller
 * passes) and in whether centerCrop is requested before the transform. The Uri form of setImageURI
 * is blocked, so callers must use these String overloads.
 */
package com.pelmevia.android.app.obvora.view.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.view.widget.glide.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvora.platform.R;

public class URLRoundedView extends ImageView {

    public URLRoundedView(Context context) {
        super(context);
    }

    public URLRoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public URLRoundedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * do not call this method.
     */
    @Override
    public final void setImageURI(Uri uri) {
        // The overloads that take a String are separate methods, so this final override does not
        // affect them.
        throw new RuntimeException("not support method.!");
    }

    public void setAvatarURI(String uri) {
        // Every loader replaces a null or empty uri with the same fixed string before calling
        // Glide.
        String url = TextUtils.isEmpty(uri) ? "http://" : uri;
        // Avatar variant: the same drawable is shown while loading and when the load fails.
        Glide.with(RadishApplication.INST)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideRoundTransform(getContext()))
                .placeholder(R.drawable.ic_avatar_fang)
                .error(R.drawable.ic_avatar_fang)
                .into(this);
    }


    public void setImageURI2(String uri) {
        String url = TextUtils.isEmpty(uri) ? "http://" : uri;
        // This request matches setImageURI(String) except for the centerCrop call.
        Glide.with(RadishApplication.INST)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideRoundTransform(getContext()))
                .placeholder(R.color.app_theme_text_content_color)
                .error(R.color.app_theme_text_content_color)
                .into(this);
    }

    public void setImageURI(String uri) {
        String url = TextUtils.isEmpty(uri) ? "http://" : uri;
        Glide.with(RadishApplication.INST)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideRoundTransform(getContext()))
                .placeholder(R.color.app_theme_text_content_color)
                .error(R.color.app_theme_text_content_color)
                .into(this);
    }


    /**
     * drawable is a resource id used for both the placeholder and the error image, so it must name
     * a drawable or colour resource.
     */
    public void setImageURI(String uri,int drawable) {
        String url = TextUtils.isEmpty(uri) ? "http://" : uri;
        Glide.with(RadishApplication.INST)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideRoundTransform(getContext()))
                .placeholder(drawable)
                .error(drawable)
                .into(this);
    }

    /**
     * Combines centerCrop with the caller's placeholder, matching setImageURI2(String) in every
     * other respect.
     */
    public void setImageURI2(String uri,int drawable) {
        String url = TextUtils.isEmpty(uri) ? "http://" : uri;
        Glide.with(RadishApplication.INST)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideRoundTransform(getContext()))
                .placeholder(drawable)
                .error(drawable)
                .into(this);
    }

}
