/*
 * Hosts a five-tab radio-button navigator that drives a view pager of module fragments, and
 * restyles the top bar for the tab being shown. afterActivityCreate builds the buttons from
 * RadishAdapter.ITEM and selects the first tab before attaching the change listener. It then
 * starts the version check, any restored web link and the ad dialog. Each tab change goes through
 * onCheckedChanged, which moves the pager, tells the adapter which fragment is active and
 * refreshes the four tab badges from the server. CheckItemEvent messages from the pages can switch
 * tabs or fade the bar by scroll position, and mCheckId and mScale carry that state between the
 * two paths.
 */
package com.pelmevia.android.app.obvora.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.actions.CheckUploadAction;
import com.pelmevia.android.app.obvora.datalayer.actions.ClickRemindAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetRemindAction;
import com.pelmevia.android.app.obvora.datalayer.actions.StatisticsAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AboutModel;
import com.pelmevia.android.app.obvora.datalayer.model.AboutShareModel;
import com.pelmevia.android.app.obvora.datalayer.model.Ads;
import com.pelmevia.android.app.obvora.datalayer.model.RemindItem;
import com.pelmevia.android.app.obvora.datalayer.model.UploadApkModel;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.event.CheckItemEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.mamager.AppManager;
import com.pelmevia.android.app.obvora.model.ShareModel;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.utils.WebviewUtil;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesHandler;
import com.pelmevia.android.app.obvora.view.base.BaseColorActivity;
import com.pelmevia.android.app.obvora.view.common.dialog.ShareDialogFragment;
import com.pelmevia.android.app.obvora.view.common.dialog.UploadDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;
import com.pelmevia.android.app.obvora.view.search.SearchFragment;
import com.pelmevia.android.app.obvora.view.welcome.AdDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.ScrolledViewPager;
import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.widget.AutoRelativeLayout;
import com.daimajia.swipe.SbadgeView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.umeng.socialize.UMShareAPI;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RadishActivity extends BaseColorActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(com.obvora.platform.R.id.rg_navigator)
    RadioGroup mRgNavigator;
    @Bind(com.obvora.platform.R.id.ll_menban)
    LinearLayout mLlayMengban;
    @Bind(com.obvora.platform.R.id.vp_navigator)
    ScrolledViewPager mVpNavigator;
    @Bind(R.id.action_bar)
    AutoRelativeLayout mBarBody;
    @Bind(com.obvora.platform.R.id.tv_title)
    TextView mTvTitle;
    @Bind(com.obvora.platform.R.id.tv_share)
    TextView mTvShare;
    /**
     * Restored from saved state under the key "webUrl"; afterActivityCreate opens it once and then
     * sets it to null.
     */
    @Restore("webUrl")
    UrlEvent mUrlEvent;

    RadishAdapter mAdapter;

    /**
     * True only during the three-second window after the first back press.
     */
    boolean mDoubleClick = false;
    /**
     * Starts at 1, and onCheckedChanged sets it to 5 for Mine, 4 for Community and 2 for the other
     * tabs. checkItem fades the bar only while it is still 1.
     */
    int mCheckId = 1;
    /**
     * Alpha from 0 to 255 for the bar color, taken from the last scrolling CheckItemEvent and
     * reused by homeStatusOther.
     */
    private int mScale;

    /**
     * One badge each for the Game, Gift, Community and Mine tabs, created on first use by
     * updateRemindItem(int, boolean) and reused after that; Home has none.
     */
    SbadgeView
            mSvGame,
            mSvGift,
            mSvCommunity,
            mSvMine;

    @Override
    protected int getLayoutId() {
        return com.obvora.platform.R.layout.activity_radish;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        mAdapter = new RadishAdapter(this, getSupportFragmentManager());
        mVpNavigator.setAdapter(mAdapter);
        mVpNavigator.setScrollable(false);
        // With five tabs, a limit of 5 keeps every page alive, so switching tabs does not rebuild
        // fragments.
        mVpNavigator.setOffscreenPageLimit(5);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Each inflate appends one button to the radio group, so the new button is child i. Its id
        // is set to the item's title string resource id, which is how onCheckedChanged maps a
        // checked id back to a tab index.
        for(int i = 0; i < RadishAdapter.ITEM.length; i++){
            inflater.inflate(com.obvora.platform.R.layout.group_item_navigator, mRgNavigator);
            RadioButton rb = (RadioButton) mRgNavigator.getChildAt(i);
            rb.setId(RadishAdapter.ITEM[i].getTitle());
            rb.setText(getResources().getString(RadishAdapter.ITEM[i].getTitle()));
            Drawable drawable = getResources().getDrawable(RadishAdapter.ITEM[i].getIcon());
            // setCompoundDrawables draws nothing without bounds; using the intrinsic size shows
            // the icon above the text at its natural size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            rb.setCompoundDrawables(null, drawable, null, null);
        }

        // The first tab is checked before the listener is attached below, so this selection does
        // not run onCheckedChanged. The statistics call records index 0 instead.
        mRgNavigator.check(RadishAdapter.ITEM[0].getTitle());
        call(new StatisticsAction("menu_index", 0), new SimpleAction.SimpleCallback());

        mRgNavigator.setOnCheckedChangeListener(this);

        checkVersion();

        // A web link restored from saved state opens in the web fragment after a 500 ms delay and
        // is then cleared, so it does not open a second time.
        if(mUrlEvent != null){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    start(RadishActivity.this, WebviewProvider.getFragment(), BundleProvider.URL_JOIN_TASK.build(mUrlEvent.getUrl()));
                    mUrlEvent = null;
                }
            },500);
        }

        openAd();
        homeStatusTop();
    }


    /**
     * 加载广告
     */
    private void openAd() {
        // Loads the stored Ad-type record. For each value the "AD" preference emits, the ad dialog
        // opens when that value is empty or differs from the ad's image URL. An ad whose image URL
        // matches the stored value is therefore not shown again.
        loader(Ads.class, WhereProvider.ad(Ads.Type.Ad), new SqlLoader.CallBack<Ads>() {
            @Override
            public void onUpdate(final Ads ads) {
                if(ads!=null){
                    SharedPreferencesHandler.INST.getString("AD",null)
                            .asObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String adId) {
                                    if (TextUtils.isEmpty(adId)||!adId.equals(ads.getImageUrl())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("AD",ads);
                                        start(AdDialogFragment.class,getSupportFragmentManager(),bundle);
                                    }

                                }
                            });
                }

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only the item whose title id equals checkedId and whose button is actually checked is
        // handled. A cleared group reports -1, which matches no title, so nothing happens.
        for(int j = 0; j < RadishAdapter.ITEM.length; j++){
            RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);
            if(RadishAdapter.ITEM[j].getTitle() == checkedId && radioButton.isChecked()){
                // Passing false switches the page without a scroll animation.
                mVpNavigator.setCurrentItem(j, false);
                mAdapter.check(j);

                // Mine and Community show plain white title text on the theme-colored bar. The
                // other three tabs turn the title into a search box with the icon on the right.
                if(RadishAdapter.ITEM[j] == RadishItem.Mine){//我的
                    mCheckId = 5;
                    mTvTitle.setBackgroundDrawable(null);
                    mTvTitle.setCompoundDrawables(null, null, null, null);
                    mTvTitle.setText(getString(com.obvora.platform.R.string.mine));
                    mTvTitle.setTextColor(getResources().getColor(com.obvora.platform.R.color.white));
                    mBarBody.setBackgroundColor(getResources().getColor(com.obvora.platform.R.color.app_theme_common_color));
                    // The 41 dp top padding keeps the pages below the bar on every tab.
                    mVpNavigator.setPadding(0, DensityUtil.dp2px(this, 41f), 0, 0);
                }else if(RadishAdapter.ITEM[j] == RadishItem.Community){//社区
                    mCheckId = 4;
                    mTvTitle.setBackgroundDrawable(null);
                    mTvTitle.setCompoundDrawables(null, null, null, null);
                    mTvTitle.setText(getString(com.obvora.platform.R.string.community));
                    mTvTitle.setTextColor(getResources().getColor(com.obvora.platform.R.color.white));
                    mBarBody.setBackgroundColor(getResources().getColor(com.obvora.platform.R.color.app_theme_common_color));
                    mVpNavigator.setPadding(0, DensityUtil.dp2px(this, 41f), 0, 0);
                }else {
                    mCheckId = 2;
                    if(RadishAdapter.ITEM[j] == RadishItem.Gift){
                        // Opening Gift hides its badge at once and reports the click to the
                        // server.
                        clickRemindItem();
                    }
                    mTvTitle.setBackgroundResource(com.obvora.platform.R.drawable.shape_search_box);
                    Drawable drawable = getResources().getDrawable(com.obvora.platform.R.drawable.ic_search);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTvTitle.setCompoundDrawables(null, null, drawable, null);
                    mTvTitle.setText("搜索");
                    mTvTitle.setTextColor(getResources().getColor(com.obvora.platform.R.color.app_theme_common_color));
                    mBarBody.setBackgroundColor(getResources().getColor(com.obvora.platform.R.color.app_theme_common_color));
                    mVpNavigator.setPadding(0, DensityUtil.dp2px(this, 41f), 0, 0);
                }
                // The badges are refetched after every tab switch, so their state follows the
                // server.
                updateRemindItem();
            }
        }

    }


    public void homeStatusTop(){
        // Pads the pager 41 dp at the top, the same offset each tab branch of onCheckedChanged
        // applies.
        mVpNavigator.setPadding(0, DensityUtil.dp2px(this, 41f), 0, 0);
    }

    public void homeStatusOther(){
        // Unlike the tab styles, this one colors the bar with alpha mScale over a fixed RGB and
        // removes the pager padding, so page content starts under the bar.
        mTvTitle.setBackgroundResource(com.obvora.platform.R.drawable.shape_search_box);;
        Drawable drawable = getResources().getDrawable(com.obvora.platform.R.drawable.ic_search);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mTvTitle.setCompoundDrawables(null, null, drawable, null);
        mTvTitle.setText("搜索");
        mBarBody.setBackgroundColor(Color.argb(mScale,250,131,51));
        mVpNavigator.setPadding(0,0,0,0);
    }

    @Subscribe
    public void checkItem(CheckItemEvent itemEvent){
        // Scroll status 100 restores the top padding, 101 does nothing, and 102 fades the bar. Any
        // other status treats position as a tab index: for example, status 0 with position 2
        // checks Gift, which then runs onCheckedChanged. A position of 5 or more is ignored.
        int position = itemEvent.getPosition();

        int mScrollStatus = itemEvent.getmScrollStatus();
        if (mScrollStatus== 100){//到顶部了

            homeStatusTop();

        }else
        if (mScrollStatus== 101){//到底部了


        }else if (mScrollStatus==102){//滑动中


            if (mCheckId==1){
                LogUtil.i(RadishActivity.class,"position："+itemEvent.getPosition());
                // The position is used directly as alpha; for example 128 makes the bar about half
                // opaque.
                mScale = itemEvent.getPosition();
                mBarBody.setBackgroundColor(Color.argb(mScale,250,131,51));
            }

        }else{

            if(RadishAdapter.ITEM.length > position) mRgNavigator.check(RadishAdapter.ITEM[position].getTitle());

        }


    }

    @OnClick(com.obvora.platform.R.id.tv_title)
    protected void setupActionBar(){
        // With five tabs this returns on positions 4 (Mine) and 3 (Community), whose title shows
        // plain text. Every other tab opens the search screen.
        if(mVpNavigator.getCurrentItem() == RadishAdapter.ITEM.length-1
                || mVpNavigator.getCurrentItem() == RadishAdapter.ITEM.length-2){
            return;
        }
        start(this, SearchFragment.class, BundleProvider.SEARCH.build(null));
    }

    @OnClick(com.obvora.platform.R.id.tv_share)
    public void titleShare(){
        // Loads AboutModel. onUpdate stores its share item and messages a Handler created together
        // with the callback on the click's thread, so the share dialog starts on that thread. The
        // dialog opens only when the share item exists and has an image.
        loader(AboutModel.class, new SqlLoader.CallBack<AboutModel>() {
            private AboutShareModel shareModel = null;
            private Handler handler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if(shareModel !=null&&shareModel.getImage()!=null){
                        Bundle bundle = new Bundle();
                        ShareModel shareModel1 = new ShareModel();
                        shareModel1.setTitle(shareModel.getTitle());
                        shareModel1.setImgUrl(shareModel.getImage());
                        shareModel1.setContent(shareModel.getDescription());
                        shareModel1.setTagUrl(shareModel.getLink());
                        shareModel1.setPrizeShare(true);
                        shareModel1.setSendCallBack(3);
                        bundle.putSerializable("share_model",shareModel1);
                        start(ShareDialogFragment.class,getSupportFragmentManager(),bundle);
                    }

                }
            };


            @Override
            public void onUpdate(AboutModel aboutModel) {
                if(aboutModel != null) {
                    shareModel = aboutModel.getShareItem();
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        updateRemindItem();
        // A sticky event posted while the activity was away is applied once and then removed, so
        // the next resume does not replay it. Without one, the adapter is re-told the current
        // page, which has no effect if that page is already active.
        CheckItemEvent checkItemEvent = EventBus.getDefault().getStickyEvent(CheckItemEvent.class);
        if(checkItemEvent != null){
            checkItem(checkItemEvent);
            EventBus.getDefault().removeStickyEvent(checkItemEvent);
        }else{
            mAdapter.check(mVpNavigator.getCurrentItem());
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so share flows started from the dialogs receive
        // their results.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    private void checkVersion() {
// 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Sends the installed versionName with the platform "android" to the server. If the
            // package lookup fails, the stack trace is printed and no check is made.
            packInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            final String version = packInfo.versionName;

            call(new CheckUploadAction(version, "android"), new CallBack<ActionEntity<UploadApkModel>>() {

                @Override
                public void onSuccess(ActionEntity<UploadApkModel> actionEntity) {
                    // Loading is hidden only on success, since onFinish is empty.
                    hideLoading();
                    if(actionEntity != null){
                        UploadApkModel m = actionEntity.body();
                        if(m != null) {
                            String v1 = m.getVersion();
                            // Versions compare part by part as numbers. The dialog opens only when
                            // the server version is higher than the installed one and force
                            // release is "1".
                            int mark = SettingUtil.compareVersions(v1, version);
                            if(mark > 0 && "1".equals(m.getForce_release())){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("update_model", m);
                                start(UploadDialogFragment.class,getSupportFragmentManager(),bundle);
                            }
                        }
                    }
                }

                @Override
                public void onFinish() {

                }
            });

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {
        // The first press arms the flag, shows the exit toast and clears the flag after 3000 ms. A
        // second press within that window clears the user, cookies, receivers and manager state,
        // then kills the process.
        if (!mDoubleClick) {
            mDoubleClick = true;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDoubleClick = false;
                }
            }, 3000);

            Toast.makeText(this, getResources().getString(com.obvora.platform.R.string.exit_double_back), Toast.LENGTH_LONG).show();
        } else {

            //退出
            Constants.sUser = null;
            WebviewUtil.clearCookies();
            AppManager.getInstance().unRegReceiver();
            AppManager.getInstance().clear();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }


    private SbadgeView newShadeView(ViewGroup viewGroup){
        // The badge attaches to the given view group, with its size and margins read from integer
        // resources.
        SbadgeView shadeView = new SbadgeView(this, viewGroup);
        shadeView.setWidth(getResources().getInteger(com.obvora.platform.R.integer.msg_hint_width));
        shadeView.setHeight(getResources().getInteger(com.obvora.platform.R.integer.msg_hint_height));
        shadeView.setBadgeMargin(getResources().getInteger(com.obvora.platform.R.integer.msg_hint_margin_h),
                getResources().getInteger(com.obvora.platform.R.integer.msg_hint_margin_v));
        return shadeView;
    }

    private void updateRemindItem(int item, boolean state){
        // item runs from 1 to 4 and is used both as the child index in mLlayMengban and to pick
        // the badge field. Child 0 is never used, matching Home having no badge.
        ViewGroup viewGroup = (ViewGroup) mLlayMengban.getChildAt(item);
        SbadgeView shadeView = null;
        switch (item){
            case 1:
                if(mSvGame == null){
                    mSvGame = newShadeView(viewGroup);
                }
                shadeView = mSvGame;
                break;
            case 2:
                if(mSvGift == null){
                    mSvGift = newShadeView(viewGroup);
                }
                shadeView = mSvGift;
                break;
            case 3:
                if(mSvCommunity == null){
                    mSvCommunity = newShadeView(viewGroup);
                }
                shadeView = mSvCommunity;
                break;
            case 4:
                if(mSvMine == null){
                    mSvMine = newShadeView(viewGroup);
                }
                shadeView = mSvMine;
                break;
        }
        // Shows the badge when state is true and hides it otherwise.
        if(state) {
            shadeView.show();
        }else{
            shadeView.hide();
        }
    }

    private void clickRemindItem(){
        // The Gift badge is hidden locally before the server call, and the response is ignored
        // either way.
        updateRemindItem(2, false);
        call(new ClickRemindAction(ClickRemindAction.GIFT, 0), new SimpleAction.SimpleCallback<RemindItem>() {
            @Override
            public void onSuccess(RemindItem remindItem, BaseEntity entity) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @SuppressWarnings("Unchecked")
    private void updateRemindItem() {
        // A flag equal to 1 shows that tab's badge; any other value hides it. A failed request
        // hides all four badges. An exception inside onSuccess, such as a null remindItem, is
        // swallowed, so the badges keep their earlier state.
        call(new GetRemindAction(), new SimpleAction.SimpleCallback<RemindItem>() {

            @Override
            public void onSuccess(RemindItem remindItem, BaseEntity entity) {
                try {
                    updateRemindItem(1, remindItem.game == 1);
                    updateRemindItem(2, remindItem.gift == 1);
                    updateRemindItem(3, remindItem.community == 1);
                    updateRemindItem(4, remindItem.mine == 1);
                }catch (Exception exp){
                }
            }

            @Override
            public void onError(Throwable e) {
                setRemindItemState(false);
            }
        });
    }

    private void setRemindItemState(boolean state){
        // Sets all four badges to the same state.
        updateRemindItem(1, state);
        updateRemindItem(2, state);
        updateRemindItem(3, state);
        updateRemindItem(4, state);
    }
}
