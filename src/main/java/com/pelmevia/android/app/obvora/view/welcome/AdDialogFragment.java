/*
 * Shows a frameless advertisement dialog whose image comes from the restored Ads model. Tapping
 * the image takes one of two paths. A prize URL goes through PrizeAction and then to either the
 * prize page or a web page. Any other URL is posted as a UrlEvent. On both successful paths the ad
 * image URL is saved under the "AD" preference, an "index_jump_ad" statistic is recorded, and the
 * dialog is dismissed.
 */
package com.pelmevia.android.app.obvora.view.welcome;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.actions.PrizeAction;
import com.pelmevia.android.app.obvora.datalayer.model.Ads;
import com.pelmevia.android.app.obvora.datalayer.model.PrizeModel;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.helper.StatisticsHelper;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesHandler;
import com.pelmevia.android.app.obvora.view.SysWebViewActivity;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.login.URLInterrupt;
import com.pelmevia.android.app.obvora.view.mine.prize.PrizeFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class AdDialogFragment extends BaseDialogFragment {
    /**
     * Read from the arguments under "AD". It must be non-null before afterActivityCreate, which
     * reads its image URL without a check.
     */
    @Restore("AD")
    Ads mAd;
    @Bind(R.id.iv_ad)
    URLImageView mIvAd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad;
    }


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // The style is set here, during activity creation, ahead of afterActivityCreate.
        setStyle(STYLE_NO_FRAME, R.style.AppThemeCommonDialog);
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // The two sizes are passed to setAttributes as they are.
        setAttributes(605, 640);//比例
        mIvAd.setImageURI3(mAd.getImageUrl());
        mIvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null URL fails this check and takes the web path, which posts the null URL in
                // the UrlEvent.
                if (mAd.getUrl()!=null && (mAd.getUrl().contains(Constants.M_PRIZE_URL_Lb)||
                        mAd.getUrl().contains(Constants.M_PRIZE_URL_59))) {//jump this module
                    call(new PrizeAction(true), new CallBack<ActionEntity<PrizeModel>>() {
                        @Override
                        public void onSuccess(ActionEntity<PrizeModel> actionEntity) {
                            PrizeModel mPrizeModel = actionEntity.body();
                            // Only code 1 with a body leads to navigation and dismissal. Code -2
                            // shows a message, and any other code does nothing, so the dialog
                            // stays open.
                            if (actionEntity.getCode() == 1 && mPrizeModel != null) {
                                // Type "0" opens PrizeFragment with the model. Type "1" opens the
                                // draw URL in SysWebViewActivity. Any other type navigates
                                // nowhere, but the ad is still saved and the dialog dismissed.
                                if ("0".equals(mPrizeModel.getType())) {
                                    start(getActivity(),
                                            PrizeFragment.class,
                                            BundleProvider.PRIZE_OF_DAY.build(mPrizeModel));//大抽奖

                                } else if ("1".equals(mPrizeModel.getType())) {
                                    //红包抽奖跳转的页面
                                    Bundle bundle = new Bundle();
                                    // These keys are the extras the web activity receives. margin
                                    // is false, and the title is the red_prize string.
                                    bundle.putSerializable("webUrl", mPrizeModel.getDraw_url());
                                    bundle.putSerializable("margin", false);
                                    bundle.putSerializable("title", getString(R.string.red_prize));
                                    ActivityNavigator navigator = new ActivityNavigator(getActivity());
                                    navigator.to(SysWebViewActivity.class)
                                            .with(bundle)
                                            .go();
                                }
                                // Saves the ad's image URL under the "AD" preference, the same as
                                // the non-prize path.
                                SharedPreferencesHandler.INST
                                        .getString("AD", null)
                                        .set(mAd.getImageUrl());
                                StatisticsHelper.statistics("index_jump_ad", 0);
                                dismissAllowingStateLoss();
                            } else if (actionEntity.getCode() == -2) {
                                Toast.makeText(getActivity(), "活动已结束！", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            e.printStackTrace();
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {//web module
                    // The URL and whether URLInterrupt says it needs login go out together in one
                    // UrlEvent for subscribers to open.
                    EventBus.getDefault().post(new UrlEvent(mAd.getUrl(), URLInterrupt.isNeedLogin(mAd.getUrl())));
                    SharedPreferencesHandler.INST
                            .getString("AD", null)
                            .set(mAd.getImageUrl());
                    StatisticsHelper.statistics("index_jump_ad", 0);
                    // dismissAllowingStateLoss does not throw if the host's state has already been
                    // saved.
                    dismissAllowingStateLoss();
                }
            }
        });
    }
}
