package com.minovan.download;

/**
 * 插件下载的进度回调 (DownloadProxy.prepare / prepareDownload).
 */
public interface IDownloadSessionListener {

    /** 需要下载: 空间足够, 可以开始 */
    void onDownloadStart();

    /** 又收到 bytes 个字节 */
    void onDownloadProgress(int bytes);

    /** 插件已下载解压好, 或本地已是最新版本 */
    void onDownloadSuccessed();

    /** 取不到最新版本信息, 磁盘空间不足, 或下载解压失败 */
    void onDownloadFailed();
}
