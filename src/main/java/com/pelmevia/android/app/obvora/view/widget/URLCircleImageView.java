/*
 * Circular avatar view that loads its image from a URL string through Picasso. It shows the same
 * avatar drawable while loading and on failure, and disables the Uri setter so callers use the
 * String form.
 */
package com.pelmevia.android.app.obvora.view.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.obvora.platform.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class URLCircleImageView extends CircleImageView {
    public URLCircleImageView(Context context) {
        super(context);
    }

    public URLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public URLCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always throws, so every image load must go through setImageURI(String).
     */
    @Override
    public final void setImageURI(Uri uri) {
        throw new RuntimeException("not support method.!");
    }

    public void setImageURI(String uri) {
        // Null or empty input becomes a bare scheme so Picasso still gets a non-empty path. The
        // placeholder and error drawable then stand in for the missing image.
        if (TextUtils.isEmpty(uri)) {
            uri = "http://";
        }
        Picasso.with(getContext())
                .load(uri)
                .placeholder(R.drawable.ic_avatar_logout)
                .error(R.drawable.ic_avatar_logout)
                .into(this);
    }

}
