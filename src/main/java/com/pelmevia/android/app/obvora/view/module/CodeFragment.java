/*
 * Shows the signed-in user's avatar, account name and QR code once the activity is created.
 * Everything is read from the user stored in the data layer; the only load here is the QR image,
 * which Glide fetches from its address.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.widget.AvatarImageView;
import com.bumptech.glide.Glide;
import com.obvora.platform.R;

public class CodeFragment extends BaseFragment{

    @Bind(R.id.civ_avatar)
    AvatarImageView mCircleImageView;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.img_qrcode)
    ImageView qeCodeImg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_code;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        updataView();
    }






    /**
     * Reads the stored user once and fills the three bound views, so a stored user must exist
     * before this runs. The QR address is parsed as a Uri for Glide, while the avatar string goes
     * straight to the view.
     */
    private void updataView(){
        User user = RadishDataLayer.getInstance().getUserProvider().getUser();
        this.mCircleImageView.setImageURI(user.getAvatar());
        Glide.with(getContext()).load(Uri.parse(user.getQrCode())).into(qeCodeImg);
        tvAccount.setText(user.getUserName());
    }
}
