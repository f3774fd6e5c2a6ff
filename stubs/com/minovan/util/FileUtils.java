// Stand-in for the Laya plugin SDK's file helpers (com.minovan.util; the SDK is served by no
// registry): the app's plugin folders, free space, and clearing a cache folder.
package com.minovan.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    public static String getFilesDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /** The folder name under parent, made when missing. */
    public static File createDir(String parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** files/plugins/<pluginName>/, made when missing, with a closing separator. */
    public static String getPluginDir(Context context, String pluginName) {
        File dir = createDir(createDir(getFilesDir(context), "plugins").getAbsolutePath(), pluginName);
        return dir.getAbsolutePath() + File.separator;
    }

    /** The bytes free on the storage that holds path. */
    public static long getSdcardFreeSpace(String path) {
        return new File(path).getUsableSpace();
    }

    /** Deletes everything inside the folder at path; the folder itself stays. */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                delAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
