/*
 * Centred 314 dp panel opened from the floating button, with FloatShareFragment embedded in the
 * fr_share container. It switches between two states: the two navigation rows, or the share
 * container after tv_share is tapped. tv_back steps back from the share state or closes the panel.
 * The other buttons open the gift web page, show a pending-feature toast, finish the host activity
 * or add a game shortcut through ShortCutHelper.
 */
package com.pelmevia.android.app.obvora.view.function.floating;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.utils.ShortCutHelper;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.app.obvora.view.function.web.HtmlHook;
import com.pelmevia.android.app.obvora.view.function.web.WebFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

public class FloatPanelDialogFragment extends BaseDialogFragment {

    @Bind(R.id.fr_share)
    View mFrShare;
    @Bind(R.id.ll_nav1)
    View mNavView1;
    @Bind(R.id.ll_nav2)
    View mNavView2;

    @Restore("game")
    HtmlHook.GameInfo mGameInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_float_panel;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppThemeCommonDialog);
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        setAttributes();
        // The child receives this panel's own arguments.
        start(FloatShareFragment.class,R.id.fr_share , getArguments());
    }

    @OnClick(R.id.tv_share)
    public void onShareClick(){
        mFrShare.setVisibility(View.VISIBLE);
        mNavView1.setVisibility(View.GONE);
        mNavView2.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_gift)
    public void onGiftClick(){
        // The gift bundle comes from BundleProvider.GIFT with a null argument, and a "title" entry
        // is added before opening WebFragment through the host activity.
        Bundle bundle = (BundleProvider.GIFT.build(null));
        bundle.putSerializable("title", getString(R.string.gift));
        start(getActivity(), WebFragment.class, bundle);
    }

    @OnClick(R.id.tv_back)
    public void onBackClick(){
        if(mFrShare.getVisibility() == View.VISIBLE){
            mFrShare.setVisibility(View.GONE);
            mNavView1.setVisibility(View.VISIBLE);
            mNavView2.setVisibility(View.VISIBLE);
        }else{
            // dismissAllowingStateLoss closes the panel even after the activity's state was saved,
            // where dismiss would throw.
            dismissAllowingStateLoss();
        }

    }

    @OnClick(R.id.tv_danmu)
    public void onDanMuClick(){
        Toast.makeText(getContext() ,getString(R.string.wait_feature) ,  Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.tv_q_group)
    public void onQGroupClick(){
        Toast.makeText(getContext() ,getString(R.string.wait_feature) ,  Toast.LENGTH_LONG).show();

    }

    @OnClick(R.id.tv_logout)
    public void onQuitClick(){
        // Finishes the whole host activity, not just this panel.
        getActivity().finish();
    }

    @OnClick(R.id.tv_add_short_cut)
    public void addShortCut(){
        GameShortCut shortCut = new GameShortCut();
        shortCut.mIcon = mGameInfo.mIcon;
        shortCut.mDescription = mGameInfo.mDescription;
        shortCut.mTitle = mGameInfo.mTitle;
        shortCut.mUrl = mGameInfo.mUrl;
        ShortCutHelper.add(shortCut, new ShortCutHelper.OnShortCutListener() {
            @Override
            public void onComplete() {
                // The panel closes only once ShortCutHelper reports completion.
                dismissAllowingStateLoss();
            }
        });
    }

    protected void setAttributes(){
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Unlike the floating button, this panel can be closed by an outside touch or the back
        // key.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp314);
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp314);


        dialogWindow.setAttributes(lp);
    }
}
