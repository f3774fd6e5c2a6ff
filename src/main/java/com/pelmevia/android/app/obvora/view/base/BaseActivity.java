/*
 * Routes app-wide EventBus events and push messages to screens, dialogs, server actions or
 * keyboard changes. While resumed, this screen is subscribed to the default bus, and its handlers
 * turn URL, game-detail, search, statistics, VIP, task and keyboard events into that work. Most
 * fragment pages open by putting the fragment class into a Bundle under "targetClazz" and
 * launching ContainerActivity; game and browser pages go through GamePlayActivity and
 * BrowserActivity instead. A broadcast receiver is registered after creation and unregistered in
 * onDestroy; it passes push payloads to pushAction, whose type codes pick the destination. Paths
 * that need login ask for LoginDialogFragment first.
 */
package com.pelmevia.android.app.obvora.view.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.callback.OnDismissListener;
import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.ClickRemindAction;
import com.pelmevia.android.app.obvora.datalayer.actions.PrizeAction;
import com.pelmevia.android.app.obvora.datalayer.actions.StatisticsAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.event.AccessTokenException;
import com.pelmevia.android.app.obvora.datalayer.event.TaskEvent;
import com.pelmevia.android.app.obvora.datalayer.event.UpdateIntegralEvent;
import com.pelmevia.android.app.obvora.datalayer.event.UserVipLevelChanged;
import com.pelmevia.android.app.obvora.datalayer.model.PrizeModel;
import com.pelmevia.android.app.obvora.datalayer.model.TaskItem;
import com.pelmevia.android.app.obvora.event.GameDetailEvent;
import com.pelmevia.android.app.obvora.event.HideKeyboardEvent;
import com.pelmevia.android.app.obvora.event.SearchEvent;
import com.pelmevia.android.app.obvora.event.StatisticsEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.mamager.AppManager;
import com.pelmevia.android.app.obvora.mamager.UmengManager;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.BrowserActivity;
import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.GamePlayActivity;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.SysWebViewActivity;
import com.pelmevia.android.app.obvora.view.common.dialog.LoadingDialogFragment;
import com.pelmevia.android.app.obvora.view.common.dialog.VipNotifyDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;
import com.pelmevia.android.app.obvora.view.community.act.ActivityDetailFragment;
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailFragment;
import com.pelmevia.android.app.obvora.view.game.detail.GameDetailFragment;
import com.pelmevia.android.app.obvora.view.game.strategy.StrategyDetailFragment;
import com.pelmevia.android.app.obvora.view.invite.InviteFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.mine.msg.MessageActivity;
import com.pelmevia.android.app.obvora.view.mine.prize.PrizeFragment;
import com.pelmevia.android.app.obvora.view.mine.task.TaskDialogFragment;
import com.pelmevia.android.app.obvora.view.mine.task.TaskHideDialogFragment;
import com.pelmevia.android.app.obvora.view.news.NewsInfoFragment;
import com.pelmevia.android.app.obvora.view.search.SearchFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator;
import com.pelmevia.android.frame.view.navigator.DialogFragmentNavigator;
import com.pelmevia.android.sdk.event.PushEvent;
import com.pelmevia.app.AbsActivity;
import com.pelmevia.app.AbsDialogFragment;
import com.obvora.platform.R;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AbsActivity {

    /**
     * Listens for the push-open broadcast set up in afterActivityCreate; the PushEvent arrives as
     * a Serializable extra under the same action string that the filter uses.
     */
    private BroadcastReceiver mPushOpenPageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the extra is absent, data is null and pushAction returns without doing anything.
            PushEvent data = (PushEvent) intent.getSerializableExtra("umeng.push.pagetype.action");
            // Each open screen has this receiver: the first one opens the page, once.
            abortBroadcast();
            pushAction(data);
        }
    };


    /**
     * Opens a fragment page inside ContainerActivity, with the fragment class carried under
     * "targetClazz". A null bundle is replaced by a new empty one. A caller's bundle is changed in
     * place, so the key stays in it if the caller reuses it.
     */
    public void start(Activity activity, Class<? extends Fragment> clazz, Bundle value) {
        ActivityNavigator activityNavigator = new ActivityNavigator(activity);
        if (value == null) {
            value = new Bundle();
        }
        value.putSerializable("targetClazz", clazz);
        activityNavigator.to(ContainerActivity.class).with(value).go();

    }

    /**
     * Static so that OpenGameListener, which holds no activity, can launch a game; the whole
     * launch is handed to GamePlayActivity.go.
     */
    public static void start2(Class<? extends Fragment> clazz, Bundle value, UrlEvent url) {
        GamePlayActivity.go(clazz, value, url);
    }


    /**
     * General web pages from openUrlEvent open through here; only the mall page uses
     * startBrowser2, which calls go2 instead of go.
     */
    public static void startBrowser(Class<? extends Fragment> clazz, Bundle value, UrlEvent url) {
        BrowserActivity.go(clazz, value, url);
    }

    public static void startBrowser2(Class<? extends Fragment> clazz, Bundle value, UrlEvent url) {
        BrowserActivity.go2(clazz, value, url);
    }

    /**
     * Works on the FragmentManager the caller passes, not on getSupportFragmentManager as the
     * loading helpers below do.
     */
    protected void toggle(Class<? extends AbsDialogFragment> target, FragmentManager fm, Bundle bundle) {
        DialogFragmentNavigator navigator = new DialogFragmentNavigator(fm);
        navigator.to(target).with(bundle).toggle();
    }

    /**
     * The message is stored as a Serializable under "message". showLoading, updateLoading and
     * hideLoading all find LoadingDialogFragment by its class through the support fragment
     * manager.
     */
    protected void showLoading(String message) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("message", message);
        DialogFragmentNavigator navigator = new DialogFragmentNavigator(getSupportFragmentManager());
        navigator.to(LoadingDialogFragment.class).with(bundle).go();
    }

    /**
     * Builds a new navigator to look up the loading dialog and change its text. If
     * getDialogFragment returns null or another type, the exception is caught and the call does
     * nothing.
     */
    protected void updateLoading(String message) {
        try {
            DialogFragmentNavigator navigator = new DialogFragmentNavigator(getSupportFragmentManager());
            navigator.to(LoadingDialogFragment.class);
            ((LoadingDialogFragment) navigator.getDialogFragment()).setMsg(message);
        } catch (Exception e) {

        }
    }

    protected void hideLoading() {
        DialogFragmentNavigator navigator = new DialogFragmentNavigator(getSupportFragmentManager());
        navigator.to(LoadingDialogFragment.class).finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus throws on a second register without an unregister, so this call must stay
        // paired with the unregister in onPause. Subscriber methods therefore receive events only
        // between resume and pause.
        EventBus.getDefault().register(this);
        MobclickAgent.onResume(this);

        //判断app是否在前台
        if (AppManager.getInstance().isAppOnForeground(BaseActivity.this)) {
            // Runs on every resume of any subclass while the app is in the foreground, so
            // regReceiver is called once per resume; onStop calls it as well when the app has gone
            // to the background.
            AppManager.getInstance().regReceiver();
            Log.i("Obvora", "----------------------进前台----------------------");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccessTokenException(AccessTokenException data) {
        LogUtil.i("账号异常，收到重新登录请求...");
        RadishDataLayer.getInstance().clearUser();
        if (!AccessTokenException.LOGIN) {
            AccessTokenException.LOGIN = true;
            // new Handler() binds to the looper of the current thread, and ThreadMode.MAIN makes
            // that the main looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        start(LoginDialogFragment.class, getSupportFragmentManager());
                        Toast.makeText(BaseActivity.this, "您的账号已经在异地登录，请重新登录..", Toast.LENGTH_LONG).show();
                        LogUtil.i("账号异常，正在重新登录...");
                    } catch (Exception e) {

                    }
                }
            }, 300);

        }


    }

    @Subscribe
    public void openUrlEvent(final UrlEvent event) {
        LogUtil.i("BaseActivity--openUrlEvent--url:" + event.getUrl());
        // Matches substrings, so any URL that contains either prize constant takes this branch.
        if (event.getUrl() != null && (event.getUrl().contains(Constants.M_PRIZE_URL_Lb) || event.getUrl().contains(Constants.M_PRIZE_URL_59))) {
            call(new PrizeAction(true), new CallBack<ActionEntity<PrizeModel>>() {
                @Override
                public void onSuccess(ActionEntity<PrizeModel> actionEntity) {
                    PrizeModel mPrizeModel = actionEntity.body();
                    // Code 1 with a body: type "0" opens the daily prize fragment, type "1" opens
                    // draw_url in SysWebViewActivity with no margin, and other types do nothing.
                    // Code -2 shows an "ended" toast; any other code is silent.
                    if (actionEntity.getCode() == 1 && mPrizeModel != null) {

                        if ("0".equals(mPrizeModel.getType())) {
                            //负责跳转
                            start(BaseActivity.this, PrizeFragment.class, BundleProvider.PRIZE_OF_DAY.build(mPrizeModel));
                        } else if ("1".equals(mPrizeModel.getType())) {
                            //负责跳转
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("webUrl", mPrizeModel.getDraw_url());
                            bundle.putSerializable("margin", false);
                            bundle.putSerializable("title", BaseActivity.this.getString(R.string.red_prize));
                            ActivityNavigator navigator = new ActivityNavigator(BaseActivity.this);
                            navigator.to(SysWebViewActivity.class).with(bundle).go();
                        }

                    } else if (actionEntity.getCode() == -2) {
                        Toast.makeText(BaseActivity.this, "活动已结束！", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFinish() {


                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.printStackTrace();
                    // Shows the raw exception message to the user; the push path in pushAction
                    // only logs it.
                    Toast.makeText(BaseActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (event.isNeedLogin() || event.isGame()) {

            // A null token means no one is logged in. The OpenGameListener stored under "dismiss"
            // retries the game launch when the login dialog closes.
            if (AccessToken.get() == null) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dismiss", new OpenGameListener(event));
                    start(LoginDialogFragment.class, getSupportFragmentManager(), bundle);
                    LogUtil.i(BaseActivity.class, "弹出登录窗001");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "您还未登陆！", Toast.LENGTH_SHORT).show();
                    // If the login dialog can't be started, this builds a launcher-style
                    // ACTION_MAIN intent from the package name and getLocalClassName(), with
                    // NEW_TASK and RESET_TASK_IF_NEEDED set, and starts it.
                    try {
                        final Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setComponent(new ComponentName(this.getPackageName(), this.getLocalClassName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        this.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e("error", "回到app出错！");
                    }
                }
            } else {
                // Logged in: the URL is passed through AccessToken.merge before PLAY_GAME packs it
                // into the bundle for the game player.
                start2(WebviewProvider.getFragment(), BundleProvider.PLAY_GAME.build(AccessToken.merge(event.getUrl())), event);

            }

        } else {
            // An exact match on Constants.PROTOCOL opens the page in ContainerActivity rather than
            // in BrowserActivity.
            if (!TextUtils.isEmpty(event.getUrl()) && event.getUrl().equals(Constants.PROTOCOL)) {
                Bundle bundle = BundleProvider.URL.build(event.getUrl());
                start(this, WebviewProvider.getFragment(), bundle);
            } else {
                Bundle bundle = BundleProvider.URL.build(event.getUrl());
                // Titles are picked by exact equality with platform config values and constants; a
                // URL that matches none gets no title from this method.
                if (event.getUrl().equals(RadishDataLayer.getInstance().getPlatform().get13())) {
                    bundle.putString("title", getResources().getString(R.string.community_z13));
                }
                if (event.getUrl().equals(RadishDataLayer.getInstance().getPlatform().getMall())) {

                    // The mall needs login. Without login, only the login dialog opens and the URL
                    // is dropped, since no retry listener is passed as on the game path. With
                    // login, a MALL click-remind action is sent with a callback that ignores the
                    // result, and then the page opens through go2.
                    if (!RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
                        start(LoginDialogFragment.class, this.getSupportFragmentManager());
                        LogUtil.i(BaseActivity.class, "弹出登录窗002");
                    } else {
                        bundle.putString("title", getResources().getString(R.string.mall));
                        bundle.putBoolean("margin", false);
                        call(new ClickRemindAction(ClickRemindAction.MALL, 0), new SimpleAction.SimpleCallback());
                        startBrowser2(WebviewProvider.getFragment(), bundle, event);
                    }
                } else {
                    if (event.getUrl().equals(Constants.WELFARE_TYPE_3)) {//游戏专题中的最新开服
                        bundle.putString("title", getResources().getString(R.string.last_server));
                    }
                    if (event.getUrl().equals(Constants.INDEX_SPECIAL)) {//游戏专题
                        bundle.putString("title", getResources().getString(R.string.topic));
                    }

                    startBrowser(WebviewProvider.getFragment(), bundle, event);
                }


            }

        }


    }

    @Subscribe
    public void openGameDetail(GameDetailEvent event) {
        // The event supplies the whole bundle, so GameDetailFragment gets its arguments exactly as
        // the poster built them.
        start(this, GameDetailFragment.class, event.getBundle());
    }

    @Subscribe
    public void search(SearchEvent event) {
        start(this, SearchFragment.class, BundleProvider.SEARCH.build(event));
    }

    @Subscribe
    public void statistics(StatisticsEvent event) {
        if (event.module.equals("none")) {
            Log.e(ModuleFragment.class.getName(), " invalid module : " + event.module);
        } else {
            if (event.type == 0) {
                Log.v(ModuleFragment.class.getName(), " enter module : " + event.module + " type = " + event.type);
            } else {
                Log.v(ModuleFragment.class.getName(), " leave module : " + event.module + " type = " + event.type);

            }
            call(new StatisticsAction(event.module, event.type), new SimpleAction.SimpleCallback());
        }

    }

    @Subscribe
    public void onVipLevelChanged(final UserVipLevelChanged changed) {
        if (!VipNotifyDialogFragment.CREATED) {
            Log.v(UserVipLevelChanged.class.getName(), " vip changed :" + changed.getVipLevel());
            VipNotifyDialogFragment.CREATED = true;
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        start(VipNotifyDialogFragment.class, getSupportFragmentManager(), null);
                    } catch (Exception e) {

                    }
                }
            }, 200);

        }
    }

    @Subscribe
    public void onTaskEvent(TaskEvent event) {
    }


    @Subscribe
    public void onKeyboardHide(final HideKeyboardEvent event) {
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (event.isVisible()) {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                        if (inputMethodManager.isActive()) {
                        }
                    }
                } catch (Exception e) {

                }
            }
        }, 100);
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        UmengManager.getInstance().startActivityAction(this);
        IntentFilter filter = new IntentFilter("umeng.push.pagetype.action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mPushOpenPageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mPushOpenPageReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {

        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered,
        // for example if afterActivityCreate never ran; the catch keeps super.onDestroy reachable.
        try {
            //解注册
            if (mPushOpenPageReceiver != null) {
                unregisterReceiver(mPushOpenPageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onDestroy();

    }

    @Subscribe
    public void showTaskDialog(UpdateIntegralEvent integralEvent) {

        TaskItem item = new TaskItem();
        item.setIntegral(integralEvent.getIntegral() + "");
        item.setName("任务");
        start(TaskDialogFragment.class, getSupportFragmentManager(), BundleProvider.TASK_DIALOG.build(item));
    }

    @Subscribe
    public void showTaskDialogHide(TaskItem item) {


        if (1 == item.getIsFinishTask()) {
            start(TaskHideDialogFragment.class, getSupportFragmentManager(), BundleProvider.TASK_DIALOG.build(item));
        }
    }

    /**
     * Travels inside the login dialog's bundle through putSerializable, so OnDismissListener is
     * Serializable. Being static, it holds no reference to an activity. mData is the UrlEvent
     * given to the constructor.
     */
    public static class OpenGameListener extends OnDismissListener<UrlEvent> {
        public OpenGameListener(UrlEvent event) {
            super(event);
        }

        @Override
        public void onDismiss() {
            // If the user closes the dialog without logging in, the token stays null and nothing
            // opens.
            if (AccessToken.get() != null) {
                start2(WebviewProvider.getFragment(), BundleProvider.PLAY_GAME.build(AccessToken.merge(mData.getUrl())), mData);
            }
        }
    }

    /**
     * Maps the push type string to a destination. "1" and "4" start MessageActivity in a new task
     * with the type and item id as extras. "3", "5", "6" and "7" open detail fragments keyed by
     * item id. "8" opens the invite page, "9" sends the push URL through openUrlEvent, and "10"
     * runs the prize lookup. Unknown types do nothing.
     */
    public void pushAction(PushEvent data) {

        if (data == null) {
            return;
        }
        switch (data.getType()) {
            case "1":
                //跳转到消息tab

                Intent intent = new Intent(this, MessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("UMENG_MESSAGE_PAGE_TYPE", data.getType());
                intent.putExtra("UMENG_MESSAGE_ITEM_ID", data.getItemId());
                startActivity(intent);
                break;

            case "3":
                //跳转到活动详情
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", data.getItemId());
                bundle.putSerializable("title", getString(R.string.detail_activity));
                start(this, ActivityDetailFragment.class, bundle);
                break;
            case "4":
                Intent intent2 = new Intent(this, MessageActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("UMENG_MESSAGE_PAGE_TYPE", data.getType());
                intent2.putExtra("UMENG_MESSAGE_ITEM_ID", data.getItemId());
                startActivity(intent2);
                break;
            case "5":
                //跳转到资讯详情
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("id", data.getItemId());
                bundle2.putSerializable("show_title", false);
                start(this, NewsInfoFragment.class, bundle2);
                break;
            case "6":
                //跳转到美女详情

                Bundle bundle3 = new Bundle();
                bundle3.putString("id", data.getItemId());
                bundle3.putString("title", getResources().getString(R.string.community_girl));
                start(this, GirlDetailFragment.class, bundle3);
                break;
            case "7":
                //跳转到攻略详情
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("id", data.getItemId());
                bundle4.putSerializable("title", getString(R.string.game_strategy));
                bundle4.putSerializable("postComment", true);
                start(this, StrategyDetailFragment.class, bundle4);

                break;
            case "8":
                //邀请专区
                start(this, InviteFragment.class, BundleProvider.INVITE_HOME.build(null));
                break;
            case "9":
                //跳转到指定url
                openUrlEvent(new UrlEvent(data.getUrl(), true));
                break;
            case "10":
                //抽奖
                call(new PrizeAction(true), new CallBack<ActionEntity<PrizeModel>>() {
                    @Override
                    public void onSuccess(ActionEntity<PrizeModel> actionEntity) {
                        PrizeModel mPrizeModel = actionEntity.body();
                        if (actionEntity.getCode() == 1 && mPrizeModel != null) {

                            if ("0".equals(mPrizeModel.getType())) {
                                //负责跳转
                                start(BaseActivity.this, PrizeFragment.class, BundleProvider.PRIZE_OF_DAY.build(mPrizeModel));
                            } else if ("1".equals(mPrizeModel.getType())) {
                                //负责跳转
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("webUrl", mPrizeModel.getDraw_url());
                                bundle.putSerializable("margin", false);
                                bundle.putSerializable("title", BaseActivity.this.getString(R.string.red_prize));
                                ActivityNavigator navigator = new ActivityNavigator(BaseActivity.this);
                                navigator.to(SysWebViewActivity.class).with(bundle).go();
                            }

                        } else if (actionEntity.getCode() == -2) {
                            Toast.makeText(BaseActivity.this, "活动已结束！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });

                break;

            default:
                break;
        }


    }

    @Override
    protected void onStop() {
        // super.onStop runs first. If no screen of the app is left in the foreground afterwards,
        // regReceiver is called, matching the foreground check in onResume.
        super.onStop();
        //判断app是否在后台
        if (!AppManager.getInstance().isAppOnForeground(BaseActivity.this)) {
            AppManager.getInstance().regReceiver();
            Log.i("Obvora", "----------------------进后台----------------------");
        }

    }
}
