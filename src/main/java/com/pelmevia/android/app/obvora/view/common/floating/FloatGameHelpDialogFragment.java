/*
 * Shows a centered in-game help dialog for one game: a gift, comment, welfare-activity and
 * more-games tab area, plus buttons to save a shortcut, share, contact service and exit.
 * afterActivityCreate wires the click listeners, starts a server request for the red-dot counts
 * and loads the gift page into mFlayBody. After that, onClick routes tab taps through
 * titleSeclect, which restyles the tabs and swaps the child page only when the tab actually
 * changes. mGameInfo supplies the game id and title to every request and child page. mFloatInfo,
 * filled by the server request, is needed before the exit dialog can open. The danmaku switch
 * persists its state and reports it to the rest of the app through a debounced EventBus event,
 * while allResult reacts to events that close the dialog or refresh the red dots.
 */
package com.pelmevia.android.app.obvora.view.common.floating;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetFloatInfoAction;
import com.pelmevia.android.app.obvora.datalayer.model.FloatInfoModel;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.event.FloatGameEvent;
import com.pelmevia.android.app.obvora.utils.ShortCutHelper;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.comment.post.PostMixFragment;
import com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatExitGameDialog;
import com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatGameListFragment;
import com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatGiftFragment;
import com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatShareDialog;
import com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatSubjectFragment;
import com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatWelfareActFragment;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.app.obvora.view.mine.MineFragment;
import com.pelmevia.android.app.obvora.view.mine.ServiceFragment;
import com.pelmevia.android.app.obvora.view.widget.AvatarImageView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.sdk.util.ScreenUtil;
import com.pelmevia.widget.AutoFrameLayout;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FloatGameHelpDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @Bind(R.id.iv_close)
    ImageView mIvClose;

    @Bind(R.id.tv_exit_game)
    TextView mIvExit;

    @Bind(R.id.fr_post_comment)
    View mCommentView;

    @Bind(R.id.civ_avatar)
    AvatarImageView mIvIcon;

    @Bind(R.id.tv_save_game)
    TextView mTvSaveGame;

    @Bind(R.id.tv_share_game)
    TextView mTvShareGame;

    @Bind(R.id.tv_call_service)
    TextView mTvCallService;

    @Bind(R.id.tv_game_gift)
    TextView mTvGameGift;

    @Bind(R.id.tv_game_act)
    TextView mTvGameAct;

    @Bind(R.id.tv_game_comment)
    TextView mTvGameComment;

    @Bind(R.id.tv_game_playing)
    TextView mTvGamePlaying;

    @Bind(R.id.flay_child_body)
    AutoFrameLayout mFlayBody;

    @Bind(R.id.iv_red_gift)
    ImageView mIvRedGift;
    @Bind(R.id.iv_red_comment)
    ImageView mIvRedComment;
    @Bind(R.id.iv_red_welfare)
    ImageView mIvRedWelfare;
    @Bind(R.id.iv_red_playing)
    ImageView mIvRedPlaying;


    @Bind(R.id.llay_start_dm)
    AutoRelativeLayout mStartDM;

    @Bind(R.id.game_flat_switch)
    Switch mOFF_ON;

    /**
     * Must be set before afterActivityCreate, because initData and every page starter read mGameId
     * from it without a null check.
     */
    @Restore("game")
    GameShortCut mGameInfo;

    /**
     * Stays null until a GetFloatInfoAction succeeds with code 1; the exit button depends on it
     * for the recommended-game list.
     */
    private FloatInfoModel mFloatInfo;

    /**
     * Number of the selected tab (1 gift, 2 comment, 3 welfare, 4 more games). It starts at 1 to
     * match the gift page that afterActivityCreate loads, so a first tap on the gift tab only
     * restyles and does not reload the page.
     */
    private int defaultPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_float_game_help;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Takes 90% of the screen width, e.g. 1080 px gives 972.
        lp.width = ScreenUtil.getScreenWidth(getActivity()) * 9 / 10;
        // Listeners are wired before the data and pages are loaded. The gift page is loaded
        // directly here, bypassing titleSeclect, so defaultPage stays 1.
        initListener();
        initData();
        startGiftPage();
    }

    private void initData() {
        // Assumes a logged-in user; a null user would throw before the red-dot request starts.
        User user = RadishDataLayer.getInstance().getUserProvider().getUser();
        mIvIcon.setImageURI(user.getAvatar());
        mIvRedGift.setVisibility(View.GONE);
        getFloatWindowMsg();
        // Embeds the comment-posting box for this game in fr_post_comment. It stays hidden except
        // on the comment tab, where titleSeclect shows it.
        Bundle bundle = new Bundle();
        bundle.putString("commentType", "2");
        bundle.putString("id", mGameInfo.mGameId);
        bundle.putInt("int_type",1);
        start(PostMixFragment.class, R.id.fr_post_comment, bundle);

        // The saved state is applied before the listener is attached, so restoring it neither
        // rewrites the preference nor posts an event.
        mOFF_ON.setChecked(SharedPreferencesUtils.getSharedPreferencesToBoolean(getActivity(),"is_show_game_dm",false));

        mOFF_ON.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtils.setSharePreferencesToBoolean(getActivity(), "is_show_game_dm", isChecked);
                Message message = Message.obtain();
                message.what = 1;
                message.obj = isChecked;
                // Debounces toggling: each change cancels any pending message, so only the last
                // state within 1.5 s is posted. For example, toggling on at 0 s and off at 1 s
                // posts a single false event at 2.5 s. The preference itself is still written on
                // every change.
                if (openORcloseDMhandler.hasMessages(1)) {
                    openORcloseDMhandler.removeMessages(1);
                }
                openORcloseDMhandler.sendMessageDelayed(message, 1500);
            }
        });
    }

    /**
     * Created without an explicit Looper, so it handles messages on the thread that builds the
     * fragment. Each message it receives posts a FloatGameEvent of type 7 carrying the switch
     * state.
     */
    Handler openORcloseDMhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean boo = (Boolean) msg.obj;
            EventBus.getDefault().post(new FloatGameEvent(7, boo));

        }
    };

    /**
     * Asynchronous; mFloatInfo and the dots change only in the callback. Only responses with code
     * 1 are used. This path can show the welfare and comment dots but never hides them, unlike the
     * refresh in allResult.
     */
    private void getFloatWindowMsg() {

        call(new GetFloatInfoAction(mGameInfo.mGameId), new CallBack<ActionEntity<FloatInfoModel>>() {
            @Override
            public void onSuccess(ActionEntity<FloatInfoModel> actionEntity) {
                if (actionEntity.getCode() == 1) {
                    mFloatInfo = actionEntity.body();
                    if (mFloatInfo.getNew_activity_number() > 0) {
                        mIvRedWelfare.setVisibility(View.VISIBLE);
                    }
                    if (mFloatInfo.getNew_post_number() > 0) {
                        mIvRedComment.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void initListener() {
        mIvClose.setOnClickListener(this);
        mIvExit.setOnClickListener(this);
        mIvIcon.setOnClickListener(this);
        mTvSaveGame.setOnClickListener(this);
        mTvShareGame.setOnClickListener(this);
        mTvCallService.setOnClickListener(this);
        mTvGameGift.setOnClickListener(this);
        mTvGameAct.setOnClickListener(this);
        mTvGameComment.setOnClickListener(this);
        mTvGamePlaying.setOnClickListener(this);
    }


    /**
     * Each id maps to one action. The four tab ids go through titleSeclect and clear that tab's
     * red dot, except the more-games tab, whose dot is never cleared here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.civ_avatar:
                Bundle bundleAv = new Bundle();
                bundleAv.putString("title", getString(R.string.mine));
                start(getActivity(), MineFragment.class, bundleAv);
                break;
            case R.id.tv_save_game:
                // Dismissal and the toast happen only when the helper reports completion. The
                // toast uses the application context so it can still show after the dialog is
                // gone.
                ShortCutHelper.add(mGameInfo, new ShortCutHelper.OnShortCutListener() {
                    @Override
                    public void onComplete() {
                        dismissAllowingStateLoss();
                        Toast.makeText(RadishApplication.INST, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                break;

            case R.id.tv_share_game:
                Bundle bundle = new Bundle();
                bundle.putSerializable("game", mGameInfo);
                start(FloatShareDialog.class, getFragmentManager(), bundle);
                break;
            case R.id.tv_call_service:
                Bundle bundleDD = new Bundle();
                bundleDD.putString("title", getString(R.string.service));
                start(getActivity(), ServiceFragment.class, bundleDD);
                break;

            case R.id.tv_game_gift:
                titleSeclect(1);
                mIvRedGift.setVisibility(View.GONE);
                break;

            case R.id.tv_game_comment:
                titleSeclect(2);
                mIvRedComment.setVisibility(View.GONE);
                break;

            case R.id.tv_game_act:
                titleSeclect(3);
                mIvRedWelfare.setVisibility(View.GONE);
                break;

            case R.id.tv_game_playing:
                titleSeclect(4);
                break;

            case R.id.tv_exit_game:
                // When the server data has not arrived yet, this tap only starts a new request,
                // and the user must tap again once it succeeds to see the exit dialog.
                if (mFloatInfo != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("game_image_list", (Serializable) mFloatInfo.getRecommend_game());
                    bundle1.putSerializable("game", mGameInfo);
                    start(FloatExitGameDialog.class, getFragmentManager(), bundle1);
                } else {
                    getFloatWindowMsg();
                }

                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


    //title页面切换
    private void titleSeclect(int flag) {
        // Resets all four tabs to the unselected colors and hides the exit button, comment box and
        // danmaku row, so the branch below only needs to re-enable what its tab uses.
        mTvGameGift.setTextColor(0xff999999);
        mTvGameGift.setBackgroundColor(0x50000000);
        mTvGameComment.setTextColor(0xff999999);
        mTvGameComment.setBackgroundColor(0x50000000);
        mTvGameAct.setTextColor(0xff999999);
        mTvGameAct.setBackgroundColor(0x50000000);
        mTvGamePlaying.setTextColor(0xff999999);
        mTvGamePlaying.setBackgroundColor(0x50000000);
        mIvExit.setVisibility(View.GONE);
        mCommentView.setVisibility(View.GONE);
        mStartDM.setVisibility(View.GONE);

        if (flag == 1) {
            mTvGameGift.setTextColor(0xfffa8333);
            mTvGameGift.setBackgroundColor(0xff000000);
            // A page is rebuilt only when the selected tab changes; tapping the current tab just
            // reapplies styling and visibility.
            if (defaultPage != flag) {
                startGiftPage();
            }
            mIvExit.setVisibility(View.VISIBLE);
            hideSoftInput();
        } else if (flag == 2) {
            mTvGameComment.setTextColor(0xfffa8333);
            mTvGameComment.setBackgroundColor(0xff000000);
            if (defaultPage != flag) {
                startCommentPage();
            }
            // The comment tab is the only one that shows the comment box and danmaku switch, and
            // the only one that leaves the soft keyboard alone.
            mStartDM.setVisibility(View.VISIBLE);
            mCommentView.setVisibility(View.VISIBLE);
        } else if (flag == 3) {
            mTvGameAct.setTextColor(0xfffa8333);
            mTvGameAct.setBackgroundColor(0xff000000);
            if (defaultPage != flag) {
                startWelfareActPage();
            }
            hideSoftInput();
        } else if (flag == 4) {
            mTvGamePlaying.setTextColor(0xfffa8333);
            mTvGamePlaying.setBackgroundColor(0xff000000);
            if (defaultPage != flag) {
                startPlayingPage();
            }
            hideSoftInput();
        }

        // Recorded after the page swap so the comparison above sees the previous tab.
        defaultPage = flag;
    }

    //礼包页面
    private void startGiftPage() {
        // Fills mFlayBody with the gift list for this game, passing its id and title. Each page
        // starter below replaces the content of that same container.
        Bundle bundle = new Bundle();
        bundle.putSerializable("show_title", false);
        bundle.putBoolean("show_SEARCH", true);
        bundle.putSerializable("show_title", false);
        bundle.putSerializable("gameId", mGameInfo.mGameId);
        bundle.putSerializable("gameName", mGameInfo.mTitle);
        start(FloatGiftFragment.class, R.id.flay_child_body, bundle);
    }

    //更多游戏
    private void startPlayingPage() {
        // Only page not tied to mGameInfo, so it gets no game id.
        Bundle bundle = new Bundle();
        bundle.putSerializable("show_title", false);
        start(FloatGameListFragment.class, R.id.flay_child_body, bundle);
    }

    //本游戏福利活动页面
    private void startWelfareActPage() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameId", mGameInfo.mGameId);
        start(FloatWelfareActFragment.class, R.id.flay_child_body, bundle);
    }

    //本游戏讨论
    private void startCommentPage() {
        Bundle bundle = new Bundle();
        bundle.putString("commentType", "2");
        bundle.putSerializable("show_title", false);
        bundle.putString("id", mGameInfo.mGameId);
        start(FloatSubjectFragment.class, R.id.flay_child_body, bundle);
    }

    /**
     * Receives FloatGameEvent posts from EventBus; types other than 1 and 5 are ignored here.
     */
    @Subscribe
    public void allResult(FloatGameEvent event) {
        if (event.getType() == 1) {
            // Type 1 closes the dialog after a 500 ms delay rather than at once.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    dismiss();
                }
            };
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
            handler.sendEmptyMessageDelayed(1, 500);

        }
        // Type 5 repeats the server query after 2 s and sets each dot visible or gone from the
        // fresh counts. It does not update mFloatInfo, so the exit dialog keeps using the earlier
        // recommended list.
        if (event.getType() == 5) {
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    call(new GetFloatInfoAction(mGameInfo.mGameId), new CallBack<ActionEntity<FloatInfoModel>>() {
                        @Override
                        public void onSuccess(ActionEntity<FloatInfoModel> actionEntity) {
                            if (actionEntity.getCode() == 1) {
                                FloatInfoModel floatInfoModel = actionEntity.body();
                                if (floatInfoModel.getNew_activity_number() > 0) {
                                    mIvRedWelfare.setVisibility(View.VISIBLE);
                                } else {
                                    mIvRedWelfare.setVisibility(View.GONE);
                                }
                                if (floatInfoModel.getNew_post_number() > 0) {
                                    mIvRedComment.setVisibility(View.VISIBLE);
                                } else {
                                    mIvRedComment.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }
            };
            handler.sendEmptyMessageDelayed(1, 2000);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Hides the keyboard using the fragment view's window token. Any exception, such as from a
     * null activity or view once the fragment is detached, is caught and printed, so callers never
     * see it.
     */
    public void hideSoftInput() {

        InputMethodManager inputMethodManager=null;
        try {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodManager imm = (InputMethodManager) getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

}
