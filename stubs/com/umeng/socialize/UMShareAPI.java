// Stand-in for the Umeng Share SDK's UMShareAPI (share and third-party sign-in). No platform SDK or
// client app can be reached here: no platform counts as installed, sign-in answers that it is not
// available, and there is no stored sign-in to delete. Answers arrive on the main thread, as the
// SDK's do.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {

    static final String NOT_AVAILABLE = "（本机没有可用的分享与第三方登录服务）";

    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        answerNotAvailable(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        answerNotAvailable(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /**
     * Nothing was ever authorized here, so the deletion completes with no data.
     */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /**
     * No share or sign-in screen is ever opened, so no result belongs to this SDK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answerNotAvailable(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, action, new Throwable(NOT_AVAILABLE));
            }
        });
    }
}
