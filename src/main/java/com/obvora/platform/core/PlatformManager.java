/*
 * Sets up the shared image loader once per process. It applies the default display options from
 * the options factory, a 50 MB disk cache, and a downloader that passes each image address through
 * GameRequest.resolve before fetching it.
 */
package com.obvora.platform.core;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.net.GameRequest;

import java.io.IOException;
import java.io.InputStream;

/**
 * 平台启动时的公共初始化: 图片加载器 (内存和磁盘缓存, 默认显示选项; 图片地址同请求一样经
 * GameRequest.resolve).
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
        // The image loader is a process-wide singleton, so this check makes any init call after
        // the first one do nothing.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(application)
                    .defaultDisplayImageOptions(ImageOptionsFactory.getDefaultOptions())
                    .diskCacheSize(50 * 1024 * 1024)
                    .imageDownloader(new BaseImageDownloader(application) {
                        @Override
                        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                            // Only network fetches are rewritten; the base downloader handles
                            // other schemes, such as files or assets, as before.
                            return super.getStreamFromNetwork(GameRequest.resolve(imageUri), extra);
                        }
                    })
                    .build();
            ImageLoader.getInstance().init(config);
        }
    }
}
