/*
 * Shows a security menu whose rows open other screens. Once the host activity exists,
 * afterActivityCreate attaches this fragment as the click listener of all three bound rows.
 * onClick then routes each click by view id to a start call for the matching screen.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.login.UpPasdFragment;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class SecurityFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.llay_safe_paypsd)
    AutoRelativeLayout mRlayPayPsd;
    @Bind(R.id.llay_safe_apppsd)
    AutoRelativeLayout mRlayAppPsd;
    @Bind(R.id.llay_safe_bindphone)
    AutoRelativeLayout mRlayBindPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_security;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // The three row fields must already hold their bound views here, because initListener
        // dereferences each one.
        initListener();
    }

    private void initListener() {
        mRlayPayPsd.setOnClickListener(this);
        mRlayAppPsd.setOnClickListener(this);
        mRlayBindPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by the clicked view's id. An id with no matching case falls through and
        // nothing happens.
        switch (v.getId()) {
            case R.id.llay_safe_paypsd:
                break;
            case R.id.llay_safe_apppsd:
                start(getActivity(), UpPasdFragment.class, null);
                break;
            case R.id.llay_safe_bindphone:
                start(getActivity(), BindPhoneFragment.class, null);
                break;
        }
    }
}
