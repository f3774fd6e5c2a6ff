package com.pelmevia.android.app.obvora.mamager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

/**
 * 友盟统计、分享与推送的入口. 统计交给 MobclickAgent, 分享与第三方登录交给 UMShareAPI.
 * 本机没有友盟推送服务, 推送的开关与别名只记在这里.
 */
public class UmengManager {

    private static UmengManager sInstance;

    private String mChannel;
    private boolean mPushEnabled;
    private String mAlias;

    public static synchronized UmengManager getInstance() {
        if (sInstance == null) {
            sInstance = new UmengManager();
        }
        return sInstance;
    }

    /**
     * 统计按清单中的 UMENG_APPKEY 与这里的渠道启动; 清单里没有 appkey 时不启动统计.
     */
    public void initPlatformConfig(Context context, String channel) {
        mChannel = channel;
        String appKey = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                appKey = info.metaData.getString("UMENG_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("Obvora", "umeng appkey not readable", e);
        }
        if (!TextUtils.isEmpty(appKey)) {
            MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context, appKey, mChannel));
        }
    }

    public void initPushService(Context context, boolean enable) {
        mPushEnabled = enable;
        Log.i("Obvora", "umeng push enabled = " + enable + ", no push service on this device");
    }

    /**
     * 推送按用户 id 找到登录的用户.
     */
    public void setAlias(String alias) {
        mAlias = alias;
        Log.i("Obvora", "umeng push alias = " + alias + " (push enabled = " + mPushEnabled + ")");
    }

    /**
     * 推送服务统计应用的每次启动; 本机没有推送服务, 只写日志.
     */
    public void startActivityAction(Activity activity) {
        Log.i("Obvora", "app start: " + activity.getClass().getSimpleName() + ", push alias = " + mAlias);
    }

    public void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public UMShareAPI getmShareAPI(Activity activity) {
        return UMShareAPI.get(activity);
    }
}
