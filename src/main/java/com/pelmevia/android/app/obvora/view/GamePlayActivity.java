/*
 * Hosts a game page: go() packs the fragment class and the launching UrlEvent into the extras, and
 * afterActivityCreate places that fragment in fr_container with the same extras. A GameShortCut
 * posted on the event bus starts a float-info request whose result picks the floating button's
 * icon and supplies the list for the exit dialog shown on back. FloatGameEvent posts either toggle
 * the help dialog or open the gift dialog. From onResume until onDestroy a receiver listens for
 * CLOSE_GAME_ACTIVITY, optionally re-posting a url before finishing. mGameInfo and mFloatInfo are
 * shared by these handlers and stay null until onGameLoad and a successful response set them.
 */
package com.pelmevia.android.app.obvora.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.datalayer.actions.GetFloatInfoAction;
import com.pelmevia.android.app.obvora.datalayer.model.FloatInfoModel;
import com.pelmevia.android.app.obvora.event.FloatGameEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.base.BaseActivity;
import com.pelmevia.android.app.obvora.view.common.floating.FloatGameHelpDialogFragment;
import com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatExitGameDialog;
import com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatGiftGetDialog;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.app.obvora.view.widget.AbsoluteFloatView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator2;
import com.pelmevia.android.frame.view.navigator.FragmentNavigator;
import com.obvora.platform.R;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GamePlayActivity extends BaseActivity{
    /**
     * Restored under the same "targetClazz" key that go() writes, so it names the fragment class
     * to show.
     */
    @Restore("targetClazz")
    Class<? extends Fragment> mClazz;

    @Bind(R.id.ar_main)
    AbsoluteFloatView mFloatView;

    private GameShortCut mGameInfo;
    /**
     * Null until a float-info response with code 1 arrives; onKeyDown checks it before showing the
     * exit dialog.
     */
    FloatInfoModel mFloatInfo;

    /**
     * A null bundle is replaced with a new one. Caller values under "targetClazz", "game" or
     * "margin" are overwritten, and every extra also reaches the hosted fragment.
     */
    public static void go(Class<? extends Fragment> clazz, Bundle value, UrlEvent urlEvent) {
        ActivityNavigator2 activityNavigator = new ActivityNavigator2(RadishApplication.INST.getApplicationContext());
        if(value == null){
            value = new Bundle();
        }
        value.putSerializable("targetClazz", clazz);
        value.putSerializable("game", urlEvent);
        value.putSerializable("margin", false);
        activityNavigator.to(GamePlayActivity.class)
                .with(value)
                .go();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        // The whole intent extras bundle, including targetClazz and the UrlEvent, is handed on to
        // the fragment.
        new FragmentNavigator(getSupportFragmentManager())
                .at(R.id.fr_container)
                .to(mClazz)
                .with(getIntent().getExtras())
                .go();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("CLOSE_GAME_ACTIVITY");
        Log.i("iiiii","---HHHHH----广播注册了");
        // From Tiramisu on, the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it; older versions have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

    }


    // Closes this activity; an optional url is forwarded to be opened elsewhere.
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a "game_play_url" extra the activity just finishes; with one, the url is
            // posted as a UrlEvent first so a remaining screen can open it.
            String intentUrl = intent.getStringExtra("game_play_url");
            if (intentUrl != null) {
                EventBus.getDefault().post(new UrlEvent(intentUrl, true));
            }
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The catch keeps an exception from unregistering or from resetting the float image from
        // escaping onDestroy; touming is set as the button image here.
        try {
            Log.i("iiiii", "---HHHHHH----广播注销了");
            unregisterReceiver(receiver);
            mFloatView.setImageSrc(R.drawable.touming);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the result to complete its callbacks, and then each hosted fragment
        // also gets it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // The list and its entries can be null, so both are checked before forwarding.
        for (int i = 0; fragmentList != null && i < fragmentList.size(); i++) {
            if (fragmentList.get(i) != null) {
                fragmentList.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Stores the game for later handlers and requests its float info; the help-dialog listener is
     * installed regardless of how the request ends.
     */
    @Subscribe
    public void onGameLoad(GameShortCut game) {
        this.mGameInfo = game;
        call(new GetFloatInfoAction(mGameInfo.mGameId), new CallBack<ActionEntity<FloatInfoModel>>() {
            @Override
            public void onSuccess(ActionEntity<FloatInfoModel> action) {
                // Only code 1 counts as success; any other code leaves the float view and
                // mFloatInfo unchanged.
                if (action.getCode() == 1) {
                    mFloatInfo = action.body();
                    mFloatView.setupFloatView(R.layout.fragment_float2);
                    mFloatView.setmGameInfo(mGameInfo);
                    // Any gift or new activity shows the welfare icon; for example 0 gifts and 2
                    // activities gives ic_floating2_left with the flag true, while 0 and 0 gives
                    // ic_floating.
                    if (mFloatInfo.getGift_number() > 0 || mFloatInfo.getNew_activity_number() > 0) {
                        mFloatView.setImageSrc(R.drawable.ic_floating2_left);
                        mFloatView.setHas_new_welfare(true);
                    } else {
                        mFloatView.setImageSrc(R.drawable.ic_floating);
                        mFloatView.setHas_new_welfare(false);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
        // Needs both a non-empty title and the is_show_game_float preference; otherwise taps on
        // the float view get no listener here.
        if (!TextUtils.isEmpty(game.mTitle) && SharedPreferencesUtils.isSharePreferencesToBoolean(this,"is_show_game_float")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("game", game);
            showFloatView(bundle);
        }
    }


    /**
     * Only installs the click listener; each tap toggles the help dialog with the bundle captured
     * here.
     */
    private void showFloatView(final Bundle bundle) {
        mFloatView.setFloatViewClickListener(new AbsoluteFloatView.IFloatViewClick() {
            @Override
            public void onFloatViewClick() {
                Log.e("eee", "GamePlayActivity");
                toggle(FloatGameHelpDialogFragment.class, getSupportFragmentManager(), bundle);
            }
        });
    }

    @Subscribe
    public void floatResult(FloatGameEvent event) {
        // Type 2 repeats onGameLoad's title and preference checks and relies on onGameLoad having
        // set mGameInfo; type 4 opens the gift dialog with the event's bundle; other types are
        // ignored.
        if (event.getType() == 2) {
            if (!TextUtils.isEmpty(mGameInfo.mTitle)&&SharedPreferencesUtils.isSharePreferencesToBoolean(this,"is_show_game_float")) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("game", mGameInfo);
                toggle(FloatGameHelpDialogFragment.class, getSupportFragmentManager(), bundle);
            }

        }
        else if (event.getType() == 4) {
            start(FloatGiftGetDialog.class, getSupportFragmentManager(), event.getBundle());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is intercepted only once both the game and its float info are known; before
            // that it falls through to the default handling.
            if (mFloatInfo != null && mGameInfo != null) {
                Bundle bundle = new Bundle();
                // The cast requires the recommended game list to be Serializable at runtime.
                bundle.putSerializable("game_image_list", (Serializable) mFloatInfo.getRecommend_game());
                bundle.putSerializable("game", mGameInfo);
                start(FloatExitGameDialog.class, getSupportFragmentManager(), bundle);
                return true;
            }
        }


        // Non-back keys and early back presses get the default behaviour.
        return super.onKeyDown(keyCode, event);
    }
}
