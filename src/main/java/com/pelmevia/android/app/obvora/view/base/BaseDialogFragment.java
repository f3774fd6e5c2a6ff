package com.pelmevia.android.app.obvora.view.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.frame.view.navigator.FragmentNavigator;
import com.pelmevia.app.AbsDialogFragment;
import com.pelmevia.widget.utils.AutoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.io.Serializable;

/**
 * Dialog fragment base of the app's dialogs. A listener given under "dismiss" is told when the
 * dialog closes. The dialog is an EventBus subscriber while it is resumed.
 */
public abstract class BaseDialogFragment extends AbsDialogFragment {

    /**
     * Told when the dialog that received it under "dismiss" closes. It travels in the arguments,
     * so it must be serializable.
     */
    public interface OnDismissListener extends Serializable {
        void onDismiss();
    }

    @Restore("dismiss")
    OnDismissListener mDismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    /**
     * Opens the fragment class in a new ContainerActivity, under "targetClazz".
     */
    public void start(Activity activity, Class<? extends Fragment> clazz, Bundle value) {
        BaseFragment.open(activity, clazz, value);
    }

    /**
     * Shows the fragment class as a child of this dialog, in the given container of its layout.
     */
    public void start(Class<? extends Fragment> clazz, int containerId, Bundle value) {
        new FragmentNavigator(getChildFragmentManager()).at(containerId).to(clazz).with(value).go();
    }

    protected void showLoading(String message) {
        BaseFragment.showLoading(getFragmentManager(), message);
    }

    protected void updateLoading(String message) {
        BaseFragment.updateLoading(getFragmentManager(), message);
    }

    protected void hideLoading() {
        BaseFragment.hideLoading(getFragmentManager());
    }

    /**
     * Default window: full width, content height, centred. Subclasses that place their window
     * differently override it and call it once the dialog exists.
     */
    protected void setAttributes() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Sizes the window from a size in design pixels (the layouts' design screen), scaled to this
     * screen: 605 x 640 on a 720 x 1280 design takes 605/720 of the width, 640/1280 of the height.
     */
    protected void setAttributes(int designWidth, int designHeight) {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = AutoUtils.getPercentWidthSize(designWidth);
        lp.height = AutoUtils.getPercentHeightSize(designHeight);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException e) {
            // The dialog has no @Subscribe method: it listens to nothing.
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
