/*
 * Installs itself as the process-wide uncaught exception handler and remembers the handler it
 * replaced. On a crash it writes the thread name and stack trace to a timestamped file under
 * filesDir/crash, then passes the exception on. init must run first: it sets the log directory and
 * performs the install, and save does nothing without a directory.
 */
package com.pelmevia.android.app.obvora.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常: 把异常写进应用目录下的 crash/ 日志文件, 再交给原来的处理者 (结束进程).
 */
public class BaseCrashHandler implements Thread.UncaughtExceptionHandler {

    private static BaseCrashHandler sInstance;

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private File mLogDir;

    public static synchronized BaseCrashHandler getInstance() {
        if (sInstance == null) {
            sInstance = new BaseCrashHandler();
        }
        return sInstance;
    }

    public void init(Context context) {
        mLogDir = new File(context.getFilesDir(), "crash");
        // This guard stops a second init from recording this instance as the previous handler,
        // which would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        save(thread, ex);
        // With no earlier handler, the exception goes no further than the log file.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void save(Thread thread, Throwable ex) {
        if (mLogDir == null || (!mLogDir.exists() && !mLogDir.mkdirs())) {
            return;
        }
        // File names have one-second resolution, and FileWriter truncates, so two crashes within
        // the same second leave only the later trace.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        File file = new File(mLogDir, "crash-" + time + ".log");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(file));
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (IOException e) {
            LogUtil.e("crash log not written: " + e.getMessage());
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
