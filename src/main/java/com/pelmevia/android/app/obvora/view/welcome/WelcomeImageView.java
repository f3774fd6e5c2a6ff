/*
 * ImageView that loads its images through Glide, center-cropped, with a placeholder and an error
 * image. The Uri form of setImageURI is closed off and throws. Images come either from a drawable
 * resource id or from a url string plus a position, and the position picks the fallback image.
 */
package com.pelmevia.android.app.obvora.view.welcome;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvora.platform.R;

public class WelcomeImageView extends ImageView {

    public WelcomeImageView(Context context) {
        super(context);
    }

    public WelcomeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WelcomeImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void setImageURI(Uri url){
        throw  new RuntimeException("not support method.!");
    }

    public void setImageDrawable(int resId){
        // The placeholder and error image are both a theme color, so a failed resource load shows
        // that color.
        Glide.with(getContext()).load(resId).centerCrop().placeholder(R.color.app_theme_text_content_color).error(R.color.app_theme_text_content_color).into(this);
    }

    public void setImageURI(String url,int position){
        // A null or empty url becomes a bare scheme, so Glide still gets a non-empty address and
        // the err image covers the failed load.
        if(TextUtils.isEmpty(url)){
            url = "http://";
        }
        // The fallback is white for position 0 and bg_start_common for 1 to 3. Any other value
        // keeps bg_start. The activity passes 0, and intro pages pass their index plus one.
        int err = R.drawable.bg_start;
        switch (position){
            case 0:
                err = R.color.white;
                break;
            case 1:
                err = R.drawable.bg_start_common;
                break;
            case 2:
                err = R.drawable.bg_start_common;
                break;
            case 3:
                err = R.drawable.bg_start_common;
                break;
            default:break;
        }
        Glide.with(getContext()).load(url).centerCrop().placeholder(err).error(err).into(this);
    }

}
