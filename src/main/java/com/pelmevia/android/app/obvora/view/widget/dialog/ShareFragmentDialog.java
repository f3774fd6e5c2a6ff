/*
 * Shares a ShareModel through the Umeng social SDK. Four layout rows map to QQ, WeChat, WeChat
 * Moments and Sina Weibo. A tap records the platform in mShareMedia and starts the share
 * immediately, and a listener reports success, failure or cancel as a toast naming the platform.
 * The model arrives through the "share_model" argument. Activity results are forwarded to
 * UMShareAPI so the SDK can finish the platform flow.
 */
package com.pelmevia.android.app.obvora.view.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevia.android.app.obvora.model.ShareModel;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareFragmentDialog extends BaseDialogFragment implements View.OnClickListener {


    private LinearLayout mLlayShareWX;
    private LinearLayout mLlayShareWXC;
    private LinearLayout mLlayShareQQ;
    private LinearLayout mLlayShareWB;
    /**
     * Platform picked by the latest click; share() reads it.
     */
    private SHARE_MEDIA mShareMedia;

    /**
     * Must be present before any row is tapped, since share() dereferences it without a check.
     */
    @Restore("share_model")
    ShareModel mShareModel;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_share_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Order matters: the rows must be looked up before listeners are attached to them.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mLlayShareWX = (LinearLayout) findViewById(R.id.llay_lgoin_by_wx);
        mLlayShareWXC = (LinearLayout) findViewById(R.id.llay_lgoin_by_wxc);
        mLlayShareQQ = (LinearLayout) findViewById(R.id.llay_lgoin_by_qq);
        mLlayShareWB = (LinearLayout) findViewById(R.id.llay_lgoin_by_wb);
    }

    private void initListener() {
        mLlayShareQQ.setOnClickListener(this);
        mLlayShareWX.setOnClickListener(this);
        mLlayShareWXC.setOnClickListener(this);
        mLlayShareWB.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        // An id outside the four cases leaves mShareMedia unchanged, and share() still runs with
        // the previous platform.
        switch (v.getId()) {
            case R.id.llay_lgoin_by_qq:
                mShareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.llay_lgoin_by_wx:
                mShareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.llay_lgoin_by_wb:
                mShareMedia = SHARE_MEDIA.SINA;
                break;
            case R.id.llay_lgoin_by_wxc:
                mShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            default:
                break;
        }
        share();
    }

    /**
     * Callback passed to every ShareAction; each toast starts with the platform's name.
     */
    UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Compared by enum name. WEIXIN_FAVORITE gets a saved-to-favourites message and every
            // other platform a shared message.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(getActivity(), share_media + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getActivity(), share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    private void share() {

        // Each model value is appended to an empty string, so it reaches the SDK in its string
        // form even when it is not a String.
        UMImage image = new UMImage(getActivity(), "" + mShareModel.getImgUrl());//网络图片
        // Builds the request with the chosen platform, the listener, the title, text, target URL
        // and image, then launches it.
        new ShareAction(getActivity())
                .setPlatform(mShareMedia)
                .setCallback(umShareListener)
                .withTitle("" + mShareModel.getTitle())
                .withText("" + mShareModel.getContent())
                .withTargetUrl("" + mShareModel.getTagUrl())
                .withMedia(image)
                .share();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so the share SDK can handle what the launched platform app returned
        // and report it to umShareListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
