/*
 * Downloads an update APK, named by its version, into the app's files directory and opens the
 * system installer on it. onStartCommand either installs a file already on disk or starts one
 * background thread. That thread streams the body to a ".tmp" file, renames it when complete, and
 * reports progress as DownloadEvents posted through EventBus on the main thread. The mDownloading
 * flag stops starts that arrive during a download from launching a second thread. When the
 * download ends, the service stops itself with the last start id it saw.
 */
package com.pelmevia.android.app.obvora.utils;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevia.android.app.obvora.datalayer.model.UploadApkModel;
import com.pelmevia.android.app.obvora.event.DownloadEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包 (extra "update_model" 的 download_url), 进度以 DownloadEvent 发到主线程,
 * 下载完成 (progress "100") 后打开安装界面. 已下载过的版本直接安装.
 */
public class DownloadService extends Service {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in onStartCommand and cleared by the main-thread runnable once download returns, whether
     * it succeeded or failed. While it is true, a new start only records its start id.
     */
    private volatile boolean mDownloading = false;
    /**
     * Holds the newest start id, so the stopSelf call made after a download matches the latest
     * start and the service stops.
     */
    private int mLastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        mLastStartId = startId;
        // Without the extra or its URL there is nothing to fetch, so this start is stopped at
        // once. START_NOT_STICKY means a killed service is not restarted with a null intent.
        final UploadApkModel model = intent == null ? null : (UploadApkModel) intent.getSerializableExtra("update_model");
        if (model == null || TextUtils.isEmpty(model.getDownload_url())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final File apk = apkFile(model);
        // In this code only the final rename gives a file this name, so an existing file is a
        // finished download. It is reported at "100" and installed without fetching again.
        if (apk.exists()) {
            String size = CacheUtil.formatSize(apk.length());
            post(new DownloadEvent(size, size, "100"));
            install(apk);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (!mDownloading) {
            mDownloading = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download(model.getDownload_url(), apk);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDownloading = false;
                            stopSelf(mLastStartId);
                        }
                    });
                }
            }, "apk-download").start();
        }
        return START_NOT_STICKY;
    }

    private File apkFile(UploadApkModel model) {
        File dir = new File(getFilesDir(), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // One name per version, for example version 2.1 gives obvora-2.1.apk, which makes the
        // exists() check work as a per-version cache.
        return new File(dir, "obvora-" + model.getVersion() + ".apk");
    }

    private void download(String url, final File apk) {
        File tmp = new File(apk.getAbsolutePath() + ".tmp");
        Response response = null;
        OutputStream out = null;
        try {
            response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the length is unknown. apkSize is then formatted from 0,
            // and every progress event reports 0 percent.
            long total = body.contentLength();
            String apkSize = CacheUtil.formatSize(Math.max(total, 0));
            InputStream in = body.byteStream();
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // "100" is kept for the finished file, so the running progress stops at 99.
                int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                // Events go out only when the whole percent changes, so a download sends at most
                // about a hundred of them rather than one per 8 KB read.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    post(new DownloadEvent(CacheUtil.formatSize(done), apkSize, String.valueOf(percent)));
                }
            }
            // Closed before the rename so all bytes are on disk; setting it to null keeps the
            // catch from closing it a second time.
            out.close();
            out = null;
            // Writing to .tmp and renaming means a partial file never has the final name that
            // onStartCommand looks for.
            if (!tmp.renameTo(apk)) {
                throw new IOException("cannot keep " + apk);
            }
            String size = CacheUtil.formatSize(apk.length());
            post(new DownloadEvent(size, size, "100"));
            // Handler posts run in order, so install runs on the main thread after the "100" event
            // has been delivered.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    install(apk);
                }
            });
        } catch (IOException e) {
            // Any IOException, including the one thrown above for a non-2xx status, deletes the
            // partial .tmp so the next attempt starts fresh, and shows a toast on the main thread.
            closeQuietly(out);
            tmp.delete();
            LogUtil.e("DownloadService: " + e.getMessage());
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DownloadService.this, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private static void closeQuietly(OutputStream out) {
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
        }
    }

    private void post(final DownloadEvent event) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        });
    }

    private void install(File apk) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Does nothing when no activity handles the package-archive type.
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
