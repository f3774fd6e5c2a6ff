/*
 * Registration dialog. The user enters a phone number, requests an SMS code, fills in a password,
 * the code and an unchecked invite code, ticks the protocol box and submits. Two views are bound
 * by annotation; the rest are found by hand in initView, with this fragment as their click
 * listener. onClick dispatches by view id to requesting a code, registering, or switching to the
 * login dialog. Registration checks phone, password, code and protocol in that order and stops at
 * the first failure. On success it posts the response body on the default EventBus and dismisses.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.actions.GetPhoneCodeAction;
import com.pelmevia.android.app.obvora.datalayer.actions.UserRegisterAction;
import com.pelmevia.android.app.obvora.datalayer.tools.AuthCode;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.utils.CheckUtil;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.TimeTextView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class RegisterDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    @Bind(R.id.et_invite_code)
    EditText mEtInviteCode;
    @Bind(R.id.cb_protocol)
    CheckBox mCbProtocol;

    /**
     * Found by hand in initView rather than bound, so they stay null until afterActivityCreate has
     * run.
     */
    private EditText mEtAccount;
    private EditText mEtPassword;
    private EditText mEtCode;
    private TimeTextView mBbtGetCode;
    private Button mBtnRegister;
    private TextView mTvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_register_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Order matters: intiListener dereferences the views that initView finds, so calling it
        // first would throw a NullPointerException.
        initView();
        intiListener();
        initData();
    }

    private void initView() {
        mEtAccount = (EditText) findViewById(R.id.et_register_account);
        mEtPassword = (EditText) findViewById(R.id.et_register_password);
        mEtCode = (EditText) findViewById(R.id.et_register_code);
        mBbtGetCode = (TimeTextView) findViewById(R.id.getPhoneCode);
        mBtnRegister = (Button) findViewById(R.id.btn_register);
        mTvLogin = (TextView) findViewById(R.id.tv_login_now);
    }

    private void intiListener() {
        mBtnRegister.setOnClickListener(this);
        mBbtGetCode.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
    }


    private void initData() {

    }

    @Override
    public void onClick(View v) {
        // Ids are compared against the fields' ids at run time; a click from any other view is
        // ignored.
        int viewId = v.getId();
        if (viewId == mBtnRegister.getId()) {
            toRegister();

        } else if (viewId == mBbtGetCode.getId()) {
            getCode();

        } else if (viewId == mTvLogin.getId()) {
            start(LoginDialogFragment.class, getFragmentManager());
            dismiss();

        }
    }

    private void getCode() {
        String phone = mEtAccount.getText().toString();
        // Only the phone format is checked before a code is requested.
        if (!CheckUtil.isPhoneNumberValid(phone)) {
            Toast.makeText(getActivity(), "手机格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            call(new GetPhoneCodeAction(phone, 1), new CallBack<ActionEntity>() {
                @Override
                public void onSuccess(ActionEntity actionEntity) {
                    // Code 1 starts the countdown on the code button and reports success, -4 is
                    // reported as an already registered number, and any other code gives a generic
                    // failure toast.
                    if (actionEntity.getCode() == 1) {
                        mBbtGetCode.starRun();
                        Toast.makeText(getActivity(), "验证码发送成功！", Toast.LENGTH_SHORT).show();
                    } else if (actionEntity.getCode() == -4) {
                        Toast.makeText(getActivity(), "手机号已被注册！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "验证码发送失败！", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(Throwable e) {
                    // The code button is never disabled, so the error path only shows the
                    // exception message.
                    super.onError(e);
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void toRegister() {
        String account = mEtAccount.getText().toString();
        // The checks are nested, so only the first failing check shows a message, and the request
        // goes out only when all four pass.
        if (!CheckUtil.isPhoneNumberValid(account)) {
            Toast.makeText(getActivity(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            String password = mEtPassword.getText().toString();
            String toastPasswd = CheckUtil.checkPasswdVaild(password);
            if (!TextUtils.isEmpty(toastPasswd)) {
                Toast.makeText(getActivity(), toastPasswd, Toast.LENGTH_SHORT).show();
            } else {
                // The code is trimmed before checking and sending, but the password is not, so
                // spaces typed in the password are kept and encoded.
                String code = mEtCode.getText().toString().trim();
                String codeToast = CheckUtil.checkCodeVaild(code);
                if (!TextUtils.isEmpty(codeToast)) {
                    Toast.makeText(getActivity(), codeToast, Toast.LENGTH_SHORT).show();
                } else {


                    if (!mCbProtocol.isChecked()) {
                        // An unticked box shows its error on the checkbox itself rather than as a
                        // toast.
                        mCbProtocol.setError("您还未同意用户手册");
                    } else {

                        // Trimmed but not validated, so a blank field is sent as an empty string.
                        String inviteCode = mEtInviteCode.getText().toString().trim();

                        showLoading("正在注册...");
                        // Disabled for the length of the request to block duplicate submissions;
                        // re-enabled in both onSuccess and onError.
                        mBtnRegister.setEnabled(false);
                        call(new UserRegisterAction(account, AuthCode.encode(password), code, inviteCode), new CallBack<ActionEntity>() {
                            @Override
                            public void onSuccess(ActionEntity actionEntity) {
                                hideLoading();
                                mBtnRegister.setEnabled(true);
                                int flag = actionEntity.getCode();
                                // The server message is shown for every code. Only code 1 posts
                                // the body to EventBus subscribers and closes the dialog; any
                                // other code leaves the form open for correction.
                                Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                if (flag == 1){
                                    EventBus.getDefault().post(actionEntity.body());
                                    dismiss();
                                }

                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoading();
                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                mBtnRegister.setEnabled(true);
                            }
                        });
                    }
                }
            }
        }


    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The dialog only posts the event. Whatever EventBus subscriber handles UrlEvent shows the
     * page, so with none registered the tap has no visible effect.
     */
    @OnClick(R.id.tv_protocol)
    public void openProtocol() {
        EventBus.getDefault().post(new UrlEvent(Constants.PROTOCOL, false));

    }
}
