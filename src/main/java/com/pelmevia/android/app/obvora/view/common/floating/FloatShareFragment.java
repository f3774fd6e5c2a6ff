/*
 * Lets the user share a game's web link to one of four platforms through the UMeng social SDK.
 * onClick stores the chosen platform in mShareMedia, then calls share(), which reads that value
 * and the game data and starts an asynchronous share. umShareListener handles the outcome. A
 * success shows a toast, and for every platform except WeChat favourites it also fires a
 * SendShareAction and broadcasts an intent carrying an AndroidCallJS model. onActivityResult
 * passes results on to UMShareAPI, so the SDK can finish share flows that come back through the
 * activity.
 */
package com.pelmevia.android.app.obvora.view.common.floating;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.actions.SendShareAction;
import com.pelmevia.android.app.obvora.event.AndroidCallJS;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class FloatShareFragment extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.tv_share_qq)
    TextView mTvShareQQ;
    @Bind(R.id.tv_share_wx)
    TextView mTvShareWX;
    @Bind(R.id.tv_share_wb)
    TextView mTvShareWB;
    @Bind(R.id.tv_share_kj)
    TextView mTvShareKJ;

    @Restore("game")
    GameShortCut mGameInfo;
    /**
     * This is written by onClick immediately before share() reads it; nothing else sets it.
     */
    private SHARE_MEDIA mShareMedia;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_float_share;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // The four buttons share one listener, and onClick tells them apart by view id.
        mTvShareQQ.setOnClickListener(this);
        mTvShareWX.setOnClickListener(this);
        mTvShareWB.setOnClickListener(this);
        mTvShareKJ.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_qq:
                mShareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_share_wx:
                mShareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_share_wb:
                mShareMedia = SHARE_MEDIA.SINA;
                break;
            case R.id.tv_share_kj:
                mShareMedia = SHARE_MEDIA.QZONE;
                break;
        }
        share();
    }

    private void share() {

        if (mGameInfo!=null){
            // Appending "" turns a null field into the text "null", so these SDK constructors
            // always receive a string.
            UMImage image = new UMImage(getActivity(), mGameInfo.mIcon + "");
            UMWeb web = new UMWeb(mGameInfo.mUrl + "");
            web.setTitle(mGameInfo.mTitle + "");
            web.setThumb(image);
            web.setDescription(mGameInfo.mDescription + "");
            // The call returns at once, and the outcome arrives later through umShareListener.
            new ShareAction(getActivity()).setPlatform(mShareMedia).withMedia(web).setCallback(umShareListener).share();
        }else{
            Toast.makeText(getActivity(),"数据获取失败！",Toast.LENGTH_SHORT).show();
        }


    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // Saving to WeChat favourites only gets its own toast; every other successful platform
            // also reports the share and sends the broadcast.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(getActivity(), Constants.getShareStr(share_media) + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), Constants.getShareStr(share_media) + " 分享成功啦....", Toast.LENGTH_SHORT).show();

                // The callback is empty, so the action's success or failure has no effect here.
                call(new SendShareAction(1), new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(ActionEntity actionEntity) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

                // Receivers registered for "action_android_call_js" get the platform name in an
                // AndroidCallJS model under the key "action_android_call_js_model".
                Intent mIntent = new Intent("action_android_call_js");
                Bundle mBundle = new Bundle();
                AndroidCallJS info = new AndroidCallJS(share_media.name(), "", 1);
                mBundle.putSerializable("action_android_call_js_model", info);
                mIntent.putExtras(mBundle);
                getActivity().sendBroadcast(mIntent);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The result can arrive after the fragment has left its activity, so the toast is
            // skipped when there is no activity.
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
        // The UMeng SDK needs the activity result to complete platform logins and shares that
        // return to this screen.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
