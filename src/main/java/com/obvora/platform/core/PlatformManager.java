package com.obvora.platform.core;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obvora.platform.image.ImageOptionsFactory;

/**
 * 平台启动时的公共初始化: 图片加载器 (内存和磁盘缓存, 默认显示选项).
 */
public class PlatformManager {

    private static PlatformManager instance;

    public static synchronized PlatformManager getInstance() {
        if (instance == null) {
            instance = new PlatformManager();
        }
        return instance;
    }

    public void init(Application application) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(application)
                    .defaultDisplayImageOptions(ImageOptionsFactory.getDefaultOptions())
                    .diskCacheSize(50 * 1024 * 1024)
                    .build();
            ImageLoader.getInstance().init(config);
        }
    }
}
