/*
 * Offers four share buttons that share the restored game's icon, title, description and link
 * through the Umeng ShareAction. afterActivityCreate routes every button to onClick. onClick picks
 * a SHARE_MEDIA target and calls share. share builds the request with umShareListener, which
 * reports the outcome as short toasts. onActivityResult passes activity results on to UMShareAPI
 * after the base handling.
 */
package com.pelmevia.android.app.obvora.view.function.floating;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.function.web.HtmlHook;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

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
    HtmlHook.GameInfo mGameInfo;

    /**
     * Set by onClick just before share() runs. A click from an id outside the four cases leaves
     * the previous value, which is null on the first click.
     */
    private SHARE_MEDIA mShareMedia;

     @Override protected int getLayoutId() {
        return R.layout.fragment_float_share;
    }

     /**
      * All four buttons share this fragment's onClick, which tells them apart by view id.
      */
     @Override protected void afterActivityCreate(Bundle savedInstanceState) {
            super.afterActivityCreate(savedInstanceState);
            mTvShareQQ.setOnClickListener(this);
            mTvShareWX.setOnClickListener(this);
            mTvShareWB.setOnClickListener(this);
            mTvShareKJ.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_qq:  mShareMedia = SHARE_MEDIA.QQ; break;
            case R.id.tv_share_wx:  mShareMedia = SHARE_MEDIA.WEIXIN;break;
            case R.id.tv_share_wb:  mShareMedia = SHARE_MEDIA.SINA; break;
            case R.id.tv_share_kj:  mShareMedia = SHARE_MEDIA.QZONE; break;
            default:
        }
        share();
    }

    /**
     * Each game field is concatenated with "" to get a String, so a null field becomes the text
     * null instead of throwing. Without game info, a short failure toast is shown and nothing is
     * shared.
     */
    private void share() {
        if (mGameInfo != null) {
            UMImage image = new UMImage(getActivity(), mGameInfo.mIcon + "");
            new ShareAction(getActivity()).setPlatform(mShareMedia)
                    .setCallback(umShareListener)
                    .withTitle(mGameInfo.mTitle+"")
                    .withText(mGameInfo.mDescription +"")
                    .withTargetUrl(mGameInfo.mUrl + "")
                    .withMedia(image)
                    .share();
        } else {
            Toast.makeText(getActivity(), "数据获取失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports share outcomes as toasts that start with the platform. onResult shows a different
     * success message when the platform name is WEIXIN_FAVORITE. onError and onCancel show no
     * toast when getActivity() returns null.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(getActivity(), platform + " 收藏成功啦",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), platform + " 分享成功啦",
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (getActivity() != null) {
                // The throwable's message is appended directly after the fixed text.
                Toast.makeText(getActivity(), platform + " 分享失败啦" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its requestCode.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
