/*
 * Dialog that sets a new password after the user's phone has been verified. The phone number,
 * phone code and verify code come from earlier steps through the restored fields. commit checks
 * the two typed passwords, encodes the confirmed one and sends it with those values in one reset
 * request. On success it opens the login dialog and closes itself.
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
import com.pelmevia.android.app.obvora.view.widget.dialog.DialogManager;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

public class ReSetPsdFragmentDialog extends BaseDialogFragment {

    @Bind(R.id.et_new_pasd)
    EditText mEtNewPasd;
    @Bind(R.id.et_new_pasd_double)
    EditText mEtNewPasdDouble;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;


    /**
     * The restored values are passed unchanged into the reset request. No check in this class
     * guards against them being null.
     */
    @Restore("phone_number")
    String mPhone;
    @Restore("phone_code")
    String mCode;
    @Restore("reset_password_verify_code")
    String mVerifyCode;

    @Override
    protected int getLayoutId() {
        return  R.layout.lbw_resetpsd_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_commit)
    public void commit(){
        String passwordFirst = mEtNewPasd.getText().toString();
        String passwordNew = mEtNewPasdDouble.getText().toString();
        // A non-empty return is the message to show and stops the submit. Empty or null lets it go
        // on.
        String toastPasswd = CheckUtil.checkPasswdVaildDouble(passwordFirst, passwordNew);
        if (!TextUtils.isEmpty(toastPasswd)) {
            Toast.makeText(getActivity(), toastPasswd, Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading dialog and the disabled button block a second submit. Both callbacks close
        // the loading dialog and enable the button again.
        DialogManager.getInstance().showLoadingDialog(getFragmentManager(), "加载中...");
        mBtnCommit.setEnabled(false);
        // The encoded value is taken from the confirm field. The check above has already accepted
        // both fields before this point.
        call(new UserFindPsdTwoAction(mPhone,
                        AuthCode.encode(passwordNew), mVerifyCode,
                        mCode),
                new CallBack<ActionEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handler runs first. The toast then shows the exception's
                        // own message.
                        super.onError(e);
                        DialogManager.getInstance().closeLoaidngDialog();
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        mBtnCommit.setEnabled(true);

                    }

                    @Override
                    public void onSuccess(ActionEntity actionEntity) {
                        DialogManager.getInstance().closeLoaidngDialog();
                        mBtnCommit.setEnabled(true);
                        // Only result code 1 counts as success. Any other code, or a null entity,
                        // closes the loading dialog but leaves this dialog open with no message.
                        if(actionEntity!=null&& actionEntity.getCode()==1){
                            Toast.makeText(getActivity(), "密码重设成功！", Toast.LENGTH_SHORT).show();
                            // The login dialog is started before this one is dismissed, so the
                            // fragment manager is still usable for the start call.
                            start(LoginFragmentDialog.class,getFragmentManager());
                            dismiss();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
