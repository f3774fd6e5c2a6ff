/*
 * Shows the account security menu. After the activity is created it registers itself as the click
 * listener of the three rows. It also shows the current user's phone number in masked form when
 * that number is 11 characters after trimming. A tap on the app-password or bind-phone row starts
 * UpPasdFragment or BindPhoneFragment with a "title" string in the bundle. A tap on the
 * pay-password row reaches the default branch and does nothing.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.login.UpPasdFragment;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class SecurityFragment extends BaseFragment implements View.OnClickListener{

    @Bind(R.id.llay_safe_paypsd)
    AutoRelativeLayout mRlayPayPsd;
    @Bind(R.id.llay_safe_apppsd)
    AutoRelativeLayout mRlayAppPsd;
    @Bind(R.id.llay_safe_bindphone)
    AutoRelativeLayout mRlayBindPhone;
    @Bind(R.id.tv_bind_phone)
    TextView mTvPhone;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_security;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initListener();
        User mUser = RadishDataLayer.getInstance().getUserProvider().getUser();
        if (mUser != null) {
            String bindPhone = mUser.getUserPhone();
            // Example: " 13812345678 " trims to 11 characters and is shown as 138****5678. A null
            // phone, or any other length, leaves the label's visibility as the layout sets it.
            if (bindPhone != null && bindPhone.trim().length() == 11) {
                StringBuffer buffer = new StringBuffer(bindPhone.trim());
                // The first three and last four characters are kept; the length check above
                // guarantees that indices 7 to 11 exist.
                bindPhone = buffer.substring(0, 3) + "****" + buffer.substring(7, 11);
                mTvPhone.setVisibility(View.VISIBLE);
                mTvPhone.setText(bindPhone);
            }
        }
    }

    private void initListener() {
        mRlayPayPsd.setOnClickListener(this);
        mRlayAppPsd.setOnClickListener(this);
        mRlayBindPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llay_safe_apppsd:
                Bundle appPsdBundle = new Bundle();
                // The destination screen receives the "title" key, so this same key must be used
                // for both rows.
                appPsdBundle.putString("title",getString(R.string.safe_app_pasd));
                start(getActivity(), UpPasdFragment.class, appPsdBundle);

                break;

            case R.id.llay_safe_bindphone:
                Bundle phoneBundle = new Bundle();
                phoneBundle.putString("title",getString(R.string.safe_bind_phone));
                start(getActivity(), BindPhoneFragment.class,phoneBundle);
                break;
            default:break;
        }
    }
}
