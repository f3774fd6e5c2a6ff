/*
 * Login dialog offering account-and-password login, links to the register and find-password
 * dialogs, and third-party login through the Umeng share API for QQ, WEIXIN and SINA. Password
 * login checks both fields, encodes the password with AuthCode and sends UserLoginAction.
 * Third-party login is a chain of callbacks passed through handler. deleteOauth runs first.
 * doOauthVerify then stores the openid or uid in mCode and the token in mAccessToken. Last,
 * getPlatformInfo supplies profile data that goes to UserLoginWithAction. Each path shows a
 * loading dialog and closes it on error, cancel or reply. A reply with code 1 posts the body on
 * the default EventBus and dismisses the dialog.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevia.android.app.obvora.datalayer.actions.UserLoginAction;
import com.pelmevia.android.app.obvora.datalayer.actions.UserLoginWithAction;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.tools.AuthCode;
import com.pelmevia.android.app.obvora.utils.CheckUtil;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.dialog.DialogManager;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.app.obvora.mamager.UmengManager;
import com.obvora.platform.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * LoginFragmentDialog
 * <p/>
 * 登录dialog
 */
public class LoginFragmentDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Package-visible, unlike the other views. All of these views are found by ID in initView.
     */
    EditText     mEtAccount;
    private EditText mEtPassword;
    private Button mBtnLogin;
    private TextView mTvRegister;
    private TextView mTvFortPasd;
    private LinearLayout mLlayLoginQQ;
    private LinearLayout mLlayLoginWX;
    private LinearLayout mLlayLoginWB;
    /**
     * Platform chosen by the last third-party button tap. The handler messages pass it on to the
     * share API, so it must be set before deleteOauth is called.
     */
    private SHARE_MEDIA mPplatform = null;

    /**
     * Step one of third-party login removes any stored authorization for mPplatform. Message 1
     * then starts a fresh one. Error and cancel close the loading dialog shown on click.
     */
    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            DialogManager.getInstance().closeLoaidngDialog();
            Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            DialogManager.getInstance().closeLoaidngDialog();
            Toast.makeText(getActivity(), "取消授权！", Toast.LENGTH_SHORT).show();
        }
    };

    /** auth callback interface **/
    private UMAuthListener umAuthListener = new UMAuthListener() {
        // QQ and WEIXIN return the user ID under openid, while SINA returns it under uid. All
        // three return the token under access_token.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getActivity(), "授权成功", Toast.LENGTH_SHORT).show();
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

            // Message 2 asks for the profile only after the ID and token are stored, because
            // umGetMsgListener sends mCode and mAccessToken along with the profile.
            handler.sendEmptyMessage(2);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            DialogManager.getInstance().closeLoaidngDialog();
            Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            DialogManager.getInstance().closeLoaidngDialog();
            Toast.makeText(getActivity(), "取消授权！", Toast.LENGTH_SHORT).show();
        }
    };
    private UMAuthListener umGetMsgListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // sex defaults to 1. Each platform maps its own gender value to 1 or 2: QQ gives 1 for
            // "男", WEIXIN gives 1 for "1", SINA gives 1 for "m". Anything else, including a
            // missing value, gives 2.
            int sex = 1;
            if (platform.name().equals("QQ")) {
                String gender = data.get("gender");
                if ("男".equals(gender)) {
                    sex = 1;
                } else {
                    sex = 2;
                }
                // The first argument tells the server the platform: 1 for QQ, 2 for WEIXIN, 3 for
                // SINA.
                load_with(1, mCode, mAccessToken, data.get("city"), data.get("province"), sex, data.get("screen_name"), data.get("profile_image_url"));
            } else if (platform.name().equals("WEIXIN")) {
                String gender = data.get("gender");
                if ("1".equals(gender)) {
                    sex = 1;
                } else {
                    sex = 2;
                }
                load_with(2, mCode, mAccessToken, data.get("city"), data.get("province"), sex, data.get("screen_name"), data.get("profile_image_url"));
            } else if (platform.name().equals("SINA")) {
                String gender = data.get("gender");
                if ("m".equals(gender)) {
                    sex = 1;
                } else {
                    sex = 2;
                }
                load_with(3, mCode, mAccessToken, data.get("city"), data.get("province"), sex, data.get("screen_name"), data.get("profile_image_url"));
            }
            // Only the text of the loading dialog opened on click changes. The dialog stays up
            // until load_with's reply closes it.
            DialogManager.getInstance().setLoadingFragmentDialogMsg("登录中...");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            // Errors and cancels here close the loading dialog without a toast, unlike the two
            // earlier steps.
            DialogManager.getInstance().closeLoaidngDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            DialogManager.getInstance().closeLoaidngDialog();
        }
    };
    /**
     * Posts each next step back through the Looper of the thread that created the fragment. what 1
     * starts authorization after the old one is deleted, what 2 fetches the profile after
     * authorization, and other values do nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                UmengManager.getInstance().getmShareAPI(getActivity()).doOauthVerify(getActivity(), mPplatform, umAuthListener);
            } else if (msg.what == 2) {
                UmengManager.getInstance().getmShareAPI(getActivity()).getPlatformInfo(getActivity(), mPplatform, umGetMsgListener);
            }
        }
    };
    private String mAccessToken;
    private String mCode;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_login_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        // Views are looked up after the base class finishes. Listeners are set after the lookup
        // because intiListener uses those fields.
        super.afterActivityCreate(savedInstanceState);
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

    }

    @Override
    public void onClick(View v) {
        // Compares the ID against each view's own ID, so the order of the checks does not matter
        // as long as the IDs are distinct.
        int id = v.getId();
        if (id == mBtnLogin.getId()) {
            doLogin();
        } else if (id == mTvRegister.getId()) {

            // Register and find-password each open their own dialog and dismiss this one.
            start(RegisterFragmentDialog.class, getFragmentManager());

            dismiss();

        } else if (id == mTvFortPasd.getId()) {
            start(FindPsdFragmentDialog.class, getFragmentManager());

            dismiss();

        } else if (id == mLlayLoginQQ.getId()) {
            // Each third-party button sets mPplatform first, because the callbacks and handler
            // read it. It then shows a loading dialog that only the listener chain closes.
            mPplatform = SHARE_MEDIA.QQ;
            UmengManager.getInstance().getmShareAPI(getActivity()).deleteOauth(getActivity(), mPplatform, umdelAuthListener);
            DialogManager.getInstance().showLoadingDialog(getFragmentManager(), "QQ打开中...");

        } else if (id == mLlayLoginWX.getId()) {
            mPplatform = SHARE_MEDIA.WEIXIN;
            UmengManager.getInstance().getmShareAPI(getActivity()).deleteOauth(getActivity(), mPplatform, umdelAuthListener);
            DialogManager.getInstance().showLoadingDialog(getFragmentManager(), "微信打开中...");

        } else if (id == mLlayLoginWB.getId()) {
            mPplatform = SHARE_MEDIA.SINA;
            UmengManager.getInstance().getmShareAPI(getActivity()).deleteOauth(getActivity(), mPplatform, umdelAuthListener);
            DialogManager.getInstance().showLoadingDialog(getFragmentManager(), "微博打开中...");
        }
    }

    //login
    private void doLogin() {
        // isPhoneNumberValidTwo returns a message to show. A null or empty result lets login go
        // on.
        String account = mEtAccount.getText().toString();
        String toastAcco = CheckUtil.isPhoneNumberValidTwo(account);
        if (!TextUtils.isEmpty(toastAcco)) {
            Toast.makeText(getActivity(), toastAcco, Toast.LENGTH_SHORT).show();
            return;
        }

        String password = mEtPassword.getText().toString();
        String toastPasswd = CheckUtil.checkPasswdVaild(password);
        if (!TextUtils.isEmpty(toastPasswd)) {
            Toast.makeText(getActivity(), toastPasswd, Toast.LENGTH_SHORT).show();

            return;
        }

        // The password leaves this method only in AuthCode-encoded form. load disables the Login
        // button before the request is made.
        load(account, AuthCode.encode(password));
        DialogManager.getInstance().showLoadingDialog(getFragmentManager(), "登录中...");
    }

    ////登录
    protected void load(String account, String pssword) {
        // Disabled while the request runs. Both callbacks enable it again, whatever the result.
        mBtnLogin.setEnabled(false);
        call(new UserLoginAction(account, pssword), new CallBack<ActionEntity<User>>() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogManager.getInstance().closeLoaidngDialog();
                mBtnLogin.setEnabled(true);
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ActionEntity<User> actionEntity) {
                DialogManager.getInstance().closeLoaidngDialog();
                mBtnLogin.setEnabled(true);
                int flag = actionEntity.getCode();
                // The server's message is shown on every reply, whether it succeeded or not.
                Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                if (flag == 1) {
                    // Code 1 is the only success. The User body is posted on the default EventBus
                    // for subscribers, then the dialog closes. Other codes keep it open for
                    // another try.
                    EventBus.getDefault().post(actionEntity.body());
                    dismiss();
                }
            }
        });
    }


    //login with
    protected void load_with(int type, String code, String access_token, String city, String province, int gender, String nickname, String avatar_url) {
        // Also disables the password Login button, so a password login cannot start while the
        // third-party request runs.
        mBtnLogin.setEnabled(false);
        call(new UserLoginWithAction(type, code, access_token, city, province, gender, nickname, avatar_url), new CallBack<ActionEntity>() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogManager.getInstance().closeLoaidngDialog();
                mBtnLogin.setEnabled(true);
                // Unlike load, this error path returns early on a null throwable or a detached
                // fragment, so no toast is attempted without an activity.
                if (e == null) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ActionEntity actionEntity) {
                DialogManager.getInstance().closeLoaidngDialog();
                mBtnLogin.setEnabled(true);
                int flag = actionEntity.getCode();
                Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                if (flag == 1) {
                    // Posts the untyped body on the EventBus, as load does with its User body.
                    EventBus.getDefault().post(actionEntity.body());
                    dismiss();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share API, so the authorization flow started
        // through handler can receive results returned to this fragment.
        UmengManager.getInstance().getmShareAPI(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
