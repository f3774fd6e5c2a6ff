/*
 * Change-password screen for a user who knows the current password, guarded by an image code drawn
 * on the device. A random code bitmap is shown on start and redrawn on each tap of the image, and
 * its lowercased text is kept in mCode. Commit checks the old password, then the new pair, then
 * the typed code against mCode ignoring case. Only then does it send both passwords, encoded, to
 * the update action. Success finishes the hosting activity.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.UpdatePasdAction;
import com.pelmevia.android.app.obvora.datalayer.tools.AuthCode;
import com.pelmevia.android.app.obvora.utils.CheckUtil;
import com.pelmevia.android.app.obvora.utils.RandomCode;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

public class UpPasdFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.iv_security_code)
    ImageView mIvCode;
    @Bind(R.id.et_old_pasd)
    EditText mEtOldPasd;
    @Bind(R.id.et_new_pasd)
    EditText mEtNewPasd;
    @Bind(R.id.et_new_pasd_again)
    EditText mEtNewPasdAgain;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;

    /**
     * Set only straight after a createBitmap call, in initData and on each image tap, so it is
     * replaced together with the picture.
     */
    private String mCode;


    @Override
    protected int getLayoutId() {
        return R.layout.lbw_uppsd_fragment;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initListener();
        initData();
    }

    private void initListener() {
        mIvCode.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);

    }

    private void initData() {
        // getCode is read from the same singleton after createBitmap, so the stored text is taken
        // after the new image is drawn.
        mIvCode.setImageBitmap(RandomCode.getInstance().createBitmap());
        mCode = RandomCode.getInstance().getCode().toLowerCase();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                commit();
                break;
            case R.id.iv_security_code:
                //重新生成图形验证码
                mIvCode.setImageBitmap(RandomCode.getInstance().createBitmap());
                mCode = RandomCode.getInstance().getCode().toLowerCase();
                break;
            default:
                break;
        }

    }

    private void commit() {
        String oldPasd = mEtOldPasd.getText().toString();
        // The old password must pass the format check before the new pair is even read; a
        // non-empty message is shown and stops the commit.
        String toastPasswd = CheckUtil.checkPasswdVaild(oldPasd);
        if (!TextUtils.isEmpty(toastPasswd)) {
            Toast.makeText(getActivity(),toastPasswd,Toast.LENGTH_SHORT).show();
        } else {
            String newPasd = mEtNewPasd.getText().toString();
            String newPasdAgain = mEtNewPasdAgain.getText().toString();
            // A non-empty message from the pair check stops the commit and is shown as is.
            String toastPasswd2 = CheckUtil.checkPasswdVaildDouble(newPasd,newPasdAgain );
            if (!TextUtils.isEmpty(toastPasswd2)) {
                Toast.makeText(getActivity(),toastPasswd2,Toast.LENGTH_SHORT).show();
            } else {
                String code = mEtCode.getText().toString();
                // The comparison ignores case and the input is not trimmed: for a shown code
                // "ab3X", typing "AB3x" passes but "ab3x " with a trailing space fails.
                if (!mCode.equalsIgnoreCase(code)) {
                    Toast.makeText(getActivity(), "验证码输入有误！", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading("加载中...");
                    // Disabled for the length of the request to block duplicate submissions; both
                    // callbacks re-enable it.
                    mBtnCommit.setEnabled(false);
                    // The second new-password entry is encoded and sent alongside the encoded old
                    // password.
                    call(new UpdatePasdAction(AuthCode.encode(oldPasd), AuthCode.encode(newPasdAgain)), new CallBack<ActionEntity>() {
                        @Override
                        public void onSuccess(ActionEntity actionEntity) {
                            hideLoading();
                            mBtnCommit.setEnabled(true);
                            // A null entity only clears loading. Code 1 shows success and finishes
                            // the activity, which closes this screen. Other codes show the server
                            // message and keep the form.
                            if(actionEntity != null){
                                if (actionEntity.getCode() == 1){
                                    Toast.makeText(getActivity(),"密码修改成功",Toast.LENGTH_SHORT).show();
                                    getActivity().finish();
                                }else
                                    Toast.makeText(getActivity(),actionEntity.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // String concatenation turns a null message into the text "null", so
                            // the toast always receives a non-null string.
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            hideLoading();
                            mBtnCommit.setEnabled(true);
                        }
                    });
                }
            }
        }
    }
}
