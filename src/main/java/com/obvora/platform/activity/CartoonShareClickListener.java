/*
 * Opens the share dialog for the comic being shown, passing its name, its info and its first
 * picture for both image values of ShareData.
 */
package com.obvora.platform.activity;

import android.view.View;

import com.obvora.platform.bean.PictureParcelable;
import com.obvora.platform.share.ShareData;
import com.obvora.platform.share.ShareHelper;

/**
 * 分享这部漫画: 名称, 简介和第一张图.
 */
class CartoonShareClickListener implements View.OnClickListener {

    private final CartoonPagerActivity activity;

    CartoonShareClickListener(CartoonPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PictureParcelable picture = activity.picture;
        // An empty picture list shares with null images instead of throwing from get(0).
        String image = picture.pictures.isEmpty() ? null : picture.pictures.get(0);
        ShareHelper.showShare(activity, new ShareData(picture.name, picture.info, image, image));
    }
}
