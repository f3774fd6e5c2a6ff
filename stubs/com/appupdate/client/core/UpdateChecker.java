// Stand-in for the app-update library's checker (com.appupdate.client; no registry serves it).
// check(url, handler) fetches the update JSON from the url in the background:
//   {"versionCode": 3, "versionName": "2.1.0", "updateMessage": "...", "url": "http://.../app.apk"}
// (also accepted inside {"code": 0, "data": {...}}). When its versionCode is above the installed
// app's, the handler gets the update on the main thread; else it gets null. A result that arrives
// while the screen is paused waits for onResume.
package com.appupdate.client.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appupdate.client.core.handler.DefaultUpdateHandler;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateChecker {

    private static final String TAG = "UpdateChecker";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean paused;
    private Runnable pendingResult;

    UpdateChecker(Context context) {
        this.context = context;
    }

    public void check(final String url, final DefaultUpdateHandler handler) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject update = null;
                try {
                    update = newerVersion(fetch(url));
                } catch (Exception e) {
                    Log.w(TAG, "update check failed: " + url, e);
                }
                final JSONObject result = update;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(handler, result);
                    }
                });
            }
        }, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    public void onResume() {
        paused = false;
        if (pendingResult != null) {
            Runnable result = pendingResult;
            pendingResult = null;
            result.run();
        }
    }

    public void onPause() {
        paused = true;
    }

    private void deliver(final DefaultUpdateHandler handler, final JSONObject update) {
        Runnable result = new Runnable() {
            @Override
            public void run() {
                handler.onUpdateChecked(context, update);
            }
        };
        if (paused) {
            pendingResult = result;
        } else {
            result.run();
        }
    }

    /** The update when it is newer than the installed app, else null. */
    private JSONObject newerVersion(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            json = data;
        }
        int installed = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).versionCode;
        return json.optInt("versionCode", 0) > installed ? json : null;
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
