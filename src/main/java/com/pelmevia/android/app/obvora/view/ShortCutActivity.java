/*
 * Opens a game page whose URL arrives as the launching intent's data URI and shows it in a web
 * fragment. With no access token, a login dialog is shown and a User loader waits for a stored
 * user before loading the page; with a token, the page loads at once. The @Subscribe handler for
 * GameShortCut fetches floating-menu info for that game and sets up mFloatView. FloatGameEvent and
 * the back key then open help, gift or exit dialogs based on that stored state. A receiver
 * registered in onResume lets other code close the activity and can pass on a new game URL as it
 * does so.
 */
package com.pelmevia.android.app.obvora.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.actions.GetFloatInfoAction;
import com.pelmevia.android.app.obvora.datalayer.model.FloatInfoModel;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.event.FloatGameEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.base.BaseActivity;
import com.pelmevia.android.app.obvora.view.common.floating.FloatGameHelpDialogFragment;
import com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatExitGameDialog;
import com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatGiftGetDialog;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.AbsoluteFloatView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.navigator.FragmentNavigator;
import com.obvora.platform.R;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShortCutActivity extends BaseActivity {
    @Bind(R.id.ar_main)
    AbsoluteFloatView mFloatView;
    /**
     * Set by onGameLoad and null until the first GameShortCut event arrives; floatResult and
     * onKeyDown read it.
     */
    private GameShortCut mGameInfo;
    /**
     * Holds the body of the last GetFloatInfoAction whose code is 1. Each success callback first
     * resets it to null, so any other code leaves it null and the back key falls through to
     * default handling.
     */
    FloatInfoModel mFloatInfo;
    /**
     * String form of the intent's data URI, kept so playGame can build the page bundle when the
     * deferred loader fires.
     */
    String mUrl;

    @Override protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void afterActivityCreate(Bundle bundle) {
        super.afterActivityCreate(bundle);
        Uri uri = getIntent().getData();
        mUrl = uri.toString();
        // The launch intent must carry a data URI; its string form is the game URL.
        playGameBeforeLogin(mUrl);
    }

    private void playGameBeforeLogin(String url) {

        // A missing access token means no login yet. The login dialog is shown and the game start
        // is deferred to the User loader instead of happening now.
        if (AccessToken.get() == null) {
            start(LoginDialogFragment.class, getSupportFragmentManager());
            loader();
        } else {
            playGame(null);
        }
    }

    private void loader() {

        loader(User.class, new SqlLoader.CallBack<User>() {

            @Override
            public void onUpdate(User user) {
                // Only a non-null stored user starts the game, so the page loads after login has
                // saved a user.
                if (user != null) {
                    playGame(user);
                }
            }
        });
    }

    /**
     * The user argument is not read; the page bundle is built from mUrl alone, with margin set to
     * false, and FragmentNavigator places the web fragment into fr_container.
     */
    protected void playGame(User user) {

        Bundle bundle = BundleProvider.PLAY_GAME.build(mUrl);
        bundle.putSerializable("margin", false);
        new FragmentNavigator(getSupportFragmentManager()).at(R.id.fr_container)
                .to(WebviewProvider.getFragment()).with(bundle).go();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each non-null fragment in the support manager gets the result, so the web fragment can
        // handle requests it started. The checks cover a null list and null slots.
        List<Fragment> list = this.getSupportFragmentManager().getFragments();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i) != null) {
                list.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Listens for the CLOSE_GAME_ACTIVITY action. From API 33 a receiver must declare whether
        // it is exported, and RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        IntentFilter intentFilter = new IntentFilter("CLOSE_GAME_ACTIVITY");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
        Log.i("iiiii", "---MMMMMMMM----广播注册了");
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered. The catch lets teardown
        // continue, but the float view image reset is skipped in that case.
        try {
            unregisterReceiver(receiver);
            Log.i("iiiii", "---MMMMMMMM----广播注销了");
            mFloatView.setImageSrc(R.drawable.touming);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Any game_play_url extra is reposted as a UrlEvent with flag true so a subscriber can
        // open that game. The activity then finishes whether or not the extra was present.
        public void onReceive(Context context, Intent intent) {
            String str = intent.getStringExtra("game_play_url");
            if (str != null) {
                EventBus.getDefault().post(new UrlEvent(str, true));
            }
            ShortCutActivity.this.finish();
        }
    };

    @Subscribe public void onGameLoad(GameShortCut gameInfo) {
        mGameInfo = gameInfo;
        // Float info is fetched asynchronously by mGameId, so mFloatInfo stays null until the
        // callback runs.
        call(new GetFloatInfoAction(mGameInfo.mGameId), new CallBack<ActionEntity<FloatInfoModel>>() {
            @Override public void onSuccess(ActionEntity<FloatInfoModel> actionEntity) {
                mFloatInfo = null;
                // Only code 1 counts as success. The view then gets the game and the
                // fragment_float2 layout. A gift count or new-activity count above zero selects
                // ic_floating2_left with the new-welfare flag; for example, 0 gifts and 2
                // activities selects the highlighted icon.
                if (actionEntity.getCode() == 1) {
                    mFloatInfo = actionEntity.body();
                    mFloatView.setmGameInfo(mGameInfo);
                    mFloatView.setupFloatView(R.layout.fragment_float2);
                    if (mFloatInfo.getGift_number() > 0 || mFloatInfo.getNew_activity_number() > 0) {
                        mFloatView.setImageSrc(R.drawable.ic_floating2_left);
                        mFloatView.setHas_new_welfare(true);
                    } else {
                        mFloatView.setImageSrc(R.drawable.ic_floating);
                        mFloatView.setHas_new_welfare(false);
                    }
                }
            }

            @Override public void onFinish() {

            }
        });

        // A click listener is set only when the game has a title and the is_show_game_float
        // preference is true. Otherwise no listener is set here.
        if (!TextUtils.isEmpty(gameInfo.mTitle)
                && SharedPreferencesUtils.isSharePreferencesToBoolean(this, "is_show_game_float")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("game", gameInfo);
            showFloatView(bundle);
        }
    }

    /**
     * Each tap toggles the help dialog with the same bundle captured when the listener was set.
     */
    private void showFloatView(final Bundle bundle) {

        mFloatView.setFloatViewClickListener(new AbsoluteFloatView.IFloatViewClick() {
            @Override public void onFloatViewClick() {
                Log.e("eee", "ShortCutActivity");
                toggle(FloatGameHelpDialogFragment.class, getSupportFragmentManager(), bundle);
            }
        });
    }

    @Subscribe public void floatResult(FloatGameEvent event) {

        // Type 2 toggles the help dialog under the same title and preference check as onGameLoad,
        // and mGameInfo must already be set. Type 4 opens the gift dialog with the event's bundle;
        // other types are ignored.
        if (event.getType() == 2) {
            if (!TextUtils.isEmpty(mGameInfo.mTitle)
                    && SharedPreferencesUtils.isSharePreferencesToBoolean(this, "is_show_game_float")) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("game", mGameInfo);
                toggle(FloatGameHelpDialogFragment.class, getSupportFragmentManager(), bundle);
            }
        } else if (event.getType() == 4) {
            start(FloatGiftGetDialog.class, getSupportFragmentManager(), event.getBundle());
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog, with recommended games and the game, and consumes the key
        // only once both game info and float info exist. Otherwise back and all other keys get
        // default handling. The cast requires the recommended list to be serializable.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFloatInfo != null && mGameInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("game_image_list",
                        (Serializable) mFloatInfo.getRecommend_game());
                bundle.putSerializable("game", mGameInfo);
                start(FloatExitGameDialog.class, getSupportFragmentManager(), bundle);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
