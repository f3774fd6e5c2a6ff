package com.pelmevia.android.frame.view.navigator;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * Shows and dismisses a dialog fragment, tagged with its class name.
 */
public class DialogFragmentNavigator {

    private final FragmentManager mManager;
    private Class<? extends DialogFragment> mTarget;
    private Bundle mExtras;

    public DialogFragmentNavigator(FragmentManager manager) {
        mManager = manager;
    }

    public DialogFragmentNavigator to(Class<? extends DialogFragment> target) {
        mTarget = target;
        return this;
    }

    public DialogFragmentNavigator with(Bundle extras) {
        mExtras = extras;
        return this;
    }

    public void go() {
        DialogFragment dialog;
        try {
            dialog = mTarget.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create " + mTarget.getName(), e);
        }
        dialog.setArguments(mExtras);
        dialog.show(mManager, mTarget.getName());
    }

    /**
     * Dismisses the dialog when it is shown, shows it otherwise.
     */
    public void toggle() {
        mManager.executePendingTransactions();
        if (getDialogFragment() != null) {
            finish();
        } else {
            go();
        }
    }

    /**
     * Dismisses the dialog, also one whose show is still pending (a reply that comes before it).
     */
    public void finish() {
        mManager.executePendingTransactions();
        DialogFragment dialog = getDialogFragment();
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * The target's dialog in the manager, or null.
     */
    public DialogFragment getDialogFragment() {
        return (DialogFragment) mManager.findFragmentByTag(mTarget.getName());
    }
}
