/*
 * Robolectric tests of the login dialog. One test opens the dialog from the fifth navigator tab
 * and checks that the loading dialog is gone when the login reply is handled before that dialog
 * could show. The other checks that a login stores the account in the app-named preferences and
 * stores no password key. Each test reaches its screens through the Launcher rule, while serve and
 * unserve wrap the whole class in Launcher's static setup and teardown.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.pelmevia.android.app.obvora.view.common.dialog.LoadingDialogFragment;
import com.obvora.platform.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The login dialog of the Mine tab, with its loading dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    /**
     * JUnit applies this rule around each test, and every screen, dialog and fragment the tests
     * touch is reached through it.
     */
    @Rule
    public final Launcher launcher = new Launcher();

    /**
     * Class hooks must be static, so this runs once before the first test and unserve runs once
     * after the last.
     */
    @BeforeClass
    public static void serve() {
        Launcher.serve();
    }

    @AfterClass
    public static void unserve() {
        Launcher.unserve();
    }

    @Test
    public void theLoadingDialogGoesWhenTheReplyComesBeforeItShows() throws Exception {
        // Child index 4 is the fifth tab of rg_navigator, and tapping civ_avatar there brings up
        // the login dialog.
        RadishActivity main = launcher.main();
        ((RadioGroup) main.findViewById(R.id.rg_navigator)).getChildAt(4).performClick();
        main.findViewById(R.id.civ_avatar).performClick();
        // waitFor gives back the fragment once launcher.dialog finds it, and getDialog gives the
        // window whose fields are filled below.
        Dialog login = waitFor(() -> launcher.dialog(LoginDialogFragment.class)).getDialog();
        ((EditText) login.findViewById(R.id.loginaccount)).setText("13800000001");
        ((EditText) login.findViewById(R.id.loginpassword)).setText("123456");
        // a busy main thread: the login reply is queued while the dialog still saves the account
        SharedPreferences prefs = main.getSharedPreferences(main.getString(R.string.app_name), Context.MODE_PRIVATE);
        // Each preference change sleeps 1000 ms on the thread doing the write, so the account save
        // made during the login click holds the main thread while the reply waits in the queue.
        SharedPreferences.OnSharedPreferenceChangeListener busy = (p, key) -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        };
        // The listener is registered only around the click, so only that save is slowed. The local
        // variable keeps it strongly reachable, because SharedPreferences holds its listeners
        // weakly.
        prefs.registerOnSharedPreferenceChangeListener(busy);
        login.findViewById(R.id.login).performClick();
        prefs.unregisterOnSharedPreferenceChangeListener(busy);
        // Polls until the user provider reports a login, which means the reply has been handled.
        waitFor(() -> RadishDataLayer.getInstance().getUserProvider().hasLogin());
        // The extra 200 ms let any delayed show of the loading dialog happen before the check.
        Launcher.run(200);
        assertNull(launcher.dialog(LoadingDialogFragment.class));
    }

    @Test
    public void aLoginKeepsTheAccountButNotThePassword() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, "13800000001", "123456");
        SharedPreferences prefs = main.getSharedPreferences(main.getString(R.string.app_name), Context.MODE_PRIVATE);
        assertEquals("13800000001", prefs.getString("last_write_account", null));
        // contains is used rather than getString, so an empty password value would also fail.
        assertFalse(prefs.contains("last_write_password"));
    }
}
