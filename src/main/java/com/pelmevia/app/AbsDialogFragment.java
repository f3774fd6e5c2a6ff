package com.pelmevia.app;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.pelmevia.android.frame.view.RxDialogFragment;
import com.pelmevia.android.frame.view.navigator.DialogFragmentNavigator;

/**
 * Dialog fragment base of the app: RxDialogFragment plus opening further dialogs.
 */
public abstract class AbsDialogFragment extends RxDialogFragment {

    /**
     * Shows the dialog fragment class in the given manager, tagged with its class name.
     */
    public void start(Class<? extends DialogFragment> clazz, FragmentManager fm) {
        start(clazz, fm, null);
    }

    public void start(Class<? extends DialogFragment> clazz, FragmentManager fm, Bundle value) {
        new DialogFragmentNavigator(fm).to(clazz).with(value).go();
    }
}
