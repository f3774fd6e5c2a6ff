/*
 * Dialog for the first step of password recovery: the user enters a phone number, asks for a
 * verification code, and submits the number together with the code. getCode validates the number
 * and sends GetPhoneCodeAction. It starts the TimeTextView countdown only on a reply with code 1.
 * next validates both fields, then shows a loading dialog and disables the Next button while
 * UserFindPsdOneAction runs. On success it opens ReSetPsdFragmentDialog with the server's
 * reset-password verify code, the phone number and the code, then dismisses itself.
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
import com.pelmevia.android.app.obvora.view.widget.dialog.DialogManager;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

/**
 * FindPsdFragmentDialog
 * <p/>
 * 找回密码
 */
public class FindPsdFragmentDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * These fields are filled by FindPsdFragmentDialog$$ViewBinder, which writes them directly, so
     * they cannot be private.
     */
    @Bind(value = R.id.et_phone)
    EditText mEtPhone;

    @Bind(value = R.id.et_code)
    EditText mEtCode;

    @Bind(value = R.id.getPhoneCode)
    TimeTextView mTvGetCode;

    @Bind(value = R.id.btn_next)
    Button mBtnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_findpsd_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        // initListener dereferences the bound views, so it must run only after they are bound.
        initListener();
    }

    private void initListener() {
        mTvGetCode.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's ID. Only the code button and the Next button have this
        // listener.
        switch (v.getId()) {
            case R.id.getPhoneCode:
                getCode();
                break;
            case R.id.btn_next:
                next();
                break;
            default:
                break;
        }
    }

    //getCode
    private void getCode() {

        // The number is not trimmed, unlike the code field in next, so leading or trailing spaces
        // reach isPhoneNumberValid.
        String phoneNumber = mEtPhone.getText().toString();
        if (!CheckUtil.isPhoneNumberValid(phoneNumber)) {
            Toast.makeText(getActivity(), "手机格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        // Started only once the server confirms that the code was sent.
        call(new GetPhoneCodeAction(phoneNumber, 3), new CallBack<ActionEntity>() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ActionEntity actionEntity) {
                // Code 1 is the only success value. Any other code skips starRun, so the button is
                // not put into its countdown and the user can ask again.
                if (actionEntity.getCode() == 1) {
                    mTvGetCode.starRun();
                    Toast.makeText(getActivity(), "验证码发送成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "验证码发送失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //next
    private void next() {
        final String account = mEtPhone.getText().toString();
        if (!CheckUtil.isPhoneNumberValid(account)) {
            Toast.makeText(getActivity(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        final String code = mEtCode.getText().toString().trim();
        // checkCodeVaild returns a message to show. A null or empty result means the code passed.
        String toastCode = CheckUtil.checkCodeVaild(code);
        if (!TextUtils.isEmpty(toastCode)) {
            Toast.makeText(getActivity(), toastCode, Toast.LENGTH_SHORT).show();
            return;
        }

        DialogManager.getInstance().showLoadingDialog(getFragmentManager(), "加载中...");
        // Disabled so a second tap cannot send another request while this one is pending. Both
        // callbacks enable it again.
        mBtnNext.setEnabled(false);

        call(new UserFindPsdOneAction(account, code), new CallBack<ActionEntity<FindPsdOneModel>>() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogManager.getInstance().closeLoaidngDialog();
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                mBtnNext.setEnabled(true);
            }

            @Override
            public void onSuccess(ActionEntity<FindPsdOneModel> actionEntity) {
                DialogManager.getInstance().closeLoaidngDialog();
                mBtnNext.setEnabled(true);
                // A null reply closes the loading dialog but shows nothing and keeps this dialog
                // open.
                if (actionEntity != null) {
                    FindPsdOneModel mFindPsdOneModel = actionEntity.body();
                    // Only code 1 with a body moves on. Any other reply leaves this dialog open
                    // and shows a message.
                    if (actionEntity.getCode() == 1 && mFindPsdOneModel != null) {
                        Bundle bundle = new Bundle();
                        // The reset-password verify code, the phone number and the code travel to
                        // the next dialog in this Bundle under these keys.
                        bundle.putSerializable("reset_password_verify_code", mFindPsdOneModel.getResetPasswordVerifyCode());
                        bundle.putSerializable("phone_number", account);
                        bundle.putSerializable("phone_code", code);
                        start(ReSetPsdFragmentDialog.class, getFragmentManager(), bundle);
                        // Dismissed after the next dialog is started, so the recovery steps
                        // replace each other rather than stack.
                        dismiss();

                    } else {
                        Toast.makeText(getActivity(), "验证失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
