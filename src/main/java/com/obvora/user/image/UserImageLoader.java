/*
 * Shows a user avatar. The default image is set first, so it stays for an empty URL and shows
 * until a loaded image replaces it; a non-empty URL is loaded through Universal Image Loader.
 */
package com.obvora.user.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obvora.platform.util.StringUtils;

/**
 * 显示用户头像: 没有头像地址时显示默认图, 否则由 Universal Image Loader 加载.
 */
public class UserImageLoader {

    public static void display(ImageView view, String url, DisplayImageOptions options, int defaultRes) {
        view.setImageResource(defaultRes);
        if (StringUtils.isEmpty(url)) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        // Initializes lazily with the default configuration from the application context, so
        // callers need no setup beforehand.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
        }
        loader.displayImage(url, view, options);
    }

    /**
     * Same as display.
     */
    public static void displayImage(ImageView view, String url, DisplayImageOptions options, int defaultRes) {
        display(view, url, options, defaultRes);
    }
}
