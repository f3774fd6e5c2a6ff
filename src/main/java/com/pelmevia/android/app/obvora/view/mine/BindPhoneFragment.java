/*
 * Runs a three-step phone-binding flow on one form, with the step kept in flag. On start it closes
 * the activity if the stored user already has an 11-character phone; otherwise it pre-fills the
 * field. Step 1 validates the number and requests a code. A success reply switches the form to
 * step 2, where the same field takes the code and, unless the user's login source is "0", two
 * password fields appear. Step 2 sends the saved phone, the code and the encoded password, and on
 * success shows the final step and stores the new phone in the user provider.
 */
package com.pelmevia.android.app.obvora.view.mine;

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
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

/**
 * 绑定手机号
 */
public class BindPhoneFragment extends BaseFragment {

    @Bind(R.id.bind_tv_finally)
    TextView mTvFinally;
    @Bind(R.id.action_one)
    RelativeLayout mRlayOne;
    @Bind(R.id.action_two)
    RelativeLayout mRlayTwo;
    @Bind(R.id.action_three)
    RelativeLayout mRlayThree;

    //第二部分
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

    @Restore("all_from")
    String from;

    /**
     * Current step of the form: 1 requests a code, 2 submits the binding, 3 is the finished state
     * where commit does nothing.
     */
    private int flag = 1;
    /**
     * Login source from the stored user; the value "0" skips the password rows and the password
     * check in step 2.
     */
    private String mLoginFrom;
    /**
     * Saved when the code is requested. Step 2 sends this value, not the field's text, because
     * that field then holds the code.
     */
    private String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_fragment_bindphone;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        User user = RadishDataLayer.getInstance().getUserProvider().getUser();
        String phone = "";
        if (user != null) {
            mLoginFrom = user.getLoginFrom();
            phone = user.getUserPhone();
        }
        // A trimmed length of exactly 11 counts as already bound. With no stored user, phone stays
        // "" and the form starts empty.
        if (phone != null && phone.trim().length() == 11) {
            Toast.makeText(getActivity(), "您的账户已绑定手机", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }else {
            mEtPublic.setText(phone);
            Editable etext = mEtPublic.getText();
            // Moves the cursor to the end of the pre-filled text.
            Selection.setSelection(etext, etext.length());
        }
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        if (flag == 1) { //获取验证码
            getCode();
        } else if (flag == 2) { //绑定电话号码
            actionTwoCall();
        } else if (flag == 3) { //最后一步

        }
    }

    private void getCode() {
        mPhone = mEtPublic.getText().toString();
        if (!CheckUtil.isPhoneNumberValid(mPhone)) {
            Toast.makeText(getActivity(), "手机格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            // Re-enabled in both onSuccess and onError, so the button stays disabled only while
            // the request is pending.
            mBtanCommit.setEnabled(false); //获取验证码按钮不可以使用
            call(new GetPhoneCodeAction(mPhone, 2), new CallBack<ActionEntity>() {
                @Override
                public void onSuccess(ActionEntity actionEntity) {
                    mBtanCommit.setEnabled(true);
                    // Reply code 1 means the code was sent and the form moves to step 2; -4 means
                    // the number is already bound. Any other code shows the server's message and
                    // keeps step 1.
                    if (actionEntity.getCode() == 1) {
                        Toast.makeText(getActivity(), "验证码发送成功！", Toast.LENGTH_SHORT).show();
                        actionTwo();
                    } else if (actionEntity.getCode() == -4){
                        Toast.makeText(getActivity(), "手机号已被绑定！", Toast.LENGTH_SHORT).show();
                    }else{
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
    }

    private void actionTwo() {
        //第二步UI
        mEtPublic.setText("");
        // The phone field is reused for the code, so it is cleared and only its hint changes.
        mEtPublic.setHint("输入验证码");
        mBtanCommit.setText("确定");
        // Compares against the literal so that a null login source also shows the password rows.
        if (!"0".equals(mLoginFrom)){ //判断是否需要显示密码输入框
            mLlayPasd.setVisibility(View.VISIBLE);
            mLlayPasdAgain.setVisibility(View.VISIBLE);
        }
        mRlayOne.setVisibility(View.GONE);
        mRlayTwo.setVisibility(View.VISIBLE);
        mRlayThree.setVisibility(View.GONE);
        flag = 2;
    }

    private void actionTwoCall() {
        final String code = mEtPublic.getText().toString().trim();
        // checkCodeVaild returns an error text, and an empty result means the code passed.
        final String codeToast = CheckUtil.checkCodeVaild(code);

        if (!TextUtils.isEmpty(codeToast)) {
            Toast.makeText(getActivity(), codeToast, Toast.LENGTH_SHORT).show();
        } else {
            String passwordOne = null;
            if (!"0".equals(mLoginFrom)) { //判断是否需要检验密码
                passwordOne = mEtPasd.getText().toString();
                String passwordTwo = mEtPasdAgain.getText().toString();
                // Returns a message when the two entries fail its checks; an empty result lets the
                // flow continue.
                String toastPasswd = CheckUtil.checkPasswdVaildDouble(passwordOne, passwordTwo);
                if (!TextUtils.isEmpty(toastPasswd)) {
                    Toast.makeText(getActivity(), toastPasswd, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Without a password step, an empty string is sent; otherwise the first entry goes
            // through AuthCode.encode.
            final String pass;
            if (passwordOne == null) {
                pass = "";
            }else {
                pass = AuthCode.encode(passwordOne);
            }
            showLoading("绑定中...");
            mBtanCommit.setEnabled(false);
            call(new BindPhoneAction(mPhone, code, pass), new CallBack<ActionEntity>(){
                @Override
                public void onSuccess(ActionEntity actionEntity) {
                    hideLoading();
                    mBtanCommit.setEnabled(true);
                    if (actionEntity != null) {
                        if (actionEntity.getCode() == 1) {
                            Toast.makeText(getActivity(), "绑定成功", Toast.LENGTH_SHORT).show();
                            actionThree();
                            // Updates the locally stored user only after the server reports code
                            // 1, so a later start of this screen sees the bound number.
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
                    hideLoading();
                    mBtanCommit.setEnabled(true);
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Hides every input row and the commit button, so no further step can be started from this
     * form.
     */
    private void actionThree() {
        //第三步UI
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
