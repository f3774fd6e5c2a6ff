/*
 * Measures and empties the internal and external cache directories by walking them recursively. A
 * null or missing directory counts as zero bytes and is skipped when clearing, so a device with no
 * external cache directory still works.
 */
package com.pelmevia.android.app.obvora.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存 (内部与外部缓存目录) 的大小与清除.
 */
public class CacheUtil {

    /**
     * 缓存大小, 如 "0.00KB", "1.25MB".
     */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAppCache(Context context) {
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    /**
     * Picks the largest unit below 1024. For example, 1,310,720 bytes is 1280 KB, which is not
     * below 1024, so it becomes 1.25MB. Locale.US keeps the decimal separator a dot.
     */
    static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory cannot be read, and such a directory then adds
        // nothing to the total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Deletes what the directory holds, keeping the directory itself.
     */
    private static void clearDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A directory is emptied first because File.delete fails on a non-empty
                    // directory. Deletes that fail are ignored, so the cache may not end up fully
                    // empty.
                    clearDir(child);
                }
                child.delete();
            }
        }
    }
}
