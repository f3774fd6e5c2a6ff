/*
 * Sets up process-wide services when the app starts, and turns push events and URL events into
 * screen launches. onCreate first stores the instance in the static INST and then starts, in
 * order, the data layer, the push and analytics manager (fed a channel value read from the APK),
 * the X5 web engine, Fresco, a connectivity receiver, preferences, the file downloader and the
 * crash handler. The receiver forwards each connected NetworkInfo to the default EventBus.
 * pushAction maps a push type string to a MessageActivity launch, hands type "9" to openUrlEvent,
 * and for type "10" fetches today's prize pool before opening anything. openUrlEvent routes a URL
 * by whether it needs login and by what it matches.
 */
package com.pelmevia.android.app.obvora;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.PrizeAction;
import com.pelmevia.android.app.obvora.datalayer.model.PrizeModel;
import com.pelmevia.android.app.obvora.datalayer.tools.CampaignUtil;
import com.pelmevia.android.app.obvora.datalayer.tools.ChannelUtil;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.mamager.UmengManager;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.utils.BaseCrashHandler;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesHandler;
import com.pelmevia.android.app.obvora.view.BrowserActivity;
import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.GamePlayActivity;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;
import com.pelmevia.android.app.obvora.view.mine.msg.MessageActivity;
import com.pelmevia.android.frame.PelmeviaApplication;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.Caller;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.sdk.event.PushEvent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.obvora.platform.R;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.sdk.QbSdk;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RadishApplication extends PelmeviaApplication {

    /**
     * Holds the running instance, so code without a Context, such as the callbacks below, can
     * reach it; it stays null until onCreate runs.
     */
    public static RadishApplication INST;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files load
        // before anything uses them; it comes after super because it needs the base context.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any service starts, so every init call below and anything they trigger
        // see a non-null INST.
        INST = this;
        RadishDataLayer.init(INST);
        // A missing CHANNEL_OTHER key gives null, and that null is passed to initPlatformConfig
        // unchanged.
        Map<String, String> params = ChannelUtil.getChannelFromApk(this);
        UmengManager.getInstance().initPlatformConfig(INST, params.get(CampaignUtil.CHANNEL_OTHER));
        UmengManager.getInstance().initPushService(INST, true);
        initX5WebView();
        Fresco.initialize(this);
        registerNetReceiver();
        SharedPreferencesHandler.init(this);
        //初始化文件下载的上下文环境
        FileDownloader.init(getApplicationContext());

        //处理程序Crash
        BaseCrashHandler crashHandler = BaseCrashHandler.getInstance();
        // Installed last, so an exception thrown by an earlier step in onCreate happens before
        // this handler exists.
        crashHandler.init(this);
    }

    /**
     * 初始化x5内核加速
     */
    public void initX5WebView() {
        // Both callbacks only log; the isSuccess result is not used, so startup goes on whether
        // the X5 core loads or not.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isSuccess) {
                Log.d("app", "---x5內核初始化完成----- onViewInitFinished is " + isSuccess);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d("app", "---x5內核初始化完成----- onCoreInitFinished");
            }
        };
        // Uses the application context, so the engine setup keeps no reference to any activity.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * Listens for CONNECTIVITY_ACTION for the life of the process; it is called once, from
     * onCreate.
     */
    protected void registerNetReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkBroadcastReceiver, mFilter);
    }

    /**
     * Undoes registerNetReceiver and must follow it, because the platform throws
     * IllegalArgumentException when asked to unregister a receiver that is not registered.
     */
    protected void unRegisterNetReceiver() {
        if (mNetWorkBroadcastReceiver != null) {
            unregisterReceiver(mNetWorkBroadcastReceiver);
        }
    }

    /**
     * Created in a field initializer during construction, so it already exists when onCreate
     * registers it.
     */
    private BroadcastReceiver mNetWorkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A total loss of connectivity is only logged here; handling goes on to read the
            // network info below.
            if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                Log.i("NetMonitor", "netWork has lost");
            }
            // Reads the legacy EXTRA_NETWORK_INFO extra that comes with the broadcast and uses it
            // without a null check.
            NetworkInfo tmpInfo = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
            Log.i("NetMonitor", tmpInfo.toString() + " {isConnected = " + tmpInfo.isConnected() + "}");
            if (tmpInfo.isConnected()) {
                // Only connected states reach EventBus subscribers of NetworkInfo; disconnects are
                // logged and not posted.
                EventBus.getDefault().post(tmpInfo);
            }

        }
    };

    /**
     * A null event is ignored, and a type that matches no case does nothing. Every launch sets
     * FLAG_ACTIVITY_NEW_TASK because it starts from the application context rather than from an
     * activity. A null type makes the string switch throw NullPointerException, which the catch
     * below does not handle.
     */
    public void pushAction(PushEvent event) {
        if (event != null) {
            try {
                switch (event.getType()) {
                    case "1":
                        Intent intent1 = new Intent(this, MessageActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("UMENG_MESSAGE_PAGE_TYPE", event.getType());
                        intent1.putExtra("UMENG_MESSAGE_ITEM_ID", event.getItemId());
                        startActivity(intent1);
                        break;
                    case "11":
                        Intent intent11 = new Intent(this, MessageActivity.class);
                        intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent11.putExtra("UMENG_MESSAGE_PAGE_TYPE", event.getType());
                        intent11.putExtra("UMENG_MESSAGE_ITEM_ID", event.getItemId());
                        // Type 11 uses a fixed chat title and also passes the post id, the at-me
                        // flag and the sender's id and nickname.
                        intent11.putExtra("UMENG_MESSAGE_TITLE", "聊天");
                        intent11.putExtra("post_id", event.getPostId());
                        intent11.putExtra("is_at_me", event.getIsAtMe());
                        intent11.putExtra("from_user_id", event.getFromUserId());
                        intent11.putExtra("from_nickname", event.getNickName());
                        // putExtras merges this bundle into the same extras that putExtra filled,
                        // so its keys ("id", "show_title", "postComment") sit next to the UMENG_
                        // keys; the item id is stored under two keys.
                        Bundle bundle11 = new Bundle();
                        bundle11.putSerializable("id", event.getItemId());
                        bundle11.putSerializable("show_title", false);
                        bundle11.putSerializable("postComment", true);
                        intent11.putExtras(bundle11);
                        startActivity(intent11);
                        break;
                    case "3":
                        Intent intent3 = new Intent(this, MessageActivity.class);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent3.putExtra("UMENG_MESSAGE_PAGE_TYPE", event.getType());
                        intent3.putExtra("UMENG_MESSAGE_ITEM_ID", event.getItemId());
                        // getString can throw Resources.NotFoundException. It is caught below
                        // before startActivity runs, so that push opens nothing.
                        intent3.putExtra("UMENG_MESSAGE_TITLE", getString(R.string.detail_activity));
                        Bundle bundle3 = new Bundle();
                        bundle3.putSerializable("id", event.getItemId());
                        bundle3.putSerializable("title", getString(R.string.detail_activity));
                        intent3.putExtras(bundle3);
                        startActivity(intent3);
                        break;
                    case "4":
                        Intent intent4 = new Intent(this, MessageActivity.class);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent4.putExtra("UMENG_MESSAGE_PAGE_TYPE", event.getType());
                        intent4.putExtra("UMENG_MESSAGE_ITEM_ID", event.getItemId());
                        startActivity(intent4);
                        break;
                    case "5":
                        Intent intent5 = new Intent(this, MessageActivity.class);
                        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent5.putExtra("UMENG_MESSAGE_PAGE_TYPE", event.getType());
                        intent5.putExtra("UMENG_MESSAGE_ITEM_ID", event.getItemId());
                        // This title is the four-letter text "null", not a null reference.
                        intent5.putExtra("UMENG_MESSAGE_TITLE", "null");
                        Bundle bundle5 = new Bundle();
                        bundle5.putSerializable("id", event.getItemId());
                        bundle5.putSerializable("show_title", false);
                        intent5.putExtras(bundle5);
                        startActivity(intent5);
                        break;
                    case "6":
                        Intent intent6 = new Intent(this, MessageActivity.class);
                        intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent6.putExtra("UMENG_MESSAGE_PAGE_TYPE", event.getType());
                        intent6.putExtra("UMENG_MESSAGE_ITEM_ID", event.getItemId());
                        intent6.putExtra("UMENG_MESSAGE_TITLE", getResources().getString(R.string.community_girl));
                        Bundle bundle6 = new Bundle();
                        // This case stores values with putString, while the others use
                        // putSerializable; both put String objects in the bundle.
                        bundle6.putString("id", event.getItemId());
                        bundle6.putString("title", getResources().getString(R.string.community_girl));
                        intent6.putExtras(bundle6);
                        startActivity(intent6);
                        break;
                    case "7":
                        Intent intent7 = new Intent(this, MessageActivity.class);
                        intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent7.putExtra("UMENG_MESSAGE_PAGE_TYPE", event.getType());
                        intent7.putExtra("UMENG_MESSAGE_ITEM_ID", event.getItemId());
                        intent7.putExtra("UMENG_MESSAGE_TITLE", getResources().getString(R.string.game_strategy));
                        Bundle bundle7 = new Bundle();
                        bundle7.putSerializable("id", event.getItemId());
                        bundle7.putSerializable("title", getString(R.string.game_strategy));
                        bundle7.putSerializable("postComment", true);
                        intent7.putExtras(bundle7);
                        startActivity(intent7);
                        break;
                    case "8":
                        // Type 8 passes no item id, only a title and show_title true.
                        Intent intent8 = new Intent(this, MessageActivity.class);
                        intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent8.putExtra("UMENG_MESSAGE_PAGE_TYPE", event.getType());
                        intent8.putExtra("UMENG_MESSAGE_TITLE", getString(R.string.invite_home_title));
                        Bundle bundle8 = new Bundle();
                        bundle8.putSerializable("show_title", true);
                        bundle8.putSerializable("title", getResources().getString(R.string.invite_home_title));
                        intent8.putExtras(bundle8);
                        startActivity(intent8);
                        break;
                    case "9":
                        // Wraps the push URL in a UrlEvent and lets openUrlEvent pick the route.
                        openUrlEvent(new UrlEvent(event.getUrl(), true));
                        break;
                    case "10":
                        // The activity starts only from onSuccess, and only when the result code
                        // is 1 and the body is non-null. Code -2 shows an "activity ended" toast,
                        // and any other code does nothing.
                        Caller caller = new Caller();
                        //获取当前用户的今日奖池信息
                        caller.call(new PrizeAction(true), new CallBack<ActionEntity<PrizeModel>>() {
                            @Override
                            public void onSuccess(ActionEntity<PrizeModel> actionEntity) {
                                PrizeModel mPrizeModel = actionEntity.body();

                                if (actionEntity.getCode() == 1 && mPrizeModel != null) {
                                    Intent intent10 = new Intent(RadishApplication.this, MessageActivity.class);
                                    intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent10.putExtra("UMENG_MESSAGE_PAGE_TYPE", event.getType());
                                    Bundle bundle10 = new Bundle();
                                    // The PrizeModel goes into the bundle as a Serializable, so
                                    // the screen gets a copy and not the same object.
                                    bundle10.putSerializable("prize_of_day", mPrizeModel);
                                    bundle10.putSerializable("title", RadishApplication.getInstance().getResources().getString(R.string.prize_of_day));
                                    intent10.putExtras(bundle10);
                                    startActivity(intent10);
                                } else if (actionEntity.getCode() == -2) {
                                    Toast.makeText(RadishApplication.this, "活动已结束！", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFinish() {

                            }

                            // Errors are only logged here, with no toast, unlike the same fetch in
                            // openUrlEvent.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                            }
                        });
                        break;
                }
            } catch (Resources.NotFoundException e) {
                // Only Resources.NotFoundException is caught; it is logged with a banner and the
                // push is dropped.
                Log.e(INST.getClass().getName(), "-----------------------------------");
                Log.e(INST.getClass().getName(), "----------打开推送消息出错----------");
                Log.e(INST.getClass().getName(), "-----------------------------------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks one of four routes: login-required URLs, prize-pool URLs, the exact PROTOCOL URL, and
     * everything else to the browser screen. Only Resources.NotFoundException from the body is
     * caught at the outer level.
     */
    public void openUrlEvent(UrlEvent event) {
        try {
            //需要登录的单独处理
            if (event.isNeedLogin()) {
                // A null token counts as not logged in. Normally only the toast is shown; the app
                // is relaunched only when that toast throws.
                if (AccessToken.get() == null) {
                    try {
                        Toast.makeText(this, "您还未登陆！", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Fallback path: it tries the toast once more, then brings the app's own
                        // launcher activity to the front, each step in its own try so one failure
                        // does not stop the next.
                        try {
                            Toast.makeText(this, "您还未登陆！", Toast.LENGTH_SHORT).show();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        try {
                            Intent appIntent = new Intent("android.intent.action.MAIN");
                            appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // getLaunchIntentForPackage can return null; the NullPointerException
                            // that follows is caught by the catch below, which logs it.
                            ComponentName cn = getPackageManager()
                                    .getLaunchIntentForPackage(getPackageName()).getComponent();
                            appIntent.setComponent(cn);
                            // RESET_TASK_IF_NEEDED with NEW_TASK brings the existing task forward
                            // if there is one, instead of stacking a second launcher screen.
                            appIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(appIntent);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            Log.e("error", "回到app出错！");
                        }
                    }

                } else {
                    // When logged in, the URL is passed through AccessToken.merge before it is
                    // built into the PLAY_GAME bundle for the game screen.
                    GamePlayActivity.go(WebviewProvider.getFragment(), BundleProvider.PLAY_GAME.build(AccessToken.merge(event.getUrl())), event);
                }
            } else {
                //不需要登录的地址单独处理
                if (event.getUrl() != null && (event.getUrl().contains(Constants.M_PRIZE_URL_Lb) || event.getUrl().contains(Constants.M_PRIZE_URL_59))) {
                    Caller caller = new Caller();
                    //获取当前用户的今日奖池信息
                    caller.call(new PrizeAction(true), new CallBack<ActionEntity<PrizeModel>>() {
                        @Override
                        public void onSuccess(ActionEntity<PrizeModel> actionEntity) {
                            try {
                                PrizeModel mPrizeModel = actionEntity.body();

                                if (actionEntity.getCode() == 1 && mPrizeModel != null) {
                                    Intent intent10 = new Intent(RadishApplication.this, MessageActivity.class);
                                    intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent10.putExtra("UMENG_MESSAGE_PAGE_TYPE", "10");
                                    Bundle bundle10 = new Bundle();
                                    bundle10.putSerializable("prize_of_day", mPrizeModel);
                                    bundle10.putSerializable("title", RadishApplication.getInstance().getResources().getString(R.string.prize_of_day));
                                    intent10.putExtras(bundle10);
                                    startActivity(intent10);
                                } else if (actionEntity.getCode() == -2) {
                                    Toast.makeText(RadishApplication.this, "活动已结束！", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Resources.NotFoundException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            e.printStackTrace();
                            // Unlike the push path, a failed fetch here also shows the exception
                            // message in a toast.
                            Toast.makeText(RadishApplication.INST, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (!TextUtils.isEmpty(event.getUrl()) && event.getUrl().equals(Constants.PROTOCOL)) {
                    Bundle bundle = BundleProvider.URL.build(event.getUrl());
                    bundle.putSerializable("targetClazz", WebviewProvider.getFragment());
                    Intent intent10 = new Intent(this, ContainerActivity.class);
                    intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent10.putExtras(bundle);
                    startActivity(intent10);
                } else {
                    Bundle bundle = BundleProvider.URL.build(event.getUrl());
                    // TextUtils.equals is null-safe, so a null URL compared with a null platform
                    // value counts as a match and still gets the title.
                    if (TextUtils.equals(event.getUrl(), RadishDataLayer.getInstance().getPlatform().get13())) {
                        bundle.putString("title", getResources().getString(R.string.community_z13));
                    }
                    // Every URL not caught by the branches above, including a null one, goes to
                    // the browser screen with the bundle built from it.
                    BrowserActivity.go(WebviewProvider.getFragment(), bundle, event);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


}
