/*
 * Startup screen that resets the stored user and web cookies, requests ads, and then shows one of
 * two layouts. On the first launch it shows a swipeable intro pager; on later launches it shows a
 * single start image for three seconds. The ad callback calls enter on both success and error, so
 * the screen moves on even when the request fails. On later launches, mOpenMainHandler is where
 * both the timer and a start-ad click end up. It also clears cached News on the first load and
 * reopens all switches once the stored refresh interval has passed.
 */
package com.pelmevia.android.app.obvora.view.welcome;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.contants.SwitchConstant;
import com.pelmevia.android.app.obvora.datalayer.actions.GetAdsAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AboutModel;
import com.pelmevia.android.app.obvora.datalayer.model.Ads;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.mamager.UmengManager;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.utils.TimeUtil;
import com.pelmevia.android.app.obvora.utils.WebviewUtil;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.pelmevia.android.app.obvora.view.base.BaseActivity;
import com.pelmevia.android.app.obvora.view.common.web.login.URLInterrupt;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.datalayer.sql.action.SqlDelete;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator;
import com.pelmevia.widget.CirclePageIndicator;
import com.obvora.platform.R;

import java.util.Date;
import java.util.List;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivity {

    @Bind(R.id.vp_welcome)ViewPager mVpPhoto;
    @Bind(R.id.iv_start) WelcomeImageView mIvStart;
    @Bind(R.id.rl_start)View mRlStart;
    @Bind(R.id.cpi_welcome)CirclePageIndicator mCpiWelcome;

    WelcomeAdapter mAdapter;
    UrlEvent mUrlEvent;

    /**
     * Handler() binds to the looper of the thread that builds the activity, which is the main
     * thread. Any message opens RadishActivity and finishes this screen. The bundle stays null
     * unless a start-ad click has set mUrlEvent, so "webUrl" is only sent in that case.
     */
    Handler mOpenMainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = null;
            if(mUrlEvent != null){
                bundle = new Bundle();
                bundle.putSerializable("webUrl",mUrlEvent);
            }
            ActivityNavigator nav = new ActivityNavigator(WelcomeActivity.this);
            nav.to(RadishActivity.class).with(bundle).go().finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Clears the static user and the web cookies before the ad request and any later screen
        // can use them.
        Constants.sUser = null;
        WebviewUtil.clearCookies();
        callAds();
        UmengManager.getInstance().onEvent(this, "Activity_Welcome");

        //首次刷新新闻
        if(SharedPreferencesUtils.getSharedPreferencesToBoolean(this, "is_first_load_news",true)){
            // Runs only while is_first_load_news still has its default of true, and then deletes
            // every stored News row. The next statement writes false on every start, so this
            // happens once.
            SqlDelete<News> delete = new SqlDelete<News>(News.class);
            delete.delete();
        }
        SharedPreferencesUtils.setSharePreferencesToBoolean(this, "is_first_load_news",false);

        //超过刷新间隔后重新打开所有开关
        loader(AboutModel.class, new SqlLoader.CallBack<AboutModel>() {
            @Override
            public void onUpdate(AboutModel model) {
                // A null model means nothing is stored yet, and the switches are then left
                // unchanged.
                if(model != null){
                    int refTime = model.getRefreshTime();
                    long newTime = new Date().getTime();
                    // Falls back to 0 when no refresh time has been saved, so the first check
                    // measures against the epoch.
                    long oldTime = SharedPreferencesUtils.getSharedPreferencesToLong(WelcomeActivity.this, "refresh_time_one_flag", 0L);
                    long defTime = TimeUtil.getDifferenceLong(newTime,oldTime);
                    LogUtil.i(WelcomeActivity.class, "refTime:" + refTime + "--newTime:" + newTime + "--oldTime" + oldTime + "--defTime:" + defTime);
                    if(defTime >= refTime){
                        // Saves the current time before opening the switches, so the next reopen
                        // waits for another refTime to pass.
                        SharedPreferencesUtils.setSharedPreferencesToLong(WelcomeActivity.this, "refresh_time_one_flag", new Date().getTime());
                        SwitchConstant.open();
                        LogUtil.i(WelcomeActivity.class,"open all switch");
                    }
                }
            }
        });

    }

    private void callAds(){
        call(new GetAdsAction(), new SimpleAction.SimpleCallback<List<Ads>>() {
            @Override
            public void onSuccess(List<Ads> ads, BaseEntity base) {
                super.onSuccess(ads, base);
                enter(ads);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                enter(null);
            }
        });
    }


    private void enter(List<Ads> adses){
        // The flag defaults to true, so a fresh install takes the pager branch.
        boolean isFirstStart = SharedPreferencesUtils.getSharedPreferencesToBoolean(this,"isFirstStart",true);
        if(isFirstStart){
            // adses may be null here, because the error path calls enter(null).
            mAdapter = new WelcomeAdapter(getSupportFragmentManager(),adses);
            mVpPhoto.setAdapter(mAdapter);
            // Keeps up to five pages on each side of the current one alive, so swiping does not
            // rebuild the fragments.
            mVpPhoto.setOffscreenPageLimit(5);
            mCpiWelcome.setViewPager(mVpPhoto);
            // Set only after the pager is built, so every later launch takes the start-image
            // branch.
            SharedPreferencesUtils.setSharePreferencesToBoolean(this,"isFirstStart",false);
        }else{
            mVpPhoto.setVisibility(View.GONE);
            mRlStart.setVisibility(View.VISIBLE);
            Ads start = null;
            // Scans the whole list without breaking, so if several ads have type Start, the last
            // one wins. A null list skips the loop.
            for(int i = 0; adses != null && i < adses.size(); i++){
                if((adses.get(i)).getType() == Ads.Type.Start){
                    start = adses.get(i);
                }
            }
            // Position 0 makes WelcomeImageView use white as its placeholder and error image. That
            // covers a missing start ad, whose url arrives here as null.
            mIvStart.setImageURI((start == null)? null : start.getImageUrl(),0);


            // A click listener is only attached when a start ad exists, and it only acts when that
            // ad has a non-empty url.
            if(start != null){
                final Ads finalStart = start;
                mIvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!TextUtils.isEmpty(finalStart.getUrl()))
                            joinTaskClick(finalStart.getUrl());
                    }
                });
            }

            // Opens the main screen after 3000 ms, unless a click in joinTaskClick sends the
            // message sooner.
            mOpenMainHandler.sendEmptyMessageDelayed(0,3000);
        }

    }

    /**
     * Removes the pending delayed message first, so the timer cannot navigate a second time. Then
     * it sends the message at once with mUrlEvent already set.
     */
    public void joinTaskClick(String url) {
        mUrlEvent = new UrlEvent(url, URLInterrupt.isNeedLogin(url));
        mOpenMainHandler.removeMessages(0);
        mOpenMainHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed message, so the handler does not start RadishActivity after
        // this screen is destroyed.
        mOpenMainHandler.removeMessages(0);
        super.onDestroy();
    }

}
