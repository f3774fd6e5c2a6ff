/*
 * Registration dialog that finds its views by hand and routes every click through one onClick.
 * From there the user can ask for an SMS code, register, or switch to login. getCode checks the
 * phone number, then asks the server for a code. toRegister checks the phone, password and code in
 * that order, encodes the password and sends the request. A successful registration posts the
 * response body on the default EventBus and closes the dialog.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevia.android.app.obvora.datalayer.actions.GetPhoneCodeAction;
import com.pelmevia.android.app.obvora.datalayer.actions.UserRegisterAction;
import com.pelmevia.android.app.obvora.datalayer.tools.AuthCode;
import com.pelmevia.android.app.obvora.utils.CheckUtil;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.TimeTextView;
import com.pelmevia.android.app.obvora.view.widget.dialog.DialogManager;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public  class RegisterFragmentDialog extends BaseDialogFragment implements View.OnClickListener {
    private EditText mEtAccount, mEtPassword, mEtCode;
    private Button mBtnRegister;
    private TimeTextView mBbtGetCode;
    private TextView mTvLogin;


    @Override
    protected int getLayoutId() {
        return R.layout.lbw_register_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        // initView must run before intiListener, because the listeners are attached to the views
        // it finds. initData is empty.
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
        mTvLogin = (TextView) findViewById(R.id.tv_login_now) ;
    }

    private void intiListener() {

        mBtnRegister.setOnClickListener(this);
        mBbtGetCode.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);


    }

    private void initData() {

    }



    /**
     * Compares the clicked view's id with each field's id, so each branch depends on that view
     * having an id set in the layout.
     */
    @Override
    public void onClick(View v) {
        //注册
        int viewId = v.getId();
        if (viewId == mBtnRegister.getId()) {
            toRegister();
        }
        //获取验证码
        else if (viewId == mBbtGetCode.getId()) {
            getCode();
        }
        else if(viewId == mTvLogin.getId()){
            // Starts the login dialog, then closes this one.
            start(LoginFragmentDialog.class,getFragmentManager());
            dismiss();
        }
    }

    private void getCode() {
        String phone = mEtAccount.getText().toString();
        if (!CheckUtil.isPhoneNumberValid(phone)) {
            Toast.makeText(getActivity(), "手机格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // The second argument, 1, is passed unchanged with the phone. No request is sent if the
        // phone format check fails.
        call(new GetPhoneCodeAction(phone, 1),
                new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(ActionEntity actionEntity) {
                        // Code 1 starts the countdown widget and reports that the code was sent.
                        // Code -4 is reported as a number that is already registered. Any other
                        // code is reported as a failed send.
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
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a network or call error the countdown is not started, so the user can
                        // tap again at once.
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void toRegister() {
        final String account = mEtAccount.getText().toString();
        // Each check shows its own toast and returns at the first failure. For example, a bad
        // phone number stops the method before the password is read.
        if (!CheckUtil.isPhoneNumberValid(account)) {
            Toast.makeText(getActivity(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        String password = mEtPassword.getText().toString();
        String toastPasswd = CheckUtil.checkPasswdVaild(password);
        if (!TextUtils.isEmpty(toastPasswd)) {
            Toast.makeText(getActivity(), toastPasswd, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the code is trimmed. The password is checked and encoded exactly as typed, spaces
        // included.
        String code = mEtCode.getText().toString().trim();
        String codeToast = CheckUtil.checkCodeVaild(code);
        if (!TextUtils.isEmpty(codeToast)) {
            Toast.makeText(getActivity(), codeToast, Toast.LENGTH_SHORT).show();
            return;
        }

        DialogManager.getInstance().showLoadingDialog(getFragmentManager(), "正在注册...");
        // Disabled until a callback runs, so repeat taps cannot send a second registration while
        // one is pending.
        mBtnRegister.setEnabled(false);
        call(new UserRegisterAction(account, AuthCode.encode(password), code),
                new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(ActionEntity actionEntity) {
                        DialogManager.getInstance().closeLoaidngDialog();
                        mBtnRegister.setEnabled(true);
                        int flag = actionEntity.getCode();
                        // The server's message is shown for every result code. Only code 1 posts
                        // the body and closes the dialog. On other codes the form stays open for
                        // another try.
                        Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        if (flag == 1) {
                            EventBus.getDefault().post(actionEntity.body());
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogManager.getInstance().closeLoaidngDialog();
                        Toast.makeText(getActivity(),e.getMessage(), Toast.LENGTH_SHORT).show();
                        mBtnRegister.setEnabled(true);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Only calls the superclass. It adds no behavior.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

}
