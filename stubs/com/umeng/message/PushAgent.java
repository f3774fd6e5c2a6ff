// Stand-in for the Umeng push service (its SDK is not served on the registry). No push server can
// reach this device: a message comes from the host (the console's "push" command, or a test)
// through deliver(...), as if the user had opened its notification, and goes on the main thread to
// the handler that the app registered, while the app has push enabled.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {

    public interface MessageHandler {
        void handleMessage(Context context, PushMessage message);
    }

    private static PushAgent sInstance;

    private final Context mContext;
    private MessageHandler mHandler;
    private boolean mEnabled;

    private PushAgent(Context context) {
        mContext = context;
    }

    /**
     * The agent of this application; a new application (a new process) gets a new one.
     */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new PushAgent(app);
        }
        return sInstance;
    }

    public void setMessageHandler(MessageHandler handler) {
        mHandler = handler;
    }

    public void enable() {
        mEnabled = true;
    }

    public void disable() {
        mEnabled = false;
    }

    /**
     * Hands the message to the app's handler; false when push is off or no handler is registered.
     */
    public boolean deliver(final PushMessage message) {
        final MessageHandler handler = mHandler;
        if (!mEnabled || handler == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.handleMessage(mContext, message);
            }
        });
        return true;
    }
}
