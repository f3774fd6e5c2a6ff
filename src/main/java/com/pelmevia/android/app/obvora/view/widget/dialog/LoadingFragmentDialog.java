/*
 * Progress dialog showing a text message beside a frame animation. Its text comes from the
 * "message" argument and can be replaced while the dialog is showing.
 */
package com.pelmevia.android.app.obvora.view.widget.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

public class LoadingFragmentDialog extends BaseDialogFragment {

    @Bind(R.id.tv_loading)
    TextView mTvMsg;

    /**
     * Filled from the argument under the same key that DialogManager puts in the bundle.
     */
    @Restore("message")
    String mMsg;

    @Bind(R.id.iv_loading)
    ImageView mIvLoading;

    AnimationDrawable mDrawable;

    public LoadingFragmentDialog(){
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_loading_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mTvMsg.setText(mMsg);
        // The image's background must be an AnimationDrawable or this cast throws.
        mDrawable = (AnimationDrawable) mIvLoading.getBackground();
        mDrawable.start();
        // The back key cancels the dialog; touches outside it do not.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Writes the arguments too, so the new text survives re-creation of the fragment. The TextView
     * is touched only once it has been bound.
     */
    public void setMsg(String msg) {
        mMsg = msg;
        if (getArguments() != null) {
            getArguments().putSerializable("message", msg);
        }
        if (mTvMsg != null) {
            mTvMsg.setText(msg);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the frame animation; the null check covers a dismiss before setup ran.
        if (mDrawable != null) mDrawable.stop();
    }
}
