/*
 * Lets the user share a game page from a dialog. afterActivityCreate makes the dialog the click
 * listener of the four bound layouts. onClick maps the tapped layout to a SHARE_MEDIA, first
 * checking that the needed client is installed. share() builds a UMWeb from mGameInfo and starts a
 * Umeng ShareAction. umShareListener reports the outcome with toasts, and on a plain share success
 * it calls SendShareAction and broadcasts an AndroidCallJS model.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.actions.SendShareAction;
import com.pelmevia.android.app.obvora.event.AndroidCallJS;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.widget.AutoLinearLayout;
import com.obvora.platform.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class FloatShareDialog extends BaseDialogFragment implements View.OnClickListener {
    @Bind(R.id.tv_share_qq)
    AutoLinearLayout mTvShareQQ;
    @Bind(R.id.tv_share_wx)
    AutoLinearLayout mTvShareWX;
    @Bind(R.id.tv_share_wb)
    AutoLinearLayout mTvShareWB;
    @Bind(R.id.tv_share_kj)
    AutoLinearLayout mTvShareKJ;
    @Restore("game")
    GameShortCut mGameInfo;
    /**
     * onClick sets this right before share() reads it, so it carries the chosen platform between
     * the two methods. It keeps the last choice afterwards.
     */
    private SHARE_MEDIA mShareMedia;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_float_share_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mTvShareQQ.setOnClickListener(this);
        mTvShareWX.setOnClickListener(this);
        mTvShareWB.setOnClickListener(this);
        mTvShareKJ.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_share_kj also checks for the SHARE_MEDIA.QQ client but shares to QZONE. tv_share_wb
        // has no install check. A missing client shows a toast and returns before share() runs.
        switch (v.getId()) {
            case R.id.tv_share_qq:
                if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                    Toast.makeText(getActivity(), "您还未安装QQ！", Toast.LENGTH_SHORT).show();
                    return;
                }
                mShareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_share_kj:
                if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                    Toast.makeText(getActivity(), "您还未安装QQ！", Toast.LENGTH_SHORT).show();
                    return;
                }
                mShareMedia = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_share_wx:
                if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    Toast.makeText(getActivity(), "您还未安装微信！", Toast.LENGTH_SHORT).show();
                    return;
                }
                mShareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_share_wb:
                mShareMedia = SHARE_MEDIA.SINA;
                break;
        }
        share();
    }

    private void share() {
        UMWeb web;
        // A null mGameInfo only shows a toast. Each field is joined with "" so a null field
        // becomes the text "null" instead of throwing. A null or blank mIcon falls back to the
        // ic_launcher bitmap; for example, mIcon "  " trims to length 0.
        if (mGameInfo != null) {
            UMImage thumb = new UMImage(getActivity(), mGameInfo.mIcon + "");
            if (mGameInfo.mIcon != null && (mGameInfo.mIcon.trim()).length() > 0) {
                thumb = new UMImage(getActivity(), mGameInfo.mIcon + "");
            } else {
                thumb = new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), com.obvora.platform.R.drawable.ic_launcher));
            }
            web = new UMWeb(mGameInfo.mUrl + "");
            web.setTitle(mGameInfo.mTitle + "");//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(mGameInfo.mDescription + "");//描述
            LogUtil.i(FloatShareDialog.class, "分享游戏：\n" + mGameInfo.mUrl + "\n" + mGameInfo.mTitle + "\n" + mGameInfo.mIcon + "\n" + mGameInfo.mDescription);
            // The outcome comes back later through umShareListener, not as a return value.
            new ShareAction(getActivity()).setPlatform(mShareMedia).withMedia(web)
                    .setCallback(umShareListener).share();
        } else {
            Toast.makeText(getActivity(), "数据获取失败！", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * This field is created with each dialog instance, so its callbacks can reach that dialog's
     * getActivity() and call().
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A WEIXIN_FAVORITE result only shows a toast. Every other platform's success logs,
            // shows a toast, calls SendShareAction(1) and sends the broadcast.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(getActivity(), Constants.getShareStr(share_media) + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Log.i("Obvora", Constants.getShareStr(share_media) + " 分享成功啦....");
                Toast.makeText(getActivity(), Constants.getShareStr(share_media) + " 分享成功啦....", Toast.LENGTH_SHORT).show();
                // Both callback bodies are empty, so the action's result is not used here.
                call(new SendShareAction(1), new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(ActionEntity entity) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
                // 发送广播
                Intent intent = new Intent("action_android_call_js");
                Bundle bundle = new Bundle();
                // The AndroidCallJS model holds the platform name, an empty string and 1. It is
                // sent as a Serializable extra so receivers of action_android_call_js can read it.
                bundle.putSerializable("action_android_call_js_model", new AndroidCallJS(share_media.name(), "", 1));
                intent.putExtras(bundle);
                getActivity().sendBroadcast(intent);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("Obvora", Constants.getShareStr(share_media) + " 分享失败啦" + throwable.getMessage());
            // The error and cancel toasts are skipped when the dialog no longer has an activity,
            // since the result can arrive later. The throwable's message is appended as it is.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), Constants.getShareStr(share_media) + " 分享失败啦" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), Constants.getShareStr(share_media) + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
