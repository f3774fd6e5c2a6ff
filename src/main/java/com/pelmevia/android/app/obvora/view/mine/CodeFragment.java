/*
 * Shows the signed-in user's avatar, user name and QR code image. It reads the user once from the
 * user provider after the activity is created, so later changes to the user are not shown until
 * the view is rebuilt.
 */
package com.pelmevia.android.app.obvora.view.mine;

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

/**
 * 二维码 fragment
 */
public class CodeFragment extends BaseFragment{

    @Bind(R.id.civ_avatar)
    AvatarImageView mCircleImageView; //用户头像
    @Bind(R.id.tv_account)
    TextView tvAccount; //账号
    @Bind(R.id.img_qrcode)
    ImageView qeCodeImg; //二维码

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_code;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        updataView();
    }

    private void updataView(){
        // Expects a stored user here; every value below is read from it.
        User user = RadishDataLayer.getInstance().getUserProvider().getUser();
        mCircleImageView.setImageURI(user.getAvatar());
        // The QR code is a URI string loaded by Glide into the image view, tied to this fragment's
        // context.
        Glide.with(getContext()).load(Uri.parse(user.getQrCode())).into(qeCodeImg);
        tvAccount.setText(user.getUserName());
    }

}
