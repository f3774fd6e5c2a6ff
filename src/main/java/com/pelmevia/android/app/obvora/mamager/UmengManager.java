/*
 * Routes app events to the Umeng SDK and decides who opens a tapped push. Pages announce
 * themselves through startActivityAction and are held only through weak references; the push
 * handler checks that list at delivery time. initPushService empties the list, so it has to run
 * before pages register. Otherwise those pages are forgotten and pushes go to the application. The
 * channel, the push flag, the alias and the page list are all shared through the singleton from
 * getInstance.
 */
package com.pelmevia.android.app.obvora.mamager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.sdk.event.PushEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.PushMessage;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 友盟统计、分享与推送的入口. 统计交给 MobclickAgent, 分享与第三方登录交给 UMShareAPI,
 * 推送交给 PushAgent: 打开的推送消息变成 PushEvent, 有页面时以 "umeng.push.pagetype.action"
 * 有序广播交给页面 (BaseActivity, 第一个收到的页面打开), 没有页面时和聊天推送交给 RadishApplication.pushAction.
 */
public class UmengManager {

    private static UmengManager sInstance;

    private String mChannel;
    private boolean mPushEnabled;
    private String mAlias;
    /**
     * 已创建、未销毁的页面; 页面创建时注册推送广播的接收者.
     */
    private final List<WeakReference<Activity>> mScreens = new ArrayList<>();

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
            // Bundle.getString returns null for a meta-data value that is not a string, such as an
            // appkey written as a plain number, which also leaves analytics unstarted.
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
        // Pages recorded before this call are forgotten, so hasScreen reports false until a page
        // calls startActivityAction again.
        mScreens.clear();
        PushAgent agent = PushAgent.getInstance(context);
        agent.setMessageHandler(new PushAgent.MessageHandler() {
            @Override
            public void handleMessage(Context context, PushMessage message) {
                // Every push the SDK delivers to this handler is routed by openPage.
                openPage(context, message);
            }
        });
        if (enable) {
            agent.enable();
        } else {
            agent.disable();
        }
    }

    private void openPage(Context context, PushMessage message) {
        Log.i("Obvora", "umeng push: " + message.title + " " + message.extra);
        PushEvent event = new PushEvent();
        // Keys absent from extra leave the matching PushEvent field null, so receivers must allow
        // for null values.
        event.setType(message.extra.get("type"));
        event.setItemId(message.extra.get("item_id"));
        event.setUrl(message.extra.get("url"));
        event.setPostId(message.extra.get("post_id"));
        event.setIsAtMe(message.extra.get("is_at_me"));
        event.setFromUserId(message.extra.get("from_user_id"));
        event.setNickName(message.extra.get("from_nickname"));
        // 聊天 (11) 只有 RadishApplication.pushAction 会打开, 有没有页面都交给它.
        if (hasScreen() && !"11".equals(event.getType())) {
            Intent intent = new Intent("umeng.push.pagetype.action");
            // setPackage keeps the broadcast inside this app. Because it is ordered, a receiver
            // can abort it, so only the first page to receive it opens the push.
            intent.setPackage(context.getPackageName());
            // The event is stored under the same string as the action, and receivers must read it
            // with that key.
            intent.putExtra("umeng.push.pagetype.action", event);
            context.sendOrderedBroadcast(intent, null);
        } else {
            RadishApplication.INST.pushAction(event);
        }
    }

    private boolean hasScreen() {
        boolean open = false;
        // An explicit Iterator allows removing collected or destroyed pages during the walk;
        // removing inside a for-each would throw ConcurrentModificationException.
        for (Iterator<WeakReference<Activity>> it = mScreens.iterator(); it.hasNext(); ) {
            Activity activity = it.next().get();
            if (activity == null || activity.isDestroyed()) {
                it.remove();
            } else {
                open = true;
            }
        }
        return open;
    }

    /**
     * 推送按用户 id 找到登录的用户.
     */
    public void setAlias(String alias) {
        // The alias is only stored here; it reappears in startActivityAction's log line.
        mAlias = alias;
        Log.i("Obvora", "umeng push alias = " + alias + " (push enabled = " + mPushEnabled + ")");
    }

    /**
     * 推送服务统计应用的每次启动, 并记下这个页面.
     */
    public void startActivityAction(Activity activity) {
        // Pages are never removed explicitly; weak references let them be collected, and hasScreen
        // drops the dead entries later.
        mScreens.add(new WeakReference<>(activity));
        Log.i("Obvora", "app start: " + activity.getClass().getSimpleName() + ", push alias = " + mAlias);
    }

    public void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public UMShareAPI getmShareAPI(Activity activity) {
        return UMShareAPI.get(activity);
    }
}
