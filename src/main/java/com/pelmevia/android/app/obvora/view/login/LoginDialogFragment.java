/*
 * Login dialog offering account-and-password login, plus third-party login through the Umeng
 * social API for SHARE_MEDIA.QQ, WEIXIN and SINA. Password login checks the input, sends an
 * encoded password through UserLoginAction and remembers the account in shared preferences.
 * Third-party login is a chain driven by handler: it clears old authorization, then authorizes,
 * then fetches profile info, and finally calls load_with. The fields mPplatform, mCode and
 * mAccessToken carry state between these steps. On a result code of 1, both paths open messaging
 * through SwitchConstant, set the push alias, send two broadcasts, post the User on EventBus and
 * dismiss.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.contants.SwitchConstant;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.UserLoginAction;
import com.pelmevia.android.app.obvora.datalayer.actions.UserLoginWithAction;
import com.pelmevia.android.app.obvora.datalayer.event.AccessTokenException;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.tools.AuthCode;
import com.pelmevia.android.app.obvora.event.OnLoginDialogDismissEvent;
import com.pelmevia.android.app.obvora.mamager.UmengManager;
import com.pelmevia.android.app.obvora.utils.CheckUtil;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginDialogFragment extends BaseDialogFragment implements View
        .OnClickListener {

    /**
     * Preference keys shared by initData, which prefills the fields, and doLogin, which writes
     * them.
     */
    private final String ACCOUNT = "last_write_account";
    private final String PASSWORD = "last_write_password";

    EditText mEtAccount;
    private EditText mEtPassword;
    private Button mBtnLogin;
    private TextView mTvRegister;
    private TextView mTvFortPasd;
    private LinearLayout mLlayLoginQQ;
    private LinearLayout mLlayLoginWX;
    private LinearLayout mLlayLoginWB;

    /**
     * Platform of the third-party login in progress. It is set on click and read by handler at
     * each later step, so another platform click replaces it mid-chain.
     */
    private SHARE_MEDIA mPplatform = null;

    /**
     * Set to true only in initData when the platform URL contains a specific host; it controls
     * whether the password is restored and saved.
     */
    private boolean isAutoSaveAcco = false;
    /**
     * Filled by umAuthListener from the authorization result and passed to load_with once profile
     * info arrives.
     */
    private String mAccessToken;
    private String mCode;


    @Override
    protected int getLayoutId() {
        return R.layout.lbw_login_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Views are looked up before listeners are attached and before initData writes text into
        // them.
        initView();
        intiListener();
        initData();
    }

    private void initView() {
        mEtAccount = (EditText) findViewById(R.id.loginaccount);
        mEtPassword = (EditText) findViewById(R.id.loginpassword);
        mBtnLogin = (Button) findViewById(R.id.login);
        mTvRegister = (TextView) findViewById(R.id.tv_regester);
        mTvFortPasd = (TextView) findViewById(R.id.tv_find_pwd);
        mLlayLoginQQ = (LinearLayout) findViewById(R.id.llay_lgoin_by_qq);
        mLlayLoginWX = (LinearLayout) findViewById(R.id.llay_lgoin_by_wx);
        mLlayLoginWB = (LinearLayout) findViewById(R.id.llay_lgoin_by_wb);
    }

    private void intiListener() {
        mBtnLogin.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvFortPasd.setOnClickListener(this);
        mLlayLoginQQ.setOnClickListener(this);
        mLlayLoginWX.setOnClickListener(this);
        mLlayLoginWB.setOnClickListener(this);
    }

    private void initData() {
        // Any exception, for example from a null platform or URL, is printed, and the rest of the
        // prefill is skipped.
        try {

            // The match is by substring, so any URL containing that host turns saving on.
            if (RadishDataLayer.getInstance().getPlatform().getUrl().contains
                    ("api.gamehub.example")) {
                isAutoSaveAcco = true;
            }
            if (isAutoSaveAcco) {
                String  password = SharedPreferencesUtils.getSharedPreferencesToString
                        (getActivity(), PASSWORD, "");
                mEtPassword.setText(password);
            } else {
                // On other platforms the password field is always cleared, even if a value was
                // stored earlier.
                mEtPassword.setText("");
            }
            String account = SharedPreferencesUtils.getSharedPreferencesToString
                    (getActivity(), ACCOUNT, "");
            mEtAccount.setText(account);
            Editable etext = mEtAccount.getText();
            // Puts the cursor at the end of the restored account text.
            Selection.setSelection(etext, etext.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears the static login flag on AccessTokenException and posts a dismissal event before
        // the base class runs. This happens on every dismiss path, including a successful login.
        AccessTokenException.LOGIN = false;
        EventBus.getDefault().post(new OnLoginDialogDismissEvent());
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        // Ids are compared against the fields' own ids, so initView must have found these views
        // first.
        if (viewId == mBtnLogin.getId()) {
            doLogin();
        } else if (viewId == mTvRegister.getId()) {
            // Register and find-password each open their own dialog and then close this one.
            start(RegisterDialogFragment.class, getFragmentManager());
            dismiss();
        } else if (viewId == mTvFortPasd.getId()) {
            start(FindPsdDialogFragment.class, getFragmentManager());
            dismiss();
        } else if (viewId == mLlayLoginQQ.getId()) {
            mPplatform = SHARE_MEDIA.QQ;
            // Each third-party button first deletes any stored authorization. Authorization itself
            // starts only from umdelAuthListener.onComplete, so a failed delete ends the attempt
            // with loading hidden.
            UMShareAPI.get(getActivity()).deleteOauth(getActivity(),
                    mPplatform, umdelAuthListener);
            showLoading("QQ打开中...");
        } else if (viewId == mLlayLoginWX.getId()) {
            mPplatform = SHARE_MEDIA.WEIXIN;
            UMShareAPI.get(getActivity()).deleteOauth(getActivity(),
                    mPplatform, umdelAuthListener);
            showLoading("微信打开中...");
        } else if (viewId == mLlayLoginWB.getId()) {
            mPplatform = SHARE_MEDIA.SINA;
            UMShareAPI.get(getActivity()).deleteOauth(getActivity(),
                    mPplatform, umdelAuthListener);
            showLoading("微博打开中...");
        }
    }

    private void doLogin() {
        final String account = mEtAccount.getText().toString();

        // isPhoneNumberValidTwo returns a message to show, and an empty one when the account is
        // acceptable.
        String toastAcco = CheckUtil.isPhoneNumberValidTwo(account);
        if (!TextUtils.isEmpty(toastAcco)) {
            Toast.makeText(getActivity(), toastAcco, Toast
                    .LENGTH_SHORT)
                    .show();
            return;
        }

        final String password = mEtPassword.getText().toString();
        String toastPasswd = CheckUtil.checkPasswdVaild( password);
        if (!TextUtils.isEmpty(toastPasswd)) {
            Toast.makeText(getActivity(), toastPasswd, Toast
                    .LENGTH_SHORT)
                    .show();
            return;
        }

        // The request starts before preferences are written and before the loading indicator is
        // shown; the callbacks call hideLoading when they arrive.
        load(account, AuthCode.encode(password));
        SharedPreferencesUtils.setSharedPreferencesToString(getActivity(),
                ACCOUNT,
                account);
        if (isAutoSaveAcco) {
            SharedPreferencesUtils.setSharedPreferencesToString(getActivity(),
                    PASSWORD,
                    password);
        }
        showLoading("登录中...");
    }

    protected void load(final String account, final String password) {
        // Disabled for the life of the request; both onSuccess and onError re-enable it.
        mBtnLogin.setEnabled(false);
        call(new UserLoginAction(account, password), new
                CallBack<ActionEntity<User>>() {
                    @Override
                    public void onSuccess(ActionEntity<User> data) {
                        hideLoading();
                        mBtnLogin.setEnabled(true);
                        int flag = data.getCode();
                        // Only code 1 is success; any other code leaves the dialog open and toasts
                        // the server message.
                        if (flag == 1) {
                            SwitchConstant.open();//登录成功开启消息
                            // The alias uses the user id from the body; a failure there is caught
                            // and printed so the rest of the success path still runs.
                            try {//Umeng alias
                                UmengManager.getInstance().setAlias
                                        (data.body().getUserId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getActivity().sendBroadcast(new Intent
                                    ("action_prize_share_first"));
                            getActivity().sendBroadcast(new Intent
                                    ("action_online_hide_task"));
                            // The logged-in User is delivered to subscribers as an EventBus event.
                            EventBus.getDefault().post(data.body());
                            dismiss();
                        } else {
                            Toast.makeText(getActivity(), data.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        hideLoading();
                        mBtnLogin.setEnabled(true);
                        Toast.makeText(getActivity(),
                                error.getMessage(), Toast
                                .LENGTH_SHORT)
                                .show();
                    }
                });
    }

    /**
     * Sends third-party login data. The type is 1, 2 or 3, as chosen in umGetMsgListener for QQ,
     * WEIXIN and SINA. The code is the platform's openid or uid, and unioned is only filled for
     * WEIXIN.
     */
    protected void load_with(final int type, String code,
                             String accessToken, String city,
                             String province, int gender, String
                                     nickname, String userInfoimgUrl,
                             String unioned) {
        mBtnLogin.setEnabled(false);
        call(new UserLoginWithAction(type, code,
                accessToken, city, province, gender,
                nickname, userInfoimgUrl, unioned),
                new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(ActionEntity data) {
                        hideLoading();
                        mBtnLogin.setEnabled(true);

                        User u = (User) data.body();
                        // Success needs code 1, a User body and an access token that is non-blank
                        // after trimming; for example, a token made only of spaces counts as
                        // failure and toasts the server message.
                        if (data.getCode() == 1 && u != null && u.getAccessToken() != null
                                && u.getAccessToken().trim().length() > 0) {
                            //登录成功开启消息
                            SwitchConstant.open();
                            // Constants.sUser is cleared only for type 2.
                            if (type == 2) {
                                Constants.sUser = null;
                            }
                            Toast.makeText(getActivity(), "登陆成功",
                                    Toast.LENGTH_SHORT).show();
                            try {//Umeng alias
                                UmengManager.getInstance().setAlias(((User) data
                                        .body()).getUserId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            EventBus.getDefault().post(data.body());
                            getActivity().sendBroadcast(new Intent
                                    ("action_prize_share_first"));
                            getActivity().sendBroadcast(new Intent
                                    ("action_online_hide_task"));
                            dismiss();
                        } else {
                            Toast.makeText(getActivity(), data.getMessage(),
                                    Toast
                                            .LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        mBtnLogin.setEnabled(true);
                        // Toasts only when both the throwable and the activity are present.
                        if (e != null && getActivity() != null) {
                            Toast.makeText(getActivity(),
                                    e.getMessage(), Toast
                                    .LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * First step of the chain: once old authorization is deleted, message 1 asks handler to start
     * authorizing. Errors and cancellation only hide loading.
     */
    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String,
                String> data) {
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideLoading();
        }
    };

    /**
     * Second step: stores the platform user id and token, then message 2 asks handler to fetch
     * profile info.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String,
                String> data) {
            if (data != null) {
                // only the keys are logged, the map holds the access token
                String mapstr = data.keySet().toString();
                Log.i("umeng", "授权回调信息:" + mapstr);
                Toast.makeText(getActivity(), "授权成功", Toast.LENGTH_SHORT)
                        .show();
                // Compares enum names. QQ and WEIXIN supply openid and SINA supplies uid as mCode;
                // any other platform leaves both fields unchanged but still moves on to step two.
                if (platform.name().equals("QQ")) {
                    mCode = data.get("openid");
                    mAccessToken = data.get("access_token");
                } else if (platform.name().equals("WEIXIN")) {
                    mCode = data.get("openid");
                    mAccessToken = data.get("access_token");
                } else if (platform.name().equals("SINA")) {
                    mCode = data.get("uid");
                    mAccessToken = data.get("access_token");
                }
                handler.sendEmptyMessage(2);
            } else {
                hideLoading();
                Toast.makeText(getActivity(), "授权失败！！", Toast.LENGTH_SHORT)
                        .show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideLoading();
            Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_SHORT)
                    .show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideLoading();
            Toast.makeText(getActivity(), "取消授权！", Toast.LENGTH_SHORT)
                    .show();
        }
    };

    /**
     * Final step: maps profile fields to load_with arguments and switches the loading text to the
     * login message.
     */
    private UMAuthListener umGetMsgListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String,
                String> data) {

            if (data != null) {
                String mapstr = data.toString();
                Log.i("umeng", "获取用户信息:" + mapstr);
                if (share_media.name().equals("QQ")) {
                    String sexStr = data.get("gender");
                    // Gender becomes 1 only for the exact value checked per platform ("男" for QQ,
                    // "1" for WEIXIN, "m" for SINA) and 2 otherwise; for example, WEIXIN gender
                    // "2" or a missing gender both send 2.
                    int sex = 0;
                    if ("男".equals(sexStr)) {
                        sex = 1;
                    } else {
                        sex = 2;
                    }
                    load_with(1, mCode, mAccessToken, data.get("city"),
                            data.get("province"), sex,
                            data.get("screen_name"), data.get
                                    ("profile_image_url"), "");

                } else if (share_media.name().equals("WEIXIN")) {
                    String sexStr = data.get("gender");
                    String unionid = data.get("unionid");
                    int sex = 0;
                    if ("1".equals(sexStr)) {
                        sex = 1;
                    } else {
                        sex = 2;
                    }
                    load_with(2, mCode, mAccessToken, data.get("city"),
                            data.get("province"), sex,
                            data.get("screen_name"), data.get
                                    ("profile_image_url"), unionid);

                } else if (share_media.name().equals("SINA")) {
                    String sexStr = data.get("gender");
                    int sex = 0;
                    if ("m".equals(sexStr)) {
                        sex = 1;
                    } else {
                        sex = 2;
                    }
                    load_with(3, mCode, mAccessToken, data.get("city"),
                            data.get("province"), sex,
                            data.get("screen_name"), data.get
                                    ("profile_image_url"), "");
                }
                // Also runs when share_media matches none of the three names, in which case no
                // request is made and loading stays visible.
                updateLoading("登录中...");
            } else {
                hideLoading();
                Toast.makeText(getActivity(), "第三方信息获取失败", Toast
                        .LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable
                throwable) {
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            hideLoading();
        }
    };

    /**
     * Messages 1 and 2 start the next step of the chain on the looper of the thread that created
     * the fragment; mPplatform must still hold the platform chosen on click.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                UMShareAPI.get(getActivity()).doOauthVerify(getActivity(),
                        mPplatform,
                        umAuthListener);
            } else if (msg.what == 2) {
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(),
                        mPplatform,
                        umGetMsgListener);
            }
        }
    };

}
