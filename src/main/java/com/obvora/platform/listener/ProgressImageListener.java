/*
 * Shows the given spinner when an image load starts and hides it when the load completes, fails or
 * is cancelled. The spinner may be null, and then every callback does nothing.
 */
package com.obvora.platform.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载时显示进度圈, 加载完成或失败后隐藏.
 */
public class ProgressImageListener extends SimpleImageLoadingListener {

    private final ProgressBar spinner;

    public ProgressImageListener(ProgressBar spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (spinner != null) {
            // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }
}
