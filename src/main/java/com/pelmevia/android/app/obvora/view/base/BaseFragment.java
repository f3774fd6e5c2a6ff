package com.pelmevia.android.app.obvora.view.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.pelmevia.android.app.obvora.event.HideKeyboardEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.GamePlayActivity;
import com.pelmevia.android.app.obvora.view.common.dialog.LoadingDialogFragment;
import com.pelmevia.android.frame.view.RxFragment;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator;
import com.pelmevia.android.frame.view.navigator.DialogFragmentNavigator;
import com.pelmevia.android.frame.view.navigator.FragmentNavigator;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Fragment base of the app's screens. Besides RxFragment it opens other screens (in
 * ContainerActivity, as child fragments or as dialogs), shows the loading dialog, takes key
 * presses from its host and is an EventBus subscriber while it is resumed.
 */
public abstract class BaseFragment extends RxFragment {

    /**
     * Opens the fragment class in a new ContainerActivity, which finds it under "targetClazz" and
     * gets the rest of the bundle as its arguments.
     */
    public void start(Activity activity, Class<? extends Fragment> clazz, Bundle value) {
        open(activity, clazz, value);
    }

    static void open(Activity activity, Class<? extends Fragment> clazz, Bundle value) {
        ActivityNavigator activityNavigator = new ActivityNavigator(activity);
        if (value == null) {
            value = new Bundle();
        }
        value.putSerializable("targetClazz", clazz);
        activityNavigator.to(ContainerActivity.class).with(value).go();
    }

    /**
     * openNew true opens the fragment in a new ContainerActivity, as start(Activity, Class,
     * Bundle) does; false shows it in place of the current page, inside the same host.
     */
    public void start(Activity activity, Class<? extends Fragment> clazz, Bundle value, boolean openNew) {
        if (openNew) {
            start(activity, clazz, value);
        } else {
            new FragmentNavigator(getFragmentManager()).at(R.id.fr_container).to(clazz).with(value).go();
        }
    }

    /**
     * Shows the fragment class as a child of this fragment, in the given container of its layout.
     */
    public void start(Class<? extends Fragment> clazz, int containerId, Bundle value) {
        new FragmentNavigator(getChildFragmentManager()).at(containerId).to(clazz).with(value).go();
    }

    public void start(Class<? extends DialogFragment> clazz, FragmentManager fm) {
        start(clazz, fm, null);
    }

    public void start(Class<? extends DialogFragment> clazz, FragmentManager fm, Bundle value) {
        new DialogFragmentNavigator(fm).to(clazz).with(value).go();
    }

    /**
     * Opens the activity class and closes the current one (guide page to main screen).
     */
    public void start(Class<? extends Activity> clazz) {
        new ActivityNavigator(getActivity()).to(clazz).go().finish();
    }

    /**
     * Opens the fragment class in the game page, with the url event under "game".
     */
    public static void start2(Class<? extends Fragment> clazz, Bundle value, UrlEvent url) {
        GamePlayActivity.go(clazz, value, url);
    }

    protected void showLoading(String message) {
        showLoading(getFragmentManager(), message);
    }

    protected void updateLoading(String message) {
        updateLoading(getFragmentManager(), message);
    }

    protected void hideLoading() {
        hideLoading(getFragmentManager());
    }

    static void showLoading(FragmentManager fm, String message) {
        if (fm == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("message", message);
        new DialogFragmentNavigator(fm).to(LoadingDialogFragment.class).with(bundle).go();
    }

    static void updateLoading(FragmentManager fm, String message) {
        try {
            DialogFragmentNavigator navigator = new DialogFragmentNavigator(fm);
            navigator.to(LoadingDialogFragment.class);
            ((LoadingDialogFragment) navigator.getDialogFragment()).setMsg(message);
        } catch (Exception e) {
            // No loading dialog is shown (or the fragment is gone): nothing to update.
        }
    }

    static void hideLoading(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        new DialogFragmentNavigator(fm).to(LoadingDialogFragment.class).finish();
    }

    /**
     * Called by the host for a back press before it closes the page. True when the fragment used
     * the press itself (a web page going back, for example).
     */
    public boolean onBackKeyPressed() {
        return false;
    }

    /**
     * Called by the host for every key press it receives. Back closes the soft keyboard.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new HideKeyboardEvent(false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException e) {
            // The fragment has no @Subscribe method: it listens to nothing.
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
