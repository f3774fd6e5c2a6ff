/*
 * Dialog for the first step of resetting a password by phone. The user requests a verification
 * code, then submits the phone number and the code, and on success the dialog hands over to
 * ReSetPsdDialogFragment. Clicks on the get-code view and on the next button both go through
 * onClick to getCode or next. Each of these checks the phone input locally before it calls the
 * server through call, passing an action and a callback. The next button stays disabled while its
 * request is in flight and is re-enabled by either callback.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetPhoneCodeAction;
import com.pelmevia.android.app.obvora.datalayer.actions.UserFindPsdOneAction;
import com.pelmevia.android.app.obvora.datalayer.model.FindPsdOneModel;
import com.pelmevia.android.app.obvora.utils.CheckUtil;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.TimeTextView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

public class FindPsdDialogFragment extends BaseDialogFragment implements View
        .OnClickListener {


    /**
     * Filled by FindPsdDialogFragment$$ViewBinder, which assigns these four fields directly, so
     * they need at least package access.
     */
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.getPhoneCode)
    TimeTextView mTvGetCode;
    @Bind(R.id.btn_next)
    Button mBtnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_findpsd_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // initListener dereferences mTvGetCode and mBtnNext, so it must run after the base setup
        // has bound them; a null field here would throw.
        initListener();
    }

    private void initListener() {
        mTvGetCode.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getPhoneCode://获取验证码
                getCode();
                break;

            case R.id.btn_next://下一步
                next();
                break;
        }
    }

    private void getCode() {

        final String phone = mEtPhone.getText().toString();
        // An invalid number stops here with a toast and sends no request; CheckUtil decides what
        // counts as valid.
        if (!CheckUtil.isPhoneNumberValid(phone)) {
            Toast.makeText(getActivity(), "手机格式不正确", Toast
                    .LENGTH_SHORT)
                    .show();
            return;
        }
        call(new GetPhoneCodeAction(phone, 3), new CallBack<ActionEntity>() {
            @Override
            public void onSuccess(ActionEntity actionEntity) {
                // Only a result code of 1 counts as sent, and it starts the countdown on
                // mTvGetCode through starRun; any other code shows the server's message instead.
                if (actionEntity.getCode() == 1) {
                    mTvGetCode.starRun();
                    Toast.makeText(getActivity(), "验证码发送成功！", Toast
                            .LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), actionEntity.getMessage(),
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
                // Shows the throwable's message after the base callback's own error handling.
                Toast.makeText(getActivity(), e.getMessage(), Toast
                        .LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the phone and the code, then sends both with UserFindPsdOneAction. On a result code
     * of 1 with a body, it forwards the phone, the code and the server's reset verify code to
     * ReSetPsdDialogFragment in a Bundle and closes this dialog.
     */
    private void next() {
        final String account = mEtPhone.getText().toString();
        if (!CheckUtil.isPhoneNumberValid(account)) {
            Toast.makeText(getActivity(), "手机号格式不正确", Toast
                    .LENGTH_SHORT)
                    .show();
            return;
        }
        // The code is trimmed but the phone is not, so the phone text is sent and forwarded
        // exactly as typed.
        final String code = mEtCode.getText().toString().trim();
        // checkCodeVaild returns a message to show; only a non-empty result blocks the request.
        String str = CheckUtil.checkCodeVaild( code);
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(getActivity(), str, Toast
                    .LENGTH_SHORT).show();
            return;
        }
        showLoading("加载中...");
        // Disabled until one of the callbacks re-enables it, so a second tap cannot start a second
        // request.
        mBtnNext.setEnabled(false);
        call(new UserFindPsdOneAction(account, code), new CallBack<ActionEntity<FindPsdOneModel>>() {
            @Override
            public void onSuccess(ActionEntity<FindPsdOneModel> actionEntity) {
                hideLoading();
                mBtnNext.setEnabled(true);
                // A null entity leaves the dialog open with loading hidden, the button enabled and
                // no message.
                if (actionEntity != null) {
                    FindPsdOneModel model  = actionEntity.body();
                    if (actionEntity.getCode() == 1&&model != null) {
                        Bundle bundle = new Bundle();
                        // These three keys must match the ones the receiving dialog reads from its
                        // arguments.
                        bundle.putSerializable("reset_password_verify_code", model
                                .getResetPasswordVerifyCode());
                        bundle.putSerializable("phone_number", account);
                        bundle.putSerializable("phone_code",code);
                        // The next dialog is started on the same fragment manager before this one
                        // dismisses.
                        start(ReSetPsdDialogFragment.class,getFragmentManager(),bundle);
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
                mBtnNext.setEnabled(true);
            }
        });
    }
}
