/*
 * Two-choice dialog for getting a picture. The camera row reports action 0 and the photo-picker
 * row reports action 1 to the ActionCallBack given at construction, then the dialog closes. A
 * dialog built with the no-arg constructor closes without reporting anything.
 */
package com.pelmevia.android.app.obvora.view.widget.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.callback.ActionCallBack;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.obvora.platform.R;

/**
 * 选择图片dialog
 */
public class SelectHeadFragmentDialog extends BaseDialogFragment {

    @Bind(R.id.tv_camera)
    TextView tvCamera;
    @Bind(R.id.tv_pickphoto)
    TextView tvPickphoto;

    private ActionCallBack mActionCallBack;

    public SelectHeadFragmentDialog() {
    }

    public SelectHeadFragmentDialog(ActionCallBack actionCallBack) {
        this.mActionCallBack = actionCallBack;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Applies a frameless style with the PersonalDialogStyle theme resource.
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
    protected void selectCamera() {
        if (mActionCallBack != null) {
            // Action code 0 stands for the camera; no extra data is passed.
            mActionCallBack.onActionResult(0, null, null);
        }
        // Dismisses whether or not a callback is set.
        dismiss();
    }

    @OnClick(R.id.tv_pickphoto)
    protected void selectPickphoto() {
        if (mActionCallBack != null) {
            // Action code 1 stands for the photo picker.
            mActionCallBack.onActionResult(1, null, null);
        }
        dismiss();
    }
}
