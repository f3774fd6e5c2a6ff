/*
 * Shows a message beside a frame animation. The text is stored under the "message" argument key
 * named by the @Restore field, and is written to the text view in afterActivityCreate. setMsg can
 * change it later and also rewrites the argument, so the arguments keep the newest text. dismiss
 * stops the animation started in afterActivityCreate.
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

public class LoadingDialogFragment extends BaseDialogFragment {

    @Restore("message")
    String mMsg;

    @Bind(com.obvora.platform.R.id.tv_loading)
    TextView mTvMsg;

    @Bind(R.id.iv_loading)
    ImageView mIvLoading;
    AnimationDrawable mDrawable;

    @Override
    protected int getLayoutId() {
        return com.obvora.platform.R.layout.lbw_loading_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mTvMsg.setText(mMsg);
        // The image view's background must be an AnimationDrawable; any other drawable makes this
        // cast throw.
        mDrawable = (AnimationDrawable) mIvLoading.getBackground();
        mDrawable.start();
        // Back press cancels the dialog; touches outside it do not.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);
    }

    public void setMsg(String msg){
        mMsg = msg;
        // Keeps the arguments in step with mMsg under the same "message" key.
        if(getArguments() != null){
            getArguments().putSerializable("message", msg);
        }
        if(mTvMsg != null){
            mTvMsg.setText(msg);
        }
    }

    @Override
    public void dismiss(){
        super.dismiss();
        // mDrawable is still null if the dialog is dismissed before afterActivityCreate has run.
        if(mDrawable != null){
            mDrawable.stop();
        }
    }

}
