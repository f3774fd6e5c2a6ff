/*
 * Image loading listener for one cartoon page. It shows the spinner while the image loads and
 * hides it on failure or completion. On completion it also has ImageLoadListener.fitWidth size the
 * view from the bitmap and the screen width.
 */
package com.obvora.platform.common;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 漫画图加载: 加载中显示进度圈, 完成后按屏幕宽度等比放大图片高度.
 */
class CartoonImageListener extends SimpleImageLoadingListener {

    private final CartoonPagerAdapter adapter;
    private final ProgressBar spinner;
    private final int screenWidth;

    CartoonImageListener(CartoonPagerAdapter adapter, ProgressBar spinner, int screenWidth) {
        this.adapter = adapter;
        this.spinner = spinner;
        this.screenWidth = screenWidth;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Hiding the spinner on failure too keeps it from spinning forever over a page whose image
        // never arrives.
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        spinner.setVisibility(View.GONE);
        ImageLoadListener.fitWidth(view, loadedImage, screenWidth);
    }
}
