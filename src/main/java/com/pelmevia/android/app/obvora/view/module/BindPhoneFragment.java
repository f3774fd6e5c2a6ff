/*
 * Walks the user through binding a phone number in three steps, tracked by flag and driven by the
 * single commit button. In step 1 the number typed in mEtPublic is checked and a code request is
 * sent. On success, actionTwo reuses the same field for the code and, for users whose login source
 * is not "0", shows the two password fields. In step 2, actionTwoCall validates the code and
 * passwords and sends the bind request; on success, actionThree hides the form, shows the final
 * message, and the stored user's phone is updated.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.BindPhoneAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetPhoneCodeAction;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.tools.AuthCode;
import com.pelmevia.android.app.obvora.utils.CheckUtil;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.widget.dialog.DialogManager;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

public class BindPhoneFragment extends BaseFragment {

    @Bind(R.id.bind_tv_finally)
    TextView mTvFinally;
    @Bind(R.id.action_one)
    RelativeLayout mRlayOne;
    @Bind(R.id.action_two)
    RelativeLayout mRlayTwo;
    @Bind(R.id.action_three)
    RelativeLayout mRlayThree;
    @Bind(R.id.llay_public)
    LinearLayout mLlayPublic;
    @Bind(R.id.llay_pasd)
    LinearLayout mLlayPasd;
    @Bind(R.id.llay_pasd_again)
    LinearLayout mLlayPasdAgain;
    @Bind(R.id.et_public)
    EditText mEtPublic;
    @Bind(R.id.et_pasd)
    EditText mEtPasd;
    @Bind(R.id.et_pasd_again)
    EditText mEtPasdAgain;
    @Bind(R.id.btn_commit)
    Button mBtanCommit;
    /**
     * Current step: 1 asks for the phone, 2 asks for the code and passwords, and 3 is finished and
     * ignores the button.
     */
    private int flag = 1;
    /**
     * Phone captured in step 1. Step 2 sends this value rather than the field's contents, because
     * the field is cleared to take the code.
     */
    private String mPhone;
    /**
     * Login source of the stored user. It stays null when no user is stored; "0".equals treats
     * null like any non-"0" value, so passwords are then asked for.
     */
    private String mLoginFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_fragment_bindphone;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        User user = RadishDataLayer.getInstance().getUserProvider().getUser();
        // Starts empty so the field is blank when there is no stored user.
        String phone = "";
        if (user != null) {
            mLoginFrom = user.getLoginFrom();
            phone = user.getUserPhone();
        }
        mEtPublic.setText(phone);
        Editable etext = mEtPublic.getText();
        // Moves the cursor after the prefilled number so typing continues at its end.
        Selection.setSelection(etext, etext.length());
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // Dispatches on the current step; when flag is 3 nothing happens.
        if (flag == 1) getCode();
        else if (flag == 2) actionTwoCall();
        else if (flag == 3) return;

    }

    private void getCode() {
        mPhone = mEtPublic.getText().toString();
        if (!CheckUtil.isPhoneNumberValid(mPhone)) {
            Toast.makeText(getActivity(), "手机格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled while the request runs to block duplicate code requests; both callbacks enable
        // it again.
        mBtanCommit.setEnabled(false);
        call(new GetPhoneCodeAction(mPhone, 2), new CallBack<ActionEntity>() {
            @Override
            public void onSuccess(ActionEntity actionEntity) {
                mBtanCommit.setEnabled(true);
                // Only code 1 moves on to step 2. Code -4 gets its own already-bound message, and
                // any other code shows the server's message while staying in step 1.
                if (actionEntity.getCode() == 1) {
                    Toast.makeText(getActivity(), "验证码发送成功！", Toast.LENGTH_SHORT).show();
                    actionTwo();
                } else if (actionEntity.getCode() == -4) {
                    Toast.makeText(getActivity(), "手机号已被绑定！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBtanCommit.setEnabled(true);
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void actionTwo() {
        // The phone field is emptied and reused as the code input, which is why mPhone was saved
        // first.
        mEtPublic.setText("");
        mEtPublic.setHint("输入验证码");
        mBtanCommit.setText("确定");
        // Password fields appear only when the login source is not "0"; the same test in
        // actionTwoCall decides whether they are read.
        if (!"0".equals(mLoginFrom)){
            mLlayPasd.setVisibility(View.VISIBLE);
            mLlayPasdAgain.setVisibility(View.VISIBLE);
        }
        mRlayOne.setVisibility(View.GONE);
        mRlayTwo.setVisibility(View.VISIBLE);
        mRlayThree.setVisibility(View.GONE);
        flag = 2;
    }

    private void actionTwoCall() {
        // Both stay null when the login source is "0", so the request then carries an empty
        // password.
        String passwordOne = null,passwordTwo=null;
        String code = mEtPublic.getText().toString().trim();
        // Returns a message to show; an empty result means the code passed.
        String codeToast = CheckUtil.checkCodeVaild(code);
        if (!TextUtils.isEmpty(codeToast)) {
            Toast.makeText(getActivity(), codeToast, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!"0".equals(mLoginFrom)){
            passwordOne = mEtPasd.getText().toString();
            passwordTwo = mEtPasdAgain.getText().toString();
            // Empty when both entries pass its checks; otherwise it holds the message to show.
            String toastPasswd = CheckUtil.checkPasswdVaildDouble(passwordOne, passwordTwo);
            if (!TextUtils.isEmpty(toastPasswd)) {
                Toast.makeText(getActivity(), toastPasswd, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A present password is encoded with AuthCode before sending; otherwise the empty string
        // is sent.
        String password = passwordOne==null?"":AuthCode.encode(passwordOne);
        DialogManager.getInstance().showLoadingDialog(getChildFragmentManager(), "绑定中...");
        mBtanCommit.setEnabled(false);
        call(new BindPhoneAction(mPhone, code, password), new CallBack<ActionEntity>() {
            @Override
            public void onSuccess(ActionEntity actionEntity) {
                DialogManager.getInstance().closeLoaidngDialog();
                mBtanCommit.setEnabled(true);
                // A null entity only closes the dialog and re-enables the button, with no message.
                if (actionEntity != null) {
                    if (actionEntity.getCode() == 1) {
                        Toast.makeText(getActivity(), "绑定成功", Toast.LENGTH_SHORT).show();
                        actionThree();
                        // The stored user's phone changes only after the server accepts the bind.
                        RadishDataLayer.getInstance().getUserProvider().editPhone(mPhone);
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
                DialogManager.getInstance().closeLoaidngDialog();
                mBtanCommit.setEnabled(true);
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hides every input, the button and the first two step headers, leaving the third header and
     * the final text. With the button gone and flag set to 3, any later commit does nothing.
     */
    private void actionThree() {
        mLlayPublic.setVisibility(View.GONE);
        mLlayPasd.setVisibility(View.GONE);
        mLlayPasdAgain.setVisibility(View.GONE);
        mBtanCommit.setVisibility(View.GONE);
        mRlayOne.setVisibility(View.GONE);
        mRlayTwo.setVisibility(View.GONE);
        mRlayThree.setVisibility(View.VISIBLE);
        mTvFinally.setVisibility(View.VISIBLE);
        flag = 3;
    }
}
