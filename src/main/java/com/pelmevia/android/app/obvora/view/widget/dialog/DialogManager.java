/*
 * Keeps at most one loading dialog, held in a static field behind a lazily created singleton. Show
 * creates it on first use, the message setter updates it in place, and close dismisses it and
 * drops the reference.
 */
package com.pelmevia.android.app.obvora.view.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

public class DialogManager {

    private static DialogManager mDialogManager;

    public static DialogManager getInstance() {
        if (mDialogManager == null)
            mDialogManager = new DialogManager();
        return mDialogManager;
    }

    private DialogManager() {
    }

    private static LoadingFragmentDialog loadingFragmentDialog;

    public LoadingFragmentDialog showLoadingDialog(FragmentManager manager, String msg) {
        boolean created = false;
        if (loadingFragmentDialog == null) {
            created = true;
            Bundle bundle = new Bundle();
            bundle.putSerializable("message", msg);
            loadingFragmentDialog = new LoadingFragmentDialog();
            loadingFragmentDialog.setArguments(bundle);
        }
        if (created || !loadingFragmentDialog.isAdded()) {
            loadingFragmentDialog.show(manager, "");
        }
        return loadingFragmentDialog;
    }

    /**
     * 跟换加载对话框的提示内容
     *
     * @param msg
     */
    public void setLoadingFragmentDialogMsg(String msg) {
        if (loadingFragmentDialog != null)
            loadingFragmentDialog.setMsg(msg);
    }

    /**
     * 关闭加框对话框
     */
    public void closeLoaidngDialog() {
        if (loadingFragmentDialog != null) {
            loadingFragmentDialog.dismiss();
            // Clearing the reference makes the next showLoadingDialog build a new instance instead
            // of reusing a dismissed one.
            loadingFragmentDialog = null;
        }
    }
}
