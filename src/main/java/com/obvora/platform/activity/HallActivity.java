package com.obvora.platform.activity;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.appupdate.client.core.UpdateChecker;
import com.appupdate.client.core.UpdateCheckerFactory;
import com.appupdate.client.core.handler.DefaultUpdateHandler;
import com.obvora.common.state.LoginState;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.platform.R;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.activity.tip.MessageTipManager;
import com.obvora.platform.bean.GameBean;
import com.obvora.platform.bean.GameTyp;
import com.obvora.platform.friendPage.FriendFragment;
import com.obvora.platform.gamePage.gamehallpage.GameHallFragment;
import com.obvora.platform.hallPage.HallFragment;
import com.obvora.platform.launch.FirstLaunchChecker;
import com.obvora.platform.newuifragment.MeFragment;
import com.obvora.platform.searchPage.SearchActivity;
import com.obvora.platform.shopPage.ShopFragment;
import com.obvora.platform.shopPage.lbzipage.LBZDetailActivity;
import com.obvora.platform.title.TitleBar;
import com.obvora.platform.util.Logger;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.listener.LoginListener;
import com.obvora.user.manager.UserManager;
import com.obvora.user.manager.UserSession;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/************
 * 大厅主界面
 * 内含游戏大厅，大厅，好友，商店，我五个tab
 */

public class HallActivity extends BaseFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    //大厅主页tab检测的CODE
    public static final int CHECKTYP_GAMEHALL = 1;
    public static final int CHECKTYP_HALL = 2;
    public static final int CHECKTYP_FRIEND = 3;
    public static final int CHECKTYP_SHOP = 4;
    public static final int CHECKTYP_ME = 5;

    public static final int HallActivityCode = 0x110;

    //此处fragment页面的tag值
    public static final String FRAGMENT_FRIEND = "FRAGMENT_FRIEND";
    public static final String FRAGMENT_GAMEHALL = "FRAGMENT_GAMEHALL";
    public static final String FRAGMENT_HALL = "FRAGMENT_HALL";
    public static final String FRAGMENT_ME = "FRAGMENT_ME";
    public static final String FRAGMENT_SHOP = "FRAGMENT_SHOP";


    /**
     * Posts to the main looper and holds the activity only weakly, so a pending delayed message
     * does not keep a destroyed activity alive.
     */
    private MainHandler handler = new MainHandler(this);
    private UpdateChecker updateChecker;
    private RadioGroup tabGroup;
    private RadioButton gameHallRadio, friendRadio, hallRadio, shopRadio, meRadio;
    private Button searchButton, settingButton;
    private TitleBar titleBar;
    private LoginListener loginListener = new LoginListener() {

        @Override
        public void onLoginSuccess() {
            // Refresh the session from the user manager first, so the title bar redraws with the
            // newly logged-in user.
            UserSession.getInstance().update(UserManager.getInstance().getCurrentUser());
            titleBar.refresh(titleBar.getCurrentTab(), true);
            // the friend tab's unread conversations are the new user's
            loaderUserId = UserSession.getInstance().getUserId();
            getLoaderManager().restartLoader(loaderId, null, loaderCallbacks);
        }

        @Override
        public void onLoginFailed(LoginState reason) {

        }

        @Override
        public void onLogoutSuccess() {
            // Clear the session on logout, then redraw the title bar in its logged-out state.
            UserSession.getInstance().update(null);
            titleBar.refresh(titleBar.getCurrentTab(), false);
        }
    };
    private MessageTipManager messageTipManager;
    private Cursor friendCursor;
    private FragmentManager fragmentManager;
    private FriendFragment friendFragment;
    private GameHallFragment gameHallFragment;
    private HallFragment hallFragment;
    private MeFragment meFragment;
    private ShopFragment shopFragment;
    long lastBackPressTime = 0;

    /**
     * Starting tab. A saved bundle or intent extras can replace it through restoreState.
     */
    private int currentTab = CHECKTYP_GAMEHALL;

    public ArrayList<GameTyp> mGameTypList = new ArrayList<GameTyp>();
    public ArrayList<GameBean> mGameByGroupItemList = new ArrayList<GameBean>();
    public ArrayList<Parcelable> mGameOrTypList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall);
        messageTipManager = new MessageTipManager();
        fragmentManager = getSupportFragmentManager();

        // A saved bundle takes priority. Otherwise the launching intent can pick the first tab by
        // putting a CHECKTYP value under "type".
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreState(getIntent().getExtras());
        }
        // Fragments must exist before initViews, because initViews hides them all and shows the
        // one for currentTab.
        initFragments();
        initViews();

        //更新检测
        updateChecker = UpdateCheckerFactory.create(HallActivity.this);
        // The update checker is tied to the lifecycle: onResume and onPause forward to it.
        updateChecker.check(GameRequest.resolve("http://upgrade.gamehub.example/update.json"), new DefaultUpdateHandler());

        /*登陆弹窗*/
        handler.sendEmptyMessageDelayed(1, 50);


        // Removed again in onDestroy, so the listener never outlives this activity.
        UserManager.getInstance().addLoginListener(loginListener);
        /*注册消息观察*/
        registerObservers();
        // Must follow the line that registers the observers. Loader results call
        // updateFriendMessageTip, which reads the friend module too.
        initFriendLoader();
    }

    /**
     * After the activity is recreated, the fragment manager restores the fragments under their
     * tags. Looking them up first stops a second copy of each from being added.
     */
    private void findFragments() {
        /* 获取fragment */
        friendFragment = (FriendFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FRIEND);
        gameHallFragment = (GameHallFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_GAMEHALL);
        hallFragment = (HallFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_HALL);
        shopFragment = (ShopFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_SHOP);
        meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_ME);
    }

    /**
     * 动态初始化fragment
     */
    private void initFragments() {
        /*实例化titlebar: 先于 fragment, setPresenter 才拿到它*/
        titleBar = new TitleBar(HallActivity.this, findViewById(R.id.main_actionbar));
        // Only fragments not found by tag are created. All five share R.id.content, and switching
        // tabs only hides and shows them.
        findFragments();

        /* 添加fragment */
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (friendFragment == null) {
            friendFragment = new FriendFragment();
            friendFragment.setPresenter(titleBar);
            ft.add(R.id.content, friendFragment, FRAGMENT_FRIEND);
        }
        if (gameHallFragment == null) {
            gameHallFragment = new GameHallFragment();
            gameHallFragment.setPresenter(titleBar);
            ft.add(R.id.content, gameHallFragment, FRAGMENT_GAMEHALL);
        }
        if (hallFragment == null) {
            hallFragment = new HallFragment();
            hallFragment.setPresenter(titleBar);
            ft.add(R.id.content, hallFragment, FRAGMENT_HALL);
        }
        if (shopFragment == null) {
            shopFragment = new ShopFragment();
            shopFragment.setPresenter(titleBar);
            ft.add(R.id.content, shopFragment, FRAGMENT_SHOP);
        }
        if (meFragment == null) {
            meFragment = new MeFragment();
            meFragment.setPresenter(titleBar);
            ft.add(R.id.content, meFragment, FRAGMENT_ME);
        }
        // Also allowed after the state has been saved. In that case the transaction can be lost
        // instead of throwing.
        ft.commitAllowingStateLoss();
        if (fragmentManager.getFragments() != null)
            Logger.log("mFragmentManager size()" + fragmentManager.getFragments().size());

    }

    private void initViews() {
        searchButton = (Button) findViewById(R.id.btn_search);
        settingButton = (Button) findViewById(R.id.btn_setting);

        tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
        /*底部导航栏的 布局*/
        gameHallRadio = (RadioButton) findViewById(R.id.radio_gamehall);
        friendRadio = (RadioButton) findViewById(R.id.radio_friend);
        hallRadio = (RadioButton) findViewById(R.id.radio_hall);
        shopRadio = (RadioButton) findViewById(R.id.radio_shop);
        meRadio = (RadioButton) findViewById(R.id.radio_me);
        /*监听事件*/
        tabGroup.setOnCheckedChangeListener(this);
        /*搜索和设置 监听事件*/
        searchButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);

        FragmentTransaction ft = fragmentManager.beginTransaction();

        hideAllFragments(ft);
        // setChecked checks the matching radio and returns that tab's fragment to show.
        ft.show(setChecked(currentTab));
        ft.commitAllowingStateLoss();

        /**提示消息*/
        updateFriendMessageTip();

    }

    /**
     * The friend tab shows its new-message icon if either source has items: the module's unread
     * list or the loaded friend cursor.
     */
    public void updateFriendMessageTip() {
        /**提示消息*/
        if (LbbcManager.getInstance().getFriendModule().getUnread().getCount() > 0) {
            setFriendNewMessageState();
        } else if (friendCursor != null && friendCursor.getCount() > 0) {
            setFriendNewMessageState();
        } else {
            setFriendNormalState();
        }
    }

    /**
     * Also swaps the settings button background, so the Me tab and the settings button always show
     * the same new-message state.
     */
    public void updateMyMessageTip() {
        /**提示消息*/
        if (LbbcManager.getInstance().getMineModule().hasNewMessage()) {
            setMeNewMessageState();
        } else {
            setMeNormalState();
        }
    }

    public void setFriendNewMessageState() {
        Drawable drawable = getResources().getDrawable(R.drawable.hall_friend_msg_radio_bg_selector);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        friendRadio.setCompoundDrawables(null, null, null, drawable);
    }

    public void setFriendNormalState() {
        Drawable drawable = getResources().getDrawable(R.drawable.hall_friend_radio_bg_selector);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        friendRadio.setCompoundDrawables(null, null, null, drawable);
    }

    public void setMeNewMessageState() {
        Drawable drawable = getResources().getDrawable(R.drawable.hall_me_msg_radio_bg_selector);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        meRadio.setCompoundDrawables(null, null, null, drawable);
        settingButton.setBackgroundResource(R.drawable.btn_settingnew_selector);
    }

    public void setMeNormalState() {
        Drawable drawable = getResources().getDrawable(R.drawable.hall_me_radio_bg_selector);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        meRadio.setCompoundDrawables(null, null, null, drawable);
        settingButton.setBackgroundResource(R.drawable.btn_setting_selector);
    }

    @Override //底部导航栏的导航单选框的切换事件
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // The previous tab is captured before currentTab changes, so logTabClose ends the
        // analytics page of the tab being left.
        int oldType = currentTab;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideAllFragments(ft);
        // The settings button is visible only on the Me tab. It is hidden first here and shown
        // again only in that case.
        settingButton.setVisibility(View.GONE);
        switch (checkedId) {
            case R.id.radio_gamehall:
                currentTab = CHECKTYP_GAMEHALL;
                ft.show(gameHallFragment);
                MobclickAgent.onPageStart("GameHallFragment");
                Logger.log("HallActivitystart:" + "GameHallFragment");
                break;
            case R.id.radio_hall:
                currentTab = CHECKTYP_HALL;
                ft.show(hallFragment);
                MobclickAgent.onPageStart("HallFragment");
                Logger.log("HallActivitystart:" + "HallFragment");
                break;
            case R.id.radio_friend:
                currentTab = CHECKTYP_FRIEND;
                ft.show(friendFragment);
                MobclickAgent.onPageStart("FriendFragment");
                Logger.log("HallActivitystart:" + "FriendFragment");
                break;
            case R.id.radio_shop:
                currentTab = CHECKTYP_SHOP;
                ft.show(shopFragment);
                MobclickAgent.onPageStart("ShopFragment");
                Logger.log("HallActivitystart:" + "ShopFragment");
                break;
            case R.id.radio_me:
                settingButton.setVisibility(View.VISIBLE);
                currentTab = CHECKTYP_ME;
                ft.show(meFragment);
                MobclickAgent.onPageStart("MeFragment");
                Logger.log("HallActivitystart:" + "MeFragment");
                break;
        }

        // The analytics page of the new tab starts before the old tab's page ends.
        ft.commitAllowingStateLoss();
        if (oldType != currentTab) {
            logTabClose(oldType);
        }
    }


    /**
     * Ends the analytics page only for the tab given, and only if its fragment exists.
     */
    private void logTabClose(int oldType) {
        if (null != this.friendFragment && oldType == CHECKTYP_FRIEND) {
            MobclickAgent.onPageEnd("FriendFragment");
            Logger.log("HallActivityclose:" + "FriendFragment");
        }
        if (null != this.gameHallFragment && oldType == CHECKTYP_GAMEHALL) {
            MobclickAgent.onPageEnd("GameHallFragment");
            Logger.log("HallActivityclose:" + gameHallFragment);
        }
        if (null != this.hallFragment && oldType == CHECKTYP_HALL) {
            MobclickAgent.onPageEnd("HallFragment");
            Logger.log("HallActivityclose:" + "HallFragment");
        }
        if (null != this.shopFragment && oldType == CHECKTYP_SHOP) {
            MobclickAgent.onPageEnd("ShopFragment");
            Logger.log("HallActivityclose:" + "ShopFragment");
        }
        if (null != this.meFragment && oldType == CHECKTYP_ME) {
            MobclickAgent.onPageEnd("MeFragment");
            Logger.log("HallActivityclose:" + "MeFragment");
        }

    }

    //几个button的点击
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_search:
                SearchActivity.start(context);
                break;
            case R.id.btn_setting:
                SettingActivity.start(context);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. Result 9 from any request switches to the shop tab.
        switch (resultCode) {
            case LBZDetailActivity.LBZDetailActivityCode:
                jumpToShopHall();
                break;
            default:
                break;
        }
    }


    public void jumpToShopHall() {
        // Checking the shop radio triggers onCheckedChanged, which shows shopFragment. The shop
        // hall is then opened inside it.
        setChecked(CHECKTYP_SHOP);
        shopFragment.showFirstPage();
    }

    //不同tab对应的不同fragment
    public Fragment setChecked(int tab) {
        Fragment fragmentTmp = null;
        switch (tab) {
            case CHECKTYP_FRIEND:
                friendRadio.setChecked(true);
                fragmentTmp = friendFragment;
                break;
            case CHECKTYP_GAMEHALL:
                gameHallRadio.setChecked(true);
                fragmentTmp = gameHallFragment;
                break;
            case CHECKTYP_HALL:
                hallRadio.setChecked(true);
                fragmentTmp = hallFragment;
                break;
            case CHECKTYP_SHOP:
                shopRadio.setChecked(true);
                fragmentTmp = shopFragment;
                break;
            case CHECKTYP_ME:
                meRadio.setChecked(true);
                fragmentTmp = meFragment;
                break;
        }
        return fragmentTmp;
    }

    //隐藏所有的fragment
    public void hideAllFragments(FragmentTransaction ft) {
        if (friendFragment != null) {
            ft.hide(friendFragment);
        }
        if (gameHallFragment != null) {
            ft.hide(gameHallFragment);
        }
        if (hallFragment != null) {
            ft.hide(hallFragment);
        }
        if (shopFragment != null) {
            ft.hide(shopFragment);
        }
        if (meFragment != null) {
            ft.hide(meFragment);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within 2000 ms to exit. For example, a press at 10000 ms shows
        // the toast, and a second press at 11500 ms (1500 ms later) ends the process. Because
        // lastBackPressTime starts at 0, the first press always shows the toast.
        boolean dealed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Analytics is flushed before System.exit, because nothing runs after exit.
                MobclickAgent.onKillProcess(this);
                System.exit(0);
            }
            dealed = true;
        } else {
            dealed = super.onKeyDown(keyCode, event);
        }

        return dealed;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateMyMessageTip();
        // The session is refreshed only when a user exists and the state is Logined.
        if (UserManager.getInstance().getCurrentUser() != null && UserManager.getInstance().getLoginState().equals(LoginState.Logined)) {
            UserSession.getInstance().update(UserManager.getInstance().getCurrentUser());
        }

        updateChecker.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {

        super.onPause();
        updateChecker.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the analytics page of the tab that is still visible.
        logTabClose(currentTab);
        UserManager.getInstance().removeLoginListener(loginListener);
        unregisterObservers();
        destroyFriendLoader();
        logExit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same "type" key that restoreState reads.
        outState.putInt("type", currentTab);
    }

    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int type = savedInstanceState.getInt("type", currentTab);
            if (type >= CHECKTYP_GAMEHALL && type <= CHECKTYP_ME) {
                currentTab = type;
            }
        }
    }

    private void logExit() {
        Logger.log("onExit");
    }

    //延迟弹出登录的Handler
    static class MainHandler extends Handler {

        /**
         * Cleared once the activity is collected. handleMessage then drops the message.
         */
        WeakReference<HallActivity> activityRef;

        public MainHandler(HallActivity activity) {
            super();
            activityRef = new WeakReference<HallActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HallActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Logger.log("CMD_LOGIN");
                    /**
                     * 登录弹窗
                     */
                    if (FirstLaunchChecker.isFirstLaunch()) {
                        FirstLaunchChecker.markLaunched();
                        LoginActivity.start(activity);
                    } else {
                        UserManager.getInstance().showLogin(activity);
                    }
                    break;
            }
        }
    }

    /**
     * The same id is used in destroyFriendLoader to tear the loader down.
     */
    private final int loaderId = 5;

    private void initFriendLoader() {
        //添加消息通知
        loaderUserId = UserSession.getInstance().getUserId();
        getLoaderManager().initLoader(loaderId, null, loaderCallbacks);
    }

    LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new CursorLoader(HallActivity.this, OlsDbUtils.CONTENT_URI_USER_FRIENDS,
                    OlsMana.CONTENT_ALL_PROJECTION_COMMON,
                    "userid=? AND " + FriendDB.FriendCacheColumns._102_MESSAGE_STATE + ">0",
                    new String[]{String.valueOf(loaderUserId)},
                    FriendDB.FriendCacheColumns._102_MESSAGE_STATE + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Every result replaces the previous cursor, so an empty result clears the tip.
            setFriendCursor(data);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    private String loaderUserId;

    /**
     * Replacing the cursor closes the previous one. Passing the same instance again does nothing,
     * so a cursor in use is never closed by this method.
     */
    private void setFriendCursor(Cursor data) {

        if (data != friendCursor) {

            Cursor old = friendCursor;
            if (old != null && !old.isClosed()) {
                old.close();
            }
            friendCursor = data;

            updateFriendMessageTip();
        }
    }

    private void destroyFriendLoader() {
        // The loader is destroyed first, so it cannot deliver a new cursor after the last one is
        // closed.
        getLoaderManager().destroyLoader(loaderId);
        if (friendCursor != null && !friendCursor.isClosed()) {
            friendCursor.close();
        }
    }

    private void registerObservers() {
        // Each module is both given the manager as an observer and watched by it.
        // unregisterObservers removes it from the same three modules.
        messageTipManager.bind(this);
        LbbcManager.getInstance().getFriendModule().addObserver(messageTipManager);
        messageTipManager.observe(LbbcManager.getInstance().getFriendModule());
        LbbcManager.getInstance().getMineModule().addObserver(messageTipManager);
        messageTipManager.observe(LbbcManager.getInstance().getMineModule());
        LbbcManager.getInstance().getNoticeModule().addObserver(messageTipManager);
        messageTipManager.observe(LbbcManager.getInstance().getNoticeModule());
    }

    private void unregisterObservers() {
        messageTipManager.unbind();
        LbbcManager.getInstance().getFriendModule().removeObserver(messageTipManager);
        LbbcManager.getInstance().getMineModule().removeObserver(messageTipManager);
        LbbcManager.getInstance().getNoticeModule().removeObserver(messageTipManager);
    }

}
