/*
 * A lazily created single instance fetches the shared configuration on each init call and stores
 * the parsed reply in config. On failure it only writes a log line, so any value loaded earlier is
 * kept.
 */
package com.obvora.platform.config;

import android.content.Context;

import com.obvora.platform.bean.ConfigInfo;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.Logger;

/**
 * 平台的奖励配置: init 时从服务器取一次 (回复的 data 读成 ConfigInfo) 并保留.
 */
public class ConfigManager {

    private static final String CONFIG_URL = "http://www.gamehub.example/app/config/common.json";

    private static ConfigManager instance;

    /**
     * Stays null until a successful reply arrives, and each later successful init replaces it.
     */
    private ConfigInfo config;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void init(Context context) {
        GameRequest.request(CONFIG_URL, new GameRequest.LoadingViewReponse() {
            @Override
            public void onStartLoading() {
            }

            @Override
            public void newHandleStringData(Object data, String content) {
                // The reply object is cast straight to ConfigInfo, so the request layer must
                // deliver that type for this address.
                config = (ConfigInfo) data;
            }

            @Override
            public void newHandleOnFailedData(String content) {
                Logger.warn("ConfigManager", "config not loaded: " + content);
            }
        });
    }
}
