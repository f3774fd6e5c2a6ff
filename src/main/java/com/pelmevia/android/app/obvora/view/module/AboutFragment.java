/*
 * Shows the about page. Once the activity exists, it opens a loading dialog, fetches the about
 * data through GetAboutMsgAction, and fills the service text, the player text and the QR image
 * from the result. The official site address from the same result is kept in mPowerUrl, which the
 * power row's click handler later opens in a WebFragment. A failed or rejected fetch closes the
 * dialog, shows a toast and finishes the host activity.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.actions.GetAboutMsgAction;
import com.pelmevia.android.app.obvora.datalayer.model.AboutModel;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.function.web.WebFragment;
import com.pelmevia.android.app.obvora.view.widget.dialog.DialogManager;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.widget.AutoRelativeLayout;
import com.bumptech.glide.Glide;
import com.obvora.platform.R;

public class AboutFragment extends BaseFragment {


    @Bind(R.id.iv_code)
    ImageView mIvCode;
    @Bind(R.id.tv_about_qq_server)
    TextView mTvQQService;
    @Bind(R.id.tv_about_qq_player)
    TextView mTvQQPlayer;
    @Bind(R.id.rlay_power)
    AutoRelativeLayout mRlayPower;
    /**
     * Set only by a successful fetch, so it stays null until the data arrives.
     */
    String mPowerUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_about_fragment;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        DialogManager.getInstance().showLoadingDialog(getChildFragmentManager(), "加载中...");
        // The loading dialog opened just above is closed in both onSuccess and onError, so each
        // way out of the request dismisses it.
        call(new GetAboutMsgAction(), new CallBack<ActionEntity<AboutModel>>() {
            @Override
            public void onSuccess(ActionEntity<AboutModel> actionEntity) {
                DialogManager.getInstance().closeLoaidngDialog();
                // Only code 1 with a non-null body counts as success. A null entity, any other
                // code or a missing body all take the failure branch.
                if (actionEntity != null && actionEntity.getCode() == 1 && actionEntity.body() != null) {
                    mPowerUrl = actionEntity.body().getOfficialSite();
                    mTvQQService.setText(actionEntity.body().getKfQq());
                    mTvQQPlayer.setText(actionEntity.body().getPlayQqGroup());
                    // The QR image address is parsed as a Uri and loaded by Glide straight into
                    // mIvCode.
                    Glide.with(AboutFragment.this.getContext()).load(Uri.parse(actionEntity.body().getWxQrcode())).into(mIvCode);
                } else {
                    Toast.makeText(getActivity(), "数据获取失败！", Toast.LENGTH_SHORT).show();
                    // Finishing the activity on failure means the screen is never left with
                    // half-filled fields.
                    getActivity().finish();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogManager.getInstance().closeLoaidngDialog();
                Toast.makeText(getActivity(), "数据获取失败！", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        });
    }


    @OnClick(R.id.rlay_power)
    public void toPower() {
        // Opens the official site captured during the fetch as a web page, started from the host
        // activity.
        start(getActivity(), WebFragment.class, BundleProvider.URL.build(mPowerUrl));
    }
}
