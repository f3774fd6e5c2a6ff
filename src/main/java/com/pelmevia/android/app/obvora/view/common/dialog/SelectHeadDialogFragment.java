/*
 * Two-option dialog for choosing where a head image comes from. A caller attaches an
 * ActionCallBack through setActionCallback. Tapping camera reports code 0 and tapping the picker
 * reports code 1, with null for the other two arguments. Both taps then close the dialog.
 * onActivityCreate applies a frameless style themed by PersonalDialogStyle.
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.callback.ActionCallBack;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.obvora.platform.R;

public class SelectHeadDialogFragment extends BaseDialogFragment {

    @Bind(R.id.tv_camera)
    TextView tvCamera;
    @Bind(R.id.tv_pickphoto)
    TextView tvPickphoto;


    /**
     * Not saved with the fragment, so it is null unless setActionCallback was called on this
     * instance.
     */
    private ActionCallBack mActionCallBack;

    /**
     * Returns this so it can be chained after construction. Without a callback (one that the
     * system recreated), either option only closes the dialog.
     */
    public SelectHeadDialogFragment setActionCallback(ActionCallBack callBack){
        this.mActionCallBack = callBack;
        return this;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.PersonalDialogStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_head;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

    }


    @OnClick(R.id.tv_camera)
    protected void selectCamera(){
        if (mActionCallBack != null) {
            // The first argument distinguishes the choice: 0 here for camera, 1 from
            // selectPickphoto for the photo picker.
            mActionCallBack.onActionResult(0, null, null);
        }
        // Runs after the callback returns, so the receiver acts while the dialog is still showing.
        dismiss();
    }

    @OnClick(R.id.tv_pickphoto)
    protected void selectPickphoto(){
        if (mActionCallBack != null) {
            mActionCallBack.onActionResult(1, null, null);
        }
        dismiss();
    }

}
