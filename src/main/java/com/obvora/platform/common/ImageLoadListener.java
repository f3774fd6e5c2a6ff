/*
 * Once an image finishes loading, sizes its view to the screen width and sets a height that keeps
 * the image's aspect ratio.
 */
package com.obvora.platform.common;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 笑话配图加载完成后, 按屏幕宽度等比设定图片高度.
 */
class ImageLoadListener extends SimpleImageLoadingListener {

    private final JokesPagerAdapter adapter;
    private final int screenWidth;

    ImageLoadListener(JokesPagerAdapter adapter, int screenWidth) {
        this.adapter = adapter;
        this.screenWidth = screenWidth;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        fitWidth(view, loadedImage, screenWidth);
    }

    /** 视图宽为 width, 高按图片比例. */
    static void fitWidth(View view, Bitmap image, int width) {
        // Leaves the layout unchanged if the view or image is null; the zero-width check also
        // prevents the division by zero below.
        if (view == null || image == null || image.getWidth() == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = width;
            // Multiplying before dividing keeps integer precision: with width 1080 and a 400x300
            // image, the height is 1080*300/400 = 810.
            lp.height = width * image.getHeight() / image.getWidth();
            view.setLayoutParams(lp);
        }
    }
}
