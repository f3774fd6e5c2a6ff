/*
 * Builds Universal Image Loader display options. They show one placeholder while loading, for an
 * empty address and on failure; cache in memory and on disk; follow EXIF orientation; and decode
 * as RGB_565. All the no-argument getters share one default instance, built on first use.
 */
package com.obvora.platform.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.obvora.platform.R;

/**
 * 图片加载 (Universal Image Loader) 的显示选项: 内存和磁盘缓存, 加载中, 空地址和失败时显示占位图.
 */
public class ImageOptionsFactory {

    private static DisplayImageOptions defaultOptions;

    /** 占位图为 stubRes 的选项. */
    public static DisplayImageOptions createOptions(int stubRes) {
        // RGB_565 uses two bytes per pixel instead of four and drops transparency.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(stubRes)
                .showImageForEmptyUri(stubRes)
                .showImageOnFail(stubRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Same as createOptions: builds a new options object on every call.
     */
    public static DisplayImageOptions create(int stubRes) {
        return createOptions(stubRes);
    }

    /** 默认占位图的选项, 全局共用一份. */
    public static DisplayImageOptions getDefaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = createOptions(R.drawable.icon_default);
        }
        return defaultOptions;
    }

    public static DisplayImageOptions getOptions() {
        return getDefaultOptions();
    }

    public static DisplayImageOptions getIconOptions() {
        return getDefaultOptions();
    }

    public static DisplayImageOptions createDefault() {
        return getDefaultOptions();
    }
}
