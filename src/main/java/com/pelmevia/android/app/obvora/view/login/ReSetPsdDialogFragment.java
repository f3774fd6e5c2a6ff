/*
 * Final step of a password reset. The dialog reads the new password twice and validates the pair.
 * It encodes the second entry and sends it to the reset action together with a phone number and
 * two codes held in restored fields. A reply with code 1 opens the login dialog and closes this
 * one. An error shows its message. The commit button stays disabled while the request is in flight
 * and is re-enabled in both callbacks.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.UserFindPsdTwoAction;
import com.pelmevia.android.app.obvora.datalayer.tools.AuthCode;
import com.pelmevia.android.app.obvora.utils.CheckUtil;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

public class ReSetPsdDialogFragment extends BaseDialogFragment {

    @Bind(R.id.et_new_pasd)
    EditText mEtNewPasd;
    @Bind(R.id.et_new_pasd_double)
    EditText mEtNewPasdDouble;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * mPhone, mVerifyCode and mCode are never assigned in this class. They reach it only through
     * these restore keys and go unchanged into the reset action.
     */
    @Restore("phone_number")
    String mPhone;
    @Restore("reset_password_verify_code")
    String mVerifyCode;
    @Restore("phone_code")
    String mCode;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_resetpsd_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
    }
    @OnClick(R.id.btn_commit)
    public void commit(){
        String passwordFirst = mEtNewPasd.getText().toString();
        String passwordNew = mEtNewPasdDouble.getText().toString();
        // A null or empty result means the pair passed; any other string is the user-facing reason
        // and is shown as the toast.
        String toastPasswd = CheckUtil.checkPasswdVaildDouble(passwordFirst,passwordNew);
        if (!TextUtils.isEmpty(toastPasswd)){
            Toast.makeText(getActivity(),toastPasswd,Toast.LENGTH_SHORT).show();
        }else{
            showLoading("加载中...");
            // Disabling before the call stops a second tap from sending a duplicate request;
            // onSuccess and onError each turn it back on.
            mBtnCommit.setEnabled(false);
            // Only the second entry is encoded and sent; the phone and both codes are passed as
            // they were restored.
            call(new UserFindPsdTwoAction(mPhone, AuthCode.encode(passwordNew), mVerifyCode, mCode),new CallBack<ActionEntity>() {
                @Override
                public void onSuccess(ActionEntity actionEntity) {
                    hideLoading();
                    mBtnCommit.setEnabled(true);
                    // A null entity or any code other than 1 only clears the loading state, with
                    // no message, and leaves the dialog open for another try.
                    if(actionEntity != null && actionEntity.getCode() == 1){
                        Toast.makeText(getActivity(),"密码重设成功！",Toast.LENGTH_SHORT).show();
                        start(LoginDialogFragment.class,getFragmentManager());
                        dismiss();
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(Throwable e) {
                    // After the base handling, loading is hidden and the button re-enabled so the
                    // user can retry.
                    super.onError(e);
                    hideLoading();
                    Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    mBtnCommit.setEnabled(true);
                }
            });
        }
    }

}
