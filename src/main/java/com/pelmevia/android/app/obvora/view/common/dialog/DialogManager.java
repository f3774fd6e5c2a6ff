/*
 * Keeps one loading dialog for the whole app behind a lazily created singleton. showLoadingDialog
 * replaces the static fragment reference. setLoadingFragmentDialogMsg updates whichever dialog
 * that reference holds. closeLoadingDialog dismisses it and clears the reference, so later message
 * updates do nothing. Because the reference is static, every caller and every FragmentManager
 * share it.
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

@Deprecated
public class DialogManager {
    private static DialogManager mDialogManager;

    public static DialogManager getInstance(){
        if(mDialogManager == null){
            mDialogManager = new DialogManager();
        }
        return mDialogManager;
    }

    private DialogManager(){}

    /**
     * Static rather than per instance; null before the first show and after closeLoadingDialog.
     */
    private static LoadingDialogFragment loadingDialogFragment;


    @Deprecated
    public LoadingDialogFragment showLoadingDialog(FragmentManager fragmentManager, String msg){
        // Each call closes any earlier loading dialog and builds a new fragment carrying msg.
        if(loadingDialogFragment != null && loadingDialogFragment.isAdded()){
            loadingDialogFragment.dismiss();
        }
        Bundle bundle = new Bundle();
        // The "message" key is the one LoadingDialogFragment's @Restore field and setMsg use, so
        // the text reaches the dialog under this key.
        bundle.putSerializable("message", msg);
        loadingDialogFragment = new LoadingDialogFragment();
        loadingDialogFragment.setArguments(bundle);
        loadingDialogFragment.show(fragmentManager,"");
        return loadingDialogFragment;
    }

    @Deprecated
    public void setLoadingFragmentDialogMsg(String msg){
        if(loadingDialogFragment != null){
            loadingDialogFragment.setMsg(msg);
        }
    }

    @Deprecated
    public void closeLoadingDialog(){
        if(loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
            loadingDialogFragment = null;
        }
    }
}
