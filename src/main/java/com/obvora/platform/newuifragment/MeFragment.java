/*
 * Builds the personal page: the logged-in user's icon, coin count, name, login type, sex and
 * phone-binding state, plus rows that open other screens. The fragment registers with UserSession
 * in onCreate and unregisters in onDestroy, and each session event redraws the header through
 * updateUserView once the view exists. Clicks read the login state from UserManager; several rows
 * send a logged-out user to LoginActivity for a result, and onActivityResult opens the wanted
 * screen if the login took effect. The clear-cache row opens a dialog built by showDialog whose
 * buttons empty the image loader caches.
 */
package com.obvora.platform.newuifragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.common.state.LoginState;
import com.obvora.platform.R;
import com.obvora.platform.activity.MissionActivity;
import com.obvora.platform.activity.MyGameActivity;
import com.obvora.platform.bagPage.activity.BagPageActivity;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.event.Event;
import com.obvora.platform.event.EventListener;
import com.obvora.platform.util.AccountValidator;
import com.obvora.platform.util.Logger;
import com.obvora.user.activity.ImagCaptchaActivity;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.activity.UserManagerActivity;
import com.obvora.user.manager.UserManager;
import com.obvora.user.manager.UserSession;
import com.obvora.user.image.UserImageLoader;
import com.obvora.user.exchange.ui.ExchangeMsgActivity;
import com.obvora.user.model.CaptchaType;
import com.obvora.user.model.User;

public class MeFragment extends BaseFragment implements View.OnClickListener,
        EventListener {
    private View rootView;

    private RelativeLayout personalInfoLayout;

    private RelativeLayout personalGameLayout;

    private RelativeLayout clearLayout;

    private RelativeLayout personalTaskLayout;

    private RelativeLayout personalExchangeLayout;

    private RelativeLayout bindMobileLayout;

    private RelativeLayout gameBagLayout;
    /**
     * 绑定状态的文字信息
     */
    private TextView bindStatusText;

    /**
     * 移除 Dialog
     */
    public ViewGroup clearDialogView;

    /**
     * 退出 Dialog
     */
    public ViewGroup exitDialogView;

    /**
     * The latest dialog made by showDialog; null until the first one is shown, and the
     * clear-dialog buttons cancel it.
     */
    public Dialog dialog;

    /**
     * The view now placed in the dialog, kept so it can be detached from that dialog before it is
     * shown again.
     */
    public View currentDialogView;

    public Button clearNoButton;

    public Button clearYesButton;

    private ImageView userIcon;

    private ImageView userSexIcon;

    private TextView usernameText;

    private TextView luobobiTipText;

    private TextView loginTypeText;

    private TextView luobiCountText;

    private DisplayImageOptions imageOptions = ImageOptionsFactory.getIconOptions();

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        Logger.debug("MeFragment", "onCreate");
        // Registering here, paired with unregister in onDestroy, lets onReceiveEvent hear session
        // changes for the fragment's whole life, even while no view exists.
        UserSession.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("MeFragment", "onDestroy");
        UserSession.getInstance().unregister(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_me, container, false);
        // Dialog views are inflated first because bindViews looks up the clear-dialog buttons
        // inside clearDialogView; updateUserView then needs the views that bindViews found.
        createDialogViews(inflater);
        bindViews();
        updateUserView(UserSession.getInstance().getUser());
        return this.rootView;
    }

    private void createDialogViews(LayoutInflater inflater) {
        // Inflated with no parent, so each view stays detached until showDialog places it in a
        // dialog window.
        clearDialogView = (ViewGroup) inflater.inflate(R.layout.dialog_clear,
                null);
        exitDialogView = (ViewGroup) inflater.inflate(R.layout.dialog_exit,
                null);
    }

    /**
     * A null user is treated as logged out: the header falls back to the prompt texts and default
     * icon, and binding is disabled.
     */
    private void updateUserView(User user) {
        if (user != null) {
            loginTypeText.setVisibility(View.VISIBLE);
            UserImageLoader.displayImage(userIcon, user.image, imageOptions,
                    R.drawable.defaulticon);
            luobobiTipText
                    .setText(getResources().getString(R.string.luobobi));
            // gold is turned into text by string concatenation, so a value of 120 shows as "120".
            luobiCountText.setText(user.gold + "");
            usernameText.setText(user.nickName);
            // A login type outside these four cases leaves the text from the previous update.
            switch (user.loginType) {
                case LOGIN_MD5:
                    loginTypeText.setText(R.string.text_logintyp_md5);
                    break;

                case LOGIN_QQ:
                    loginTypeText.setText(R.string.text_logintyp_qq);
                    break;
                case LOGIN_Wechat:
                    loginTypeText.setText(R.string.text_logintyp_wx);
                    break;
                case LOGIN_SINAWEIBO:
                    loginTypeText.setText(R.string.text_logintyp_sina);
                    break;
                default:
                    break;
            }

            // Sex codes: 0 clears the icon, 1 shows the man drawable, 2 the women drawable; any
            // other value keeps the previous icon.
            switch (user.getSex()) {
                case 0:
                    userSexIcon.setImageBitmap(null);
                    break;

                case 1:
                    userSexIcon.setImageResource(R.drawable.man);
                    break;
                case 2:
                    userSexIcon.setImageResource(R.drawable.women);
                    break;
                default:
                    break;
            }

            String bindStatus;
            // When the account can still bind, the row is enabled and shows the unbind text;
            // otherwise it is disabled, so taps no longer reach onClick, and shows the email text
            // for an email user ID or the bound text for any other.
            if (user.isCanBind()) {
                bindStatus = getResources().getString(R.string.unbind);
                bindMobileLayout.setEnabled(true);
            } else {
                bindStatus = AccountValidator.isEmail(user.getUserId()) ? getResources()
                        .getString(R.string.emailcannotbind) : getResources()
                        .getString(R.string.isbind);
                bindMobileLayout.setEnabled(false);
            }
            bindStatusText.setText(bindStatus);
        } else {
            bindMobileLayout.setEnabled(false);
            loginTypeText.setVisibility(View.GONE);
            luobobiTipText.setText(getResources().getString(
                    R.string.personal_tip2));
            userIcon.setImageResource(R.drawable.defaulticon);
            luobiCountText.setText("");
            usernameText.setText(getResources().getString(
                    R.string.personal_tip));
            userSexIcon.setImageBitmap(null);
            bindStatusText.setText(R.string.unlogincannotbind);
        }
    }

    private void bindViews() {
        clearLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_clear);
        personalGameLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personal_game);
        personalInfoLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personal_info);
        personalTaskLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personal_task);
        personalExchangeLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personal_exchange);
        bindMobileLayout = (RelativeLayout) rootView
                .findViewById(R.id.userinfo_bindmobile);
        gameBagLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_gamebag);
        bindStatusText = (TextView) rootView.findViewById(R.id.bindmobile_data);

        luobobiTipText = (TextView) rootView.findViewById(R.id.txt_luobobi_tip);
        luobiCountText = (TextView) rootView
                .findViewById(R.id.txt_luobozi_count);
        loginTypeText = (TextView) rootView.findViewById(R.id.txt_logintyp);
        usernameText = (TextView) rootView.findViewById(R.id.txt_username);
        userIcon = (ImageView) rootView.findViewById(R.id.img_usericon);
        userSexIcon = (ImageView) rootView.findViewById(R.id.img_usersex);

        clearLayout.setOnClickListener(this);
        personalGameLayout.setOnClickListener(this);
        personalInfoLayout.setOnClickListener(this);
        personalTaskLayout.setOnClickListener(this);
        personalExchangeLayout.setOnClickListener(this);
        bindMobileLayout.setOnClickListener(this);
        gameBagLayout.setOnClickListener(this);

        // These buttons live in the dialog layout, so they are looked up in clearDialogView rather
        // than rootView, and they share this fragment's onClick.
        clearNoButton = (Button) clearDialogView
                .findViewById(R.id.dialog_clear_btn_no);
        clearYesButton = (Button) clearDialogView
                .findViewById(R.id.dialog_clear_btn_yes);

        clearNoButton.setOnClickListener(this);
        clearYesButton.setOnClickListener(this);

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Read once per click, so every branch below sees the same state.
        LoginState loginState = UserManager.getInstance().getLoginState();
        switch (v.getId()) {
            case R.id.layout_personal_info:
                if (loginState != LoginState.Logined) {
                    // Unlike the game and exchange rows, this opens login without a request code,
                    // so no page follows automatically after logging in.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else
                    UserManagerActivity.start(activity);
                break;
            case R.id.layout_clear:
                showDialog(clearDialogView);
                break;
            case R.id.dialog_clear_btn_no:
                // dialog is set here, since these buttons are only reachable inside the dialog
                // that showDialog opened.
                dialog.cancel();
                break;
            case R.id.dialog_clear_btn_yes:
                // Both the memory and disk caches of the shared ImageLoader are cleared before the
                // dialog closes and the toast confirms it.
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                dialog.cancel();
                Toast.makeText(activity, "缓存已清除", Toast.LENGTH_SHORT).show();
                break;
            case R.id.dialog_exit_btn_yes:
                getActivity().finish();
                break;

            case R.id.userinfo_bindmobile:
                ImagCaptchaActivity.start(activity, CaptchaType.CAPTCHA_BIND);
                break;
            case R.id.layout_gamebag:
                openGameBag();
                break;
            case R.id.layout_personal_game:
                if (loginState != LoginState.Logined) {
                    // Request code 1 is picked up in onActivityResult to open MyGameActivity after
                    // a successful login.
                    startActivityForResult(new Intent(activity,
                            LoginActivity.class), 1);
                } else
                    MyGameActivity.start(activity);
                break;
            case R.id.layout_personal_task:
                MissionActivity.start(activity);
                break;
            case R.id.layout_personal_exchange:
                if (loginState != LoginState.Logined) {
                    // Request code 3 likewise leads to ExchangeMsgActivity after login.
                    startActivityForResult(new Intent(activity,
                            LoginActivity.class), 3);
                } else
                    ExchangeMsgActivity.start(activity);
                break;
        }
    }

    private void openGameBag() {
        // Same pattern as the game and exchange rows, but with LoginActivity.BAGPAGEACTIVITYCODE
        // as the request code.
        if (UserManager.getInstance().getLoginState() != LoginState.Logined)// 没有登录，则跳转到登录界面
            startActivityForResult(new Intent(activity, LoginActivity.class),
                    LoginActivity.BAGPAGEACTIVITYCODE);
        else
            // 已经登录，则直接进入背包界面
            BagPageActivity.start(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 19 is handled apart from the switch below, and the bag page opens only if the user
        // is now logged in.
        if (requestCode == LoginActivity.BAGPAGEACTIVITYCODE
                && UserManager.getInstance().getLoginState() == LoginState.Logined)// 从登录界面返回后跳转到背包界面
            BagPageActivity.start(activity);
        // resultCode is not checked; the login state is read again instead. For example, tapping
        // the game row while logged out sends code 1, and if the user then logs in MyGameActivity
        // opens, while backing out of login opens nothing.
        if (UserManager.getInstance().getLoginState() == LoginState.Logined) {
            switch (requestCode) {
                case 1:
                    MyGameActivity.start(activity);
                    break;
                case 3:
                    ExchangeMsgActivity.start(activity);
                    break;
            }
        }
    }

    /**
     * Before each new dialog, the view from the last one is removed from its parent, because an
     * Android view can have only one parent and reusing clearDialogView would otherwise fail in
     * setContentView.
     */
    public void showDialog(View dialogView) {
        // 记下上一个显示的dialog然后将它移除
        if (dialog != null) {
            ViewGroup lastGroup = (ViewGroup) currentDialogView.getParent();
            lastGroup.removeView(currentDialogView);
        }
        currentDialogView = dialogView;
        dialog = new Dialog(activity, R.style.Theme_dialog);
        // With a null view the dialog is created but never shown.
        if (currentDialogView != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // The content is set after show; the cast requires the passed view to be a
            // RelativeLayout.
            dialog.getWindow().setContentView(
                    (RelativeLayout) currentDialogView);
        }
    }

    @Override
    public void onReceiveEvent(Event event, Object data) {
        // The event is matched by identity against the session singleton, so events from other
        // sources are ignored.
        if (event == UserSession.getInstance()) {
            User user = UserSession.getInstance().getUser();
            // The redraw is skipped until onCreateView has inflated the layout, since the views it
            // updates are found there.
            if (rootView != null)
                updateUserView(user);
        }

    }
}
