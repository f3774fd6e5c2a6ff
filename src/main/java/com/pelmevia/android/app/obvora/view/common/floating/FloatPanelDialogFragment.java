/*
 * Shows a centered, cancelable dialog panel with two navigation rows and a share area. After the
 * activity is created it places a FloatShareFragment in the share container and hands it the
 * dialog's own arguments. Share and back switch between the navigation rows and the share area,
 * and back dismisses the dialog once the share area is hidden. The gift, shortcut and danmu
 * actions all need mGameInfo; when it is null they show a toast and do nothing else. The group
 * button loads a URL in a WebView that is created on first use and destroyed in onDestroy.
 */
package com.pelmevia.android.app.obvora.view.common.floating;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.utils.ShortCutHelper;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.app.obvora.view.gift.game.GameGiftFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

public class FloatPanelDialogFragment extends BaseDialogFragment {

    @Bind(R.id.ll_nav1)
    View mNavView1;
    @Bind(R.id.ll_nav2)
    View mNavView2;
    final String QQ_GROUP = "http://jq.qq.com/?_wv=1027&k=YOUR_GROUP_KEY";

    private WebView mJoinWv;

    @Bind(R.id.fr_share)
    View mFrShare;

    /**
     * The gift, shortcut and danmu handlers read this field and each checks it for null before
     * use.
     */
    @Restore("game")
    GameShortCut mGameInfo;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_float_panel;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, so the layout draws its own chrome.
        setStyle(STYLE_NO_FRAME, R.style.AppThemeLoading);
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // setAttributes calls getDialog(), so it must run after the dialog has been created.
        setAttributes();
        // The share buttons live in this container fragment and get this dialog's arguments
        // unchanged.
        start(FloatShareFragment.class, R.id.fr_share, getArguments());
    }

    @OnClick(R.id.tv_share)
    public void onShareClick() {
        // The share area replaces both navigation rows, and onBackClick reverses exactly these
        // three visibility changes.
        mFrShare.setVisibility(View.VISIBLE);
        mNavView1.setVisibility(View.GONE);
        mNavView2.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_gift)
    public void onGiftClick() {
        if (mGameInfo == null) {
            Toast.makeText(getActivity(), "数据获取失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        // The gift page receives a title and the game id taken from mGameInfo.
        bundle.putSerializable("title", getString(R.string.gift));
        bundle.putString("game", mGameInfo.mGameId);
        start(getActivity(), GameGiftFragment.class, bundle);
    }

    @OnClick(R.id.tv_back)
    public void onBackClick() {
        // Back works in two steps: the first press leaves the share area, and only a press from
        // the navigation view dismisses the dialog.
        if (mFrShare.getVisibility() == View.VISIBLE) {
            mFrShare.setVisibility(View.GONE);
            mNavView1.setVisibility(View.VISIBLE);
            mNavView2.setVisibility(View.VISIBLE);
        } else {
            // dismissAllowingStateLoss can close the dialog even after the host's state has been
            // saved, where plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.tv_q_group)
    public void onQGroupClick() {
        joinWebView().loadUrl(QQ_GROUP);
    }

    /**
     * The WebView is built on the first group click and reused after that, so repeated clicks load
     * into the same instance.
     */
    private WebView joinWebView() {
        if (mJoinWv == null) {
            mJoinWv = new WebView(getActivity());
        }
        return mJoinWv;
    }

    @Override
    public void onDestroy() {
        // destroy releases the WebView's resources. Nulling the field means any later call builds
        // a new one.
        if (mJoinWv != null) {
            mJoinWv.destroy();
            mJoinWv = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_logout)
    public void onQuitClick() {
        // This finishes the host activity, not only this dialog.
        getActivity().finish();
    }

    @OnClick(R.id.tv_add_short_cut)
    public void addShortCut(){
        if (mGameInfo == null) {
            Toast.makeText(getActivity(), "数据获取失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog closes only when ShortCutHelper reports completion through the listener.
        ShortCutHelper.add(mGameInfo, new ShortCutHelper.OnShortCutListener() {
            @Override
            public void onComplete() {
                dismissAllowingStateLoss();
            }
        });
    }

    @OnClick(R.id.tv_danmu)
    public void onDanmuClick() {
        if (mGameInfo == null) {
            Toast.makeText(getActivity(), "数据获取失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The danmu dialog opens with these same arguments, and then this panel closes.
        start(DanmuSendDialogFragment.class, getFragmentManager(), getArguments());
        dismissAllowingStateLoss();
    }

    @Override
    protected void setAttributes() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog can be cancelled both by a tap outside it and by the back key.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
/**
 * 设置该dialog的持续的属性
 * 1、gravity对齐方式
 * 2、宽
 * 3、高
 */
        dialogWindow.setGravity(Gravity.CENTER);
        // The width is fixed by a dimension resource and the height wraps the content, so the
        // panel grows as the share area appears.
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp314);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
