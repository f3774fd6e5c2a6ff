/*
 * Shares a ShareModel as a web link through one of four platforms. A tap on a platform row checks
 * that the matching app is installed (the SINA row has no check), records the platform in
 * mShareMedia and calls share. share builds a UMWeb from the model's target URL, title and
 * content, using either the model's image URL or the launcher icon as the thumbnail, and hands it
 * to the share SDK. The listener shows a toast for each outcome. After a success it may report the
 * share through SendShareAction and PrizeSahreAction, depending on the model's flags.
 * onActivityResult forwards results to UMShareAPI, and onDestroy recycles any decoded launcher
 * bitmap.
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.actions.PrizeSahreAction;
import com.pelmevia.android.app.obvora.datalayer.actions.SendShareAction;
import com.pelmevia.android.app.obvora.model.ShareModel;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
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

public class ShareDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @Restore("share_model")
    ShareModel mShareModel;

    /**
     * The four platform rows, looked up in initView; each routes clicks to onClick.
     */
    private LinearLayout mLlayShareWX;
    private LinearLayout mLlayShareWXC;
    private LinearLayout mLlayShareQQ;
    private LinearLayout mLlayShareWB;
    /**
     * Set in onClick just before share runs and read there as the target platform.
     */
    private SHARE_MEDIA mShareMedia;
    /**
     * Holds the decoded launcher icon when the model has no image URL; recycled on the next such
     * share or in onDestroy.
     */
    Bitmap imageBitMap;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_share_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // initListener uses the views initView looks up, so this order must hold.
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
        switch (v.getId()) {
            case R.id.llay_lgoin_by_wx:
                // Both WeChat rows check for the WEIXIN app, since the circle target is reached
                // through the same app.
                if(!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)){
                    Toast.makeText(getActivity(),"您还未安装微信！",Toast.LENGTH_SHORT).show();
                    return;
                }
                mShareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.llay_lgoin_by_wxc:
                if(!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)){
                    Toast.makeText(getActivity(),"您还未安装微信！",Toast.LENGTH_SHORT).show();
                    return;
                }
                mShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.llay_lgoin_by_qq:
                if(!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)){
                    Toast.makeText(getActivity(),"您还未安装QQ！",Toast.LENGTH_SHORT).show();
                    return;
                }
                mShareMedia = SHARE_MEDIA.QQ;
                break;
            // No install check here, so the share SDK handles a missing app for this platform.
            case R.id.llay_lgoin_by_wb:
                mShareMedia = SHARE_MEDIA.SINA;
                break;
        }
        // Reached only after a platform was recorded; failed install checks return before it.
        share();

    }

    private void share(){
        UMImage image = null;
        // An empty image URL falls back to the launcher icon. Any bitmap decoded by an earlier
        // share is recycled first, so repeated shares hold one copy.
        if (TextUtils.isEmpty(mShareModel.getImgUrl())){
            if(imageBitMap != null && !imageBitMap.isRecycled()){
                imageBitMap.recycle();
                imageBitMap = null;
            }
            imageBitMap= BitmapFactory.decodeResource(getResources(), com.obvora.platform.R.drawable.ic_launcher);
            image = new UMImage(getActivity(), imageBitMap);
        }else{
            image = new UMImage(getActivity(), mShareModel.getImgUrl()+"");
        }
        // Concatenating "" turns a null field into the text "null" rather than passing null; the
        // title and description below do the same.
        UMWeb web = new UMWeb(mShareModel.getTagUrl()+"");
        web.setTitle(mShareModel.getTitle()+"");
        web.setThumb(image);
        web.setDescription(mShareModel.getContent()+"");
        // The outcome arrives later through umShareListener; results from the launched platform
        // app come back via onActivityResult.
        new ShareAction(getActivity()).setPlatform(mShareMedia)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }


        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A favorite result gets its own toast and skips the server reports in the other
            // branch.
            if(platform.name().equals("WEIXIN_FAVORITE")&& getActivity() != null){
                Toast.makeText(getActivity(),  Constants.getShareStr(platform)+ " 收藏成功啦", Toast.LENGTH_SHORT).show();
            }else if (getActivity() != null) {
                Toast.makeText(getActivity(), Constants.getShareStr(platform) + " 分享成功啦", Toast.LENGTH_SHORT).show();

                // isSendCallBack is an int flag: 1 sends SendShareAction(0), 2 sends
                // SendShareAction(2), and any other value sends nothing. Both callbacks ignore the
                // response.
                if(mShareModel.isSendCallBack() == 1){
                    call(new SendShareAction(0),new CallBack<ActionEntity>(){
                        @Override
                        public void onSuccess(ActionEntity actionEntity) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }else if(mShareModel.isSendCallBack() == 2){
                    call(new SendShareAction(2),new CallBack<ActionEntity>(){
                        @Override
                        public void onSuccess(ActionEntity actionEntity) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }

               // Checked independently of the flag above, so one share can send both requests.
               if(mShareModel.isPrizeShare()){
                   call(new PrizeSahreAction(),new CallBack<ActionEntity>(){
                       @Override
                       public void onSuccess(ActionEntity actionEntity) {
                           // Broadcasts "action_prize_share_first" only when the response code is
                           // 1 and the fragment is still attached; receivers register for that
                           // action string.
                           if(actionEntity.getCode() == 1 && getActivity() != null){
                               getActivity().sendBroadcast(new Intent("action_prize_share_first"));
                           }

                       }

                       @Override
                       public void onFinish() {

                       }
                   });
               }


            }
        }


        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Always logged, even when detached; the message appends t.getMessage(), which reads
            // "null" when the throwable has no message.
            Log.e("Obvora", Constants.getShareStr(platform) + " 分享失败啦" + t.getMessage());
            if (getActivity() != null) {
                Toast.makeText(getActivity(), Constants.getShareStr(platform) + " 分享失败啦" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(),  Constants.getShareStr(platform) + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        }

    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so it can finish shares that went through
        // another app.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the fallback thumbnail; the check skips shares that only used a remote image
        // URL.
        if (imageBitMap != null && !imageBitMap.isRecycled()){
            imageBitMap.recycle();
            imageBitMap = null;
        }
    }


}
