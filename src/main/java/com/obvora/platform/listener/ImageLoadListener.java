/*
 * Fades an image in only the first time its address loads in this process; later loads of the same
 * address appear without animation.
 */
package com.obvora.platform.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 图片第一次显示时淡入, 之后 (已在缓存里) 直接显示.
 */
public class ImageLoadListener extends SimpleImageLoadingListener {

    /**
     * Shared by every instance and synchronized because loads can finish on different threads;
     * entries are never removed.
     */
    private static final Set<String> displayedImages = Collections.synchronizedSet(new HashSet<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null && view instanceof ImageView) {
            // add returns false for an address already seen, which skips the 500 ms fade.
            if (displayedImages.add(imageUri)) {
                FadeInBitmapDisplayer.animate(view, 500);
            }
        }
    }
}
