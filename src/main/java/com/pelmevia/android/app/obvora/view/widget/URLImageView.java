package com.pelmevia.android.app.obvora.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.obvora.platform.R;

/**
 * ImageView that loads its picture from a url (Glide). The numbered variants differ in scaling
 * and in what shows while loading or after a failure.
 */
public class URLImageView extends ImageView {

    public URLImageView(Context context) {
        super(context);
    }

    public URLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public URLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * do not call this method.
     */
    @Override
    public final void setImageURI(Uri uri) {
        throw new RuntimeException("not support method.!");
    }

    private static String url(String uri) {
        return TextUtils.isEmpty(uri) ? "http://" : uri;
    }

    public void setImageURI(String uri) {
        Glide.with(RadishApplication.INST)
                .load(url(uri))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.color.app_theme_text_content_color)
                .error(R.color.app_theme_text_content_color)
                .into(this);
    }

    /**
     * Cropped to fill the view.
     */
    public void setImageURI2(String uri) {
        Glide.with(RadishApplication.INST)
                .load(url(uri))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.color.app_theme_text_content_color)
                .error(R.color.app_theme_text_content_color)
                .into(this);
    }

    /**
     * Whole picture, nothing behind it while loading (ads).
     */
    public void setImageURI3(String uri) {
        Glide.with(RadishApplication.INST)
                .load(url(uri))
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.color.touming)
                .error(R.color.touming)
                .into(this);
    }

    /**
     * Cropped to fill the view, nothing behind it while loading (backgrounds).
     */
    public void setImageURI5(String uri) {
        Glide.with(RadishApplication.INST)
                .load(url(uri))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.color.touming)
                .error(R.color.touming)
                .into(this);
    }

    /**
     * A user's picture: the default avatar while loading or when there is none.
     */
    public void setImageURIDefaultUser(String uri) {
        Glide.with(RadishApplication.INST)
                .load(url(uri))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.ic_avatar_logout)
                .error(R.drawable.ic_avatar_logout)
                .into(this);
    }

    /**
     * A user's avatar, cropped to fill the view; the default avatar when there is none.
     */
    public void setImageURIOfUserDefault(String uri) {
        Glide.with(RadishApplication.INST)
                .load(url(uri))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.ic_avatar_logout)
                .error(R.drawable.ic_avatar_logout)
                .into(this);
    }

    /**
     * The picture becomes the view's background (a recycled row drops its earlier request).
     */
    public void setBackgroundURI(String uri) {
        Glide.with(RadishApplication.INST)
                .load(url(uri))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new ViewTarget<URLImageView, Bitmap>(this) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), resource));
                    }
                });
    }

    /**
     * A drawable resource, cropped to fill the view.
     */
    public void setImageDrawable(int resId) {
        Glide.with(getContext())
                .load(resId)
                .centerCrop()
                .placeholder(R.color.app_theme_text_content_color)
                .error(R.color.app_theme_text_content_color)
                .into(this);
    }
}
