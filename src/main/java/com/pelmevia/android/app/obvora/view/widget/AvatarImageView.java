package com.pelmevia.android.app.obvora.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvora.platform.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round avatar loaded from a url; remembers the url it shows.
 */
public class AvatarImageView extends CircleImageView {

    private String mImageUrl;

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageURI(String uri) {
        mImageUrl = uri;
        // CircleImageView cannot draw Glide's cross-fade, so the picture is set without animation.
        Glide.with(RadishApplication.INST)
                .load(TextUtils.isEmpty(uri) ? "http://" : uri)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.ic_avatar_logout)
                .error(R.drawable.ic_avatar_logout)
                .into(this);
    }

    /**
     * The url last given to setImageURI, or null.
     */
    public String getImageUrl() {
        return mImageUrl;
    }
}
