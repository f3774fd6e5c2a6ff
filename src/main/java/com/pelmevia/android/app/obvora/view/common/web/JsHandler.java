/*
 * Hops each refresh request from the page onto the main thread, fetches the user info again and,
 * on success, broadcasts ACTION_REFRESH_INTEGRAL from the hosting activity. The host must call
 * onStop when the page leaves; from then on, queued and running refreshes end without a broadcast.
 */
package com.pelmevia.android.app.obvora.view.common.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.pelmevia.android.app.obvora.datalayer.actions.GetUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.frame.datalayer.Caller;

/**
 * 网页调用原生的接口, 以 "JsHandler" 注册到 WebView.
 * refreshIntegral(): 网页里积分变化后, 重新取用户信息并广播 "JavascriptInterface_refreshIntegral",
 * 我的页面据此刷新积分.
 */
public class JsHandler {

    public static final String ACTION_REFRESH_INTEGRAL = "JavascriptInterface_refreshIntegral";

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStopped = false;

    public JsHandler(Activity activity) {
        this.mActivity = activity;
    }

    @JavascriptInterface
    public void refreshIntegral() {
        // JavaScript calls arrive on a background thread; the request starts on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Catches calls the page makes after onStop, which were posted after the queue was
                // cleared.
                if (mStopped) {
                    return;
                }
                new Caller().call(new GetUserInfoAction(), new SimpleAction.SimpleCallback() {
                    @Override
                    public void onSuccess(Object data, BaseEntity entity) {
                        // The request can finish after onStop, so the flag is read again before
                        // broadcasting.
                        if (!mStopped) {
                            mActivity.sendBroadcast(new Intent(ACTION_REFRESH_INTEGRAL));
                        }
                    }
                });
            }
        });
    }

    /**
     * The page is going away: pending calls from it are dropped.
     */
    public void onStop() {
        mStopped = true;
        // A null token removes every queued runnable of this handler, so refreshes that have not
        // started are dropped.
        mHandler.removeCallbacksAndMessages(null);
    }
}
