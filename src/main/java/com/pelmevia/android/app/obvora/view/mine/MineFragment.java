/*
 * Shows the user-center tab. It fills the header, sign-in button, score, VIP level and red-dot
 * badges from the logged-in user, or from fixed logged-out defaults, and routes taps to pages, web
 * views or the login dialog. afterActivityCreate renders once, watches the stored User so each
 * change redraws through update, and registers a broadcast receiver that refreshes the score;
 * onDestroyView unregisters it. check(true) redraws, re-queries the RemindItem badges, refreshes
 * user data when logged in and, while the mineGuide preference is unset, starts a chain of three
 * guide overlays. Most click handlers test hasLogin and fall back to LoginDialogFragment.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetAboutMsgAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetDuiBaUrlAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetPlayingGameAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.PrizeAction;
import com.pelmevia.android.app.obvora.datalayer.actions.UserSignAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.DuibaInfo;
import com.pelmevia.android.app.obvora.datalayer.model.PrizeModel;
import com.pelmevia.android.app.obvora.datalayer.model.RemindItem;
import com.pelmevia.android.app.obvora.datalayer.model.SignModel;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.tools.CampaignUtil;
import com.pelmevia.android.app.obvora.datalayer.tools.DeviceUtils;
import com.pelmevia.android.app.obvora.event.CheckItemEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.mamager.UmengManager;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.utils.StringFormat;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.SysWebViewActivity;
import com.pelmevia.android.app.obvora.view.X5WebviewActivity;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.coin.CoinHomeFragment;
import com.pelmevia.android.app.obvora.view.credit.CreditFragment;
import com.pelmevia.android.app.obvora.view.gift.MyGiftFragment;
import com.pelmevia.android.app.obvora.view.invite.InviteFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.mine.djquan.DaiJQFragment;
import com.pelmevia.android.app.obvora.view.mine.msg.MessageFragment;
import com.pelmevia.android.app.obvora.view.mine.prize.PrizeFragment;
import com.pelmevia.android.app.obvora.view.mine.showcase.ShowCase;
import com.pelmevia.android.app.obvora.view.mine.showcase.SignShowcaseDrawer;
import com.pelmevia.android.app.obvora.view.mine.showcase.SignShowcaseDrawer2;
import com.pelmevia.android.app.obvora.view.mine.task.TaskFragment;
import com.pelmevia.android.app.obvora.view.widget.AvatarImageView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator;
import com.pelmevia.widget.AutoLinearLayout;
import com.daimajia.swipe.SbadgeView;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends ModuleFragment {
    /**
     * These views are filled by the ViewBinder and nulled again on unbind, so they are usable only
     * while the fragment's view exists.
     */
    @Bind(R.id.ll_login)
    View mHeaderBackground;
    @Bind(R.id.civ_avatar)
    AvatarImageView mAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.btn_sign)
    Button mBtnSign;
    @Bind(R.id.tv_message)
    TextView mTvMsg;
    @Bind(R.id.tv_score_num)
    TextView mTvScoreNum;
    @Bind(R.id.tv_prize_of_day)
    TextView mTvPrizeNew;
    @Bind(R.id.tv_invite)
    TextView mTvInvite;
    @Bind(R.id.border_invite)
    View mVBorderInvite;
    @Bind(R.id.tv_sign)
    TextView mTvSign;
    @Bind(R.id.iv_vip_level)
    ImageView mIvVipLevel;
    @Bind(R.id.tv_setting)
    TextView mTvSetting;
    @Bind(R.id.ll_menban)
    AutoLinearLayout mMenban;
    @Bind(R.id.tv_integral_weight)
    TextView mTvIntegralWeight;
    /**
     * The id is taken once per instance, so every loaderItem call queries RemindItem under the
     * same loader id.
     */
    int mLoaderId = genLoaderId();
    /**
     * Red-dot badges are created lazily by updateRemindItem, one per menu entry, and reused on
     * later updates.
     */
    SbadgeView mSvMall;
    SbadgeView mSvCoin;
    SbadgeView mSvCoupon;
    SbadgeView mSvGift;
    SbadgeView mSvDraw;
    /**
     * Holds the receiver registered by updataIntegral so that onDestroyView can unregister it.
     */
    private BroadcastReceiver mIntegralReceiver;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        LogUtil.i(MineFragment.class, "-->>afterActivityCreate");
        update();
        loader();
        // Only a plain SimpleCallback is passed, so nothing in this fragment reacts to the
        // about-message result.
        call(new GetAboutMsgAction(), new SimpleAction.SimpleCallback());
        // The score receiver registered here stays registered until onDestroyView.
        updataIntegral();
    }

    /**
     * This is the first of three guide overlays, shown in fr_showcase over a target view. Tapping
     * an overlay hides it and starts the next: VIP level, then sign, then mall.
     */
    private void setupVipShowCase(){
        final ShowCase showCase = new ShowCase(getActivity());
        ViewGroup sgcView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.showcase_level, null);

        // setDrawer supplies how the overlay is drawn around the target. The mall overlay sets no
        // drawer.
        showCase.setView(sgcView)
                .setParent((ViewGroup)findViewById(R.id.fr_showcase), 1)
                .setTargetId(R.id.iv_vip_level)
                .setDrawer(new SignShowcaseDrawer2(getResources(),getActivity().getTheme()))
                .show();

        // The overlay is hidden before the sign overlay is created, so only one is on screen at a
        // time.
        sgcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCase.hide();
                setupSignShowCase();
            }
        });
    }
    /**
     * This overlay points at rl_sign, and tapping it moves on to the mall overlay.
     */
    private void setupSignShowCase(){
        final ShowCase showCase = new ShowCase(getActivity());
        ViewGroup sgcView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.showcase_sign, null);

        showCase.setView(sgcView)
                .setParent((ViewGroup)findViewById(R.id.fr_showcase), 1)
                .setTargetId(R.id.rl_sign)
                .setDrawer(new SignShowcaseDrawer(getResources(),getActivity().getTheme()))
                .show();

        sgcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCase.hide();
                setupMallShowCase();
            }
        });
    }
    /**
     * This is the last overlay in the chain, so tapping it only hides it.
     */
    private void setupMallShowCase(){
        final ShowCase showCase = new ShowCase(getActivity());

        ViewGroup sgcView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.showcase_mall, null);

        showCase.setView(sgcView)
                .setParent((ViewGroup)findViewById(R.id.fr_showcase), 1)
                .setTargetId(R.id.ll_mall)
                .show();

        sgcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCase.hide();
            }
        });
    }


    @Override
    public String getModuleName() {
        return "menu_usercenter";
    }

    @Override
    public void check(boolean check) {
        super.check(check);
        if (check) {
            update();
            // The badge query runs even when logged out; only the two server calls below need a
            // login.
            loaderItem();
            if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
                getUserInfo();
                call(new GetPlayingGameAction(0, 20), new SimpleAction.SimpleCallback());
            }
            // The flag is written before the first overlay appears, so the guide is not started
            // again on later selections even if the user leaves partway through the chain.
            if (!SharedPreferencesUtils.getSharedPreferencesToBoolean(getActivity(),"mineGuide",false)){
                SharedPreferencesUtils.setSharePreferencesToBoolean(getActivity(),"mineGuide",true);
                setupVipShowCase();
            }
        }
    }

    /**
     * Watches the stored User. Each reported change redraws the whole header through update, and
     * the callback's argument is ignored.
     */
    private void loader() {
        loader(User.class, new SqlLoader.CallBack<User>() {
            @Override
            public void onUpdate(User user) {
                update();
            }
        });
    }

    /**
     * Watches the stored RemindItem and turns its flags into badges. A field equal to 1 shows the
     * badge; any other value hides it.
     */
    private void loaderItem() {
        loader(mLoaderId, RemindItem.class, null, new SqlLoader.CallBack<RemindItem>() {
            @Override
            public void onUpdate(RemindItem remindItem) {
                // A null item leaves every badge and dot as it was.
                if (remindItem != null) {
                    updateRemindItem(mMenban, R.id.rl_mall, remindItem.myMall == 1);
                    updateRemindItem(mMenban, R.id.rl_coupon, remindItem.myCashCoupon == 1);
                    updateRemindItem(mMenban, R.id.rl_draw, remindItem.myDraw == 1);
                    // The coin and gift badges are always hidden, whatever the item holds.
                    updateRemindItem(mMenban, R.id.ll_coin_2, false);
                    updateRemindItem(mMenban, R.id.ll_gift_2, false);
                    setHaveSettingMsg(remindItem.myVersion);
                    // This also sets the message dot, which update sets from the user as well, so
                    // whichever runs last decides it.
                    sendHaveNewMsg(remindItem.myMessage);
                }
            }
        });
    }

    /**
     * Redraws the header from the user provider. When logged in it shows the avatar, the name in
     * black, the sign state, score, VIP level and experience; when logged out it shows defaults
     * with the name in white. The daily-prize icon is set in both cases.
     */
    private void update() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {

            mHeaderBackground.setEnabled(false);

            final User user = RadishDataLayer.getInstance().getUserProvider().getUser();

            // The avatar is set 20 ms later through the view's message queue. Any exception from
            // setImageURI is swallowed, so a bad avatar value leaves the image unchanged instead
            // of aborting the redraw.
            mAvatar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mAvatar.setImageURI(user.getAvatar());
                    } catch (Exception e) {

                    }
                }
            }, 20);

            // The sign_days text is filled with the value of getSignContinued as a string; the
            // logged-out branch passes 0.
            mTvSign.setText(StringFormat.sign(R.string.sign_days, String.valueOf(user.getSignContinued())));
            String name = user.getNickName();
            String sign = user.getUserSign();
            if (!TextUtils.isEmpty(sign)) {
            }
            mTvName.setText(name);
            mTvName.setTextColor(0xff000000);

            if (user.isSigned()) {
                mBtnSign.setEnabled(false);
                mBtnSign.setText(getString(R.string.has_signed));
            } else {
                mBtnSign.setEnabled(true);
                mBtnSign.setText(getString(R.string.sign));
            }
            mTvScoreNum.setText(user.getIntegral());
            // A cpsGuildUser of 1 always hides the invite entry. Any other value lets
            // showInvite(1) decide from the campaign data.
            if (user.getCpsGuildUser() == 1) {
                showInvite(0);
            } else {
                showInvite(1);
            }
            // setImageLevel passes the VIP level to the image's drawable as its level. The
            // logged-out branch uses level 0.
            mIvVipLevel.setImageLevel(user.getVipLevel());
            LogUtil.i(MineFragment.class,"user.VipLeve"+user.getVipLevel());
            mTvIntegralWeight.setVisibility(View.VISIBLE);
            // Shows total over next threshold; for example, a total of 120 and a next value of 500
            // give the label followed by 120/500.
            mTvIntegralWeight.setText("经验："+user.getTotalIntegral()+"/"+user.getmNextIntegral());

            // The user's new-message flag drives the message dot with the same rule: 1 shows it.
            sendHaveNewMsg(user.getHaveNewMessage());
            UmengManager.getInstance().setAlias(user.getUserId());
        } else {
            showInvite(0);
            sendHaveNewMsg(0);
            mTvScoreNum.setText("0");
            mHeaderBackground.setEnabled(true);
            mAvatar.setImageDrawable(getResources().getDrawable(R.drawable.ic_lbw_head_unlogin));
            mTvName.setText(getString(R.string.login_score));
            mBtnSign.setEnabled(false);
            mBtnSign.setText(getString(R.string.sign));
            mTvSign.setText(StringFormat.sign(R.string.sign_days, String.valueOf(0)));
            mIvVipLevel.setImageLevel(0);
            mTvName.setTextColor(0xffffffff);
            mTvIntegralWeight.setVisibility(View.GONE);
        }
        // setCompoundDrawables draws each drawable with the bounds it already has, so the bounds
        // are set to the minimum size first; without them the icon would have no size.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_day_prize);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // While the first-open day-prize preference is true, a new-message dot is added to the
        // right of the daily-prize text.
        if (SharedPreferencesUtils.isSharePreferencesToBoolean(getActivity(), Constants.IS_FIRST_OPEN_DAY_PRIZE)) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.ic_new_msg);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mTvPrizeNew.setCompoundDrawables(drawable, null, drawable1, null);
        } else {
            mTvPrizeNew.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * The setting icon is always on the left. A flag of 1, taken from RemindItem.myVersion, adds
     * the dot on the right; any other value removes it.
     */
    private void setHaveSettingMsg(int flag) {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_setting);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (flag == 1) {
            Drawable drawableRight = getResources().getDrawable(R.drawable.ic_new_msg);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            mTvSetting.setCompoundDrawables(drawable, null, drawableRight, null);
        } else {
            mTvSetting.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * The message entry follows the same pattern: a flag of 1 adds the dot, and 0 or any other
     * value shows the icon alone.
     */
    private void sendHaveNewMsg(int flag) {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_message);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (flag == 1) {
            Drawable drawableRight = getResources().getDrawable(R.drawable.ic_new_msg);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            mTvMsg.setCompoundDrawables(drawable, null, drawableRight, null);
        } else {
            mTvMsg.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * When logged in, this opens the profile editor. Otherwise it opens the login dialog with a
     * GotoFirstItem dismiss listener.
     */
    @OnClick({R.id.civ_avatar, R.id.tv_name})
    protected void onAvatar(View view) {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.user_edit));
            start(getActivity(), MineEditFragment.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            // The listener must be Serializable to go through putSerializable. As a static nested
            // class it holds no reference to this fragment.
            bundle.putSerializable("dismiss", new GotoFirstItem());
            start(LoginDialogFragment.class, getFragmentManager(), bundle);
        }
    }

    /**
     * Login-gated like the other entries: logged in opens TreasureFragment with its title,
     * otherwise the login dialog opens.
     */
    @OnClick(R.id.tv_treasure)
    protected void treasure() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.treasure));
            start(getActivity(), TreasureFragment.class, bundle);
        } else {
            start(LoginDialogFragment.class, getFragmentManager());
        }
    }

    @OnClick(R.id.tv_invite)
    protected void inviteHome() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            start(getActivity(), InviteFragment.class, BundleProvider.INVITE_HOME.build(null));
        } else {
            start(LoginDialogFragment.class, getFragmentManager());
        }
    }

    /**
     * The argument is a mode, not a View visibility constant. 1 shows the entry and its divider
     * unless the campaign data rule it out; any other value hides both.
     */
    private void showInvite(int visibility) {
        if (visibility == 1) {
            // The channel comes from the campaign data and falls back to the UMENG_CHANNEL
            // manifest meta-data when empty. An empty introduction value counts as "0".
            String channel = RadishDataLayer.getInstance().getCampaign().get(CampaignUtil.CHANNEL_OTHER);
            if (TextUtils.isEmpty(channel)) {
                channel = DeviceUtils.getMetaData(RadishDataLayer.getInstance().getContext(), "UMENG_CHANNEL");
            }
            String share = RadishDataLayer.getInstance().getCampaign().get(CampaignUtil.CHANNEL_INTRODUCTION);
            if (TextUtils.isEmpty(share)) {
                share = "0";
            }
            // The entry is hidden only when the introduction is not "0" and the channel is exactly
            // "0". For example, share "1" with channel "0" hides it, while share "0" shows it for
            // any channel, and so does a null channel.
            if (!"0".equals(share) && "0".equals(channel)) {
                mTvInvite.setVisibility(View.GONE);
                mVBorderInvite.setVisibility(View.GONE);
            } else {
                mTvInvite.setVisibility(View.VISIBLE);
                mVBorderInvite.setVisibility(View.VISIBLE);
            }
        } else {
            mTvInvite.setVisibility(View.GONE);
            mVBorderInvite.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_setting)
    protected void setting() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.setting));
        start(getActivity(), SettingFragment.class, bundle);
    }

    /**
     * Opens the feedback page in the X5 web view with a fixed URL, no margin and no title bar. No
     * login is needed.
     */
    @OnClick(R.id.rl_feedback)
    protected void feedback() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("webUrl", "http://m.app.example/feedback.html");
        bundle.putSerializable("margin", false);
        bundle.putSerializable("show_title",false);
        bundle.putSerializable("title", getString(R.string.feedback));

        ActivityNavigator navigator = new ActivityNavigator(getActivity());
        navigator.to(X5WebviewActivity.class).with(bundle).go();
    }

    /**
     * Asks the server for an auto-login URL first, then opens CreditFragment with it. A code other
     * than 1 shows the server's message instead.
     */
    @OnClick(R.id.tv_credit)
    protected void onCreditClick() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            call(new GetDuiBaUrlAction(), new CallBack<ActionEntity<DuibaInfo>>() {
                @Override
                public void onSuccess(ActionEntity<DuibaInfo> actionEntity) {
                    if (actionEntity.getCode() == 1) {
                        String url = actionEntity.body().getAutologinUrl();
                        Bundle bundle = BundleProvider.CREDIT.build(url);
                        bundle.putString("title", getString(R.string.title_credit));
                        start(getActivity(), CreditFragment.class, bundle);
                    } else {
                        Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onError(Throwable error) {
                    super.onError(error);
                    // Prefixing an empty string turns a null error message into the text null, so
                    // the toast always gets a string.
                    Toast.makeText(getActivity(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            start(LoginDialogFragment.class, getFragmentManager());
        }
    }

    @OnClick(R.id.tv_task)
    protected void toTaskPage() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.title_scrod));
            start(getActivity(), TaskFragment.class, bundle);
        } else {
            start(LoginDialogFragment.class, getFragmentManager());
        }
    }

    /**
     * There is no login check here, because update keeps this button disabled while logged out and
     * once the user has signed.
     */
    @OnClick(R.id.btn_sign)
    public void onSignClick() {
        // The loading indicator shown here is hidden on both the success and the error path, not
        // in onFinish.
        showLoading(getString(R.string.sign_now));
        call(new UserSignAction(), new SimpleAction.SimpleCallback<SignModel>() {
            @Override
            public void onSuccess(SignModel signModel, BaseEntity entity) {
                super.onSuccess(signModel, entity);
                // User info is fetched again from the server after a successful sign.
                call(new GetUserInfoAction(), new SimpleAction.SimpleCallback());
                mBtnSign.setEnabled(false);
                mBtnSign.setText(getString(R.string.has_signed));
                // The signed state is recorded in the user provider as well as on the button.
                RadishDataLayer.getInstance().getUserProvider().signed(true);
                hideLoading();

                // The result dialog opens in the child fragment manager with the SIGN content and
                // the integral returned by the sign call.
                Bundle bundle = BundleProvider.DIALOG.build(VipStoreDialogFragment.ContentBuilder.SIGN);
                bundle.putString("data", signModel.getIntegral());
                start(VipStoreDialogFragment.class, getChildFragmentManager(), bundle);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // On failure the button is left untouched, so it stays enabled and the user can try
            // again.
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                hideLoading();
            }
        });
    }

    @OnClick(R.id.tv_service)
    public void onServiceClick() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.service));
        start(getActivity(), ServiceFragment.class, bundle);
    }

    @OnClick(R.id.rlay_message)
    public void tomessage() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("show_title",false);
            start(getActivity(), MessageFragment.class, bundle);
        } else {
            start(LoginDialogFragment.class, getFragmentManager());
        }
    }

    private void getUserInfo() {
        call(new GetUserInfoAction(), new SimpleAction.SimpleCallback());
    }


    /**
     * Shared by three ids: when logged in it opens the coin home, otherwise the login dialog.
     */
    @OnClick({R.id.tv_paycenter, R.id.tv_coin, R.id.ll_coin})
    public void paycenter() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            start(getActivity(), CoinHomeFragment.class, BundleProvider.USER_COIN_HOME.build(null));
        } else {
            start(LoginDialogFragment.class, getFragmentManager());
        }
    }

    /**
     * Not login-gated. The response type picks the page: "0" opens PrizeFragment with the model,
     * "1" opens draw_url in the system web view with a title, and any other type does nothing.
     */
    @OnClick({R.id.rlay_prize_of_day, R.id.ll_draw})
    public void prizeOfDay() {
        call(new PrizeAction(true), new CallBack<ActionEntity<PrizeModel>>() {
            @Override
            public void onSuccess(ActionEntity<PrizeModel> entity) {
                PrizeModel mPrizeModel = entity.body();
                // Both code 1 and a non-null body are required. Code -2 shows a toast saying the
                // event has ended, and any other code is silent.
                if (entity.getCode() == 1 && mPrizeModel != null) {
                    if ("0".equals(mPrizeModel.getType())) {
                        Bundle build = BundleProvider.PRIZE_OF_DAY.build(mPrizeModel);
                        start(getActivity(), PrizeFragment.class, build);
                    } else if ("1".equals(mPrizeModel.getType())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("webUrl", mPrizeModel.getDraw_url());
                        bundle.putSerializable("margin", false);
                        bundle.putSerializable("show_title",true);
                        bundle.putSerializable("title", getString(R.string.red_prize));
                        ActivityNavigator navigator = new ActivityNavigator(getActivity());
                        navigator.to(SysWebViewActivity.class).with(bundle).go();
                    }
                } else if (entity.getCode() == -2) {
                    Toast.makeText(getActivity(), "活动已结束！", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                error.printStackTrace();
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
            }
        });

    }

    @OnClick(R.id.ll_gift)
    public void onGiftClick() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("show_title", true);
            bundle.putSerializable("title", RadishApplication.getInstance().getResources().getString(R.string.mine_gift));
            start(getActivity(), MyGiftFragment.class, bundle);
        } else {
            start(LoginDialogFragment.class, getFragmentManager());
        }
    }

    /**
     * Posts the platform's mall URL on the EventBus for whichever subscriber handles UrlEvent. No
     * login is needed.
     */
    @OnClick(R.id.ll_mall)
    public void onMallClick() {
        EventBus.getDefault().post(new UrlEvent(RadishDataLayer.getInstance().getPlatform().getMall(),false));
    }

    @OnClick(R.id.ll_coupon)
    public void onClickCoupon() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("show_title", true);
            bundle.putSerializable("title", RadishApplication.getInstance().getResources().getString(R.string.my_djq));
            start(getActivity(), DaiJQFragment.class, bundle);
        } else {
            start(LoginDialogFragment.class, getFragmentManager());
        }
    }

    /**
     * Opens the VIP grade page in the X5 web view. Unlike feedback, it sets no show_title key.
     */
    @OnClick(R.id.iv_vip_level)
    public void onVipLevelClick() {
         String url = "http://m.app.example/user/grade";
        Bundle bundle = new Bundle();
        bundle.putSerializable("webUrl", url);
        bundle.putSerializable("margin", false);
        bundle.putSerializable("title",getString(R.string.vip_level));
        ActivityNavigator navigator = new ActivityNavigator(getActivity());
        navigator.to(X5WebviewActivity.class).with(bundle).go();
    }

    /**
     * Dismiss listener for the login dialog opened from onAvatar. If the user is logged in on
     * dismiss, it posts CheckItemEvent(0); otherwise it does nothing.
     */
    static class GotoFirstItem implements BaseDialogFragment.OnDismissListener {
        @Override
        public void onDismiss() {
            if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
                EventBus.getDefault().post(new CheckItemEvent(0));
            }
        }
    }
    /**
     * The badge is square, with both width and height from msg_hint_width and zero margin, and is
     * attached to the given parent.
     */
    private SbadgeView newShadeView(ViewGroup parent) {
        SbadgeView badge = new SbadgeView(getActivity(), parent);
        badge.setWidth(getResources().getInteger(R.integer.msg_hint_width));
        badge.setHeight(getResources().getInteger(R.integer.msg_hint_width));
        badge.setBadgeMargin(0, 0);
        return badge;
    }

    /**
     * Finds the entry inside group and shows or hides its badge, creating the badge on first use.
     * The parent found on that first call is the one the badge keeps; each of the five handled ids
     * has its own cached field.
     */
    private void updateRemindItem(ViewGroup group, int item, boolean visible) {
        SbadgeView view = null;
        ViewGroup parent = (ViewGroup) group.findViewById(item);
        switch (item) {
            case R.id.rl_mall:
                if (mSvMall == null) {
                    mSvMall = newShadeView(parent);
                }
                view = mSvMall;
                break;
            case R.id.ll_coin_2:
                if (mSvCoin == null) {
                    mSvCoin = newShadeView(parent);
                }
                view = mSvCoin;
                break;
            case R.id.rl_coupon:
                if (mSvCoupon == null) {
                    mSvCoupon = newShadeView(parent);
                }
                view = mSvCoupon;
                break;
            case R.id.rl_draw:
                if (mSvDraw == null) {
                    mSvDraw = newShadeView(parent);
                }
                view = mSvDraw;
                break;
            case R.id.ll_gift_2:
                if (mSvGift == null) {
                    mSvGift = newShadeView(parent);
                }
                view = mSvGift;
                break;
            default:
                break;
        }
        if (visible) {
            view.show();
        } else {
            view.hide();
        }
    }

    /**
     * Registers a receiver for the JavascriptInterface_refreshIntegral action on the hosting
     * activity and keeps it in mIntegralReceiver for onDestroyView.
     */
    public void updataIntegral(){
        BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                User user = RadishDataLayer.getInstance().getUserProvider().getUser();
                // Nothing is read from the intent. The score comes from the provider's current
                // user at the time the broadcast arrives.
                mTvScoreNum.setText(user.getIntegral());

            }
        };
        IntentFilter intentFilter = new IntentFilter("JavascriptInterface_refreshIntegral");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        mIntegralReceiver = broadcastReceiver;
    }

    /**
     * Unregisters while getActivity is still available and before super runs. The field is nulled
     * because unregistering a receiver that is no longer registered throws
     * IllegalArgumentException.
     */
    @Override
    public void onDestroyView() {
        if (mIntegralReceiver != null) {
            getActivity().unregisterReceiver(mIntegralReceiver);
            mIntegralReceiver = null;
        }
        super.onDestroyView();
    }

}
