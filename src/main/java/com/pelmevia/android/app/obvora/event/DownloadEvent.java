/*
 * Event object carrying three strings for one progress update: the downloaded size, the package
 * size and the progress. None of them are parsed or checked here.
 */
package com.pelmevia.android.app.obvora.event;

/**
 * 安装包下载进度. 大小为已格式化的文本, progress 为 0 - 100 的整数文本.
 */
public class DownloadEvent {

    String mDownSize;
    String mApkSize;
    String mProgress;

    public DownloadEvent(String downSize, String apkSize, String progress) {
        this.mDownSize = downSize;
        this.mApkSize = apkSize;
        this.mProgress = progress;
    }

    public String getDownSize() {
        return mDownSize;
    }

    public String getApkSize() {
        return mApkSize;
    }

    public String getProgress() {
        return mProgress;
    }
}
