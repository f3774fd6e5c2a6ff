/*
 * Starts the platform app under Robolectric and checks what a user meets first. That covers the
 * application's managers, the update dialog, the login prompt of a first launch, and the five
 * tabs, each showing only its own page. It also covers the default tab for a start that names no
 * tab, and the back key, which exits only when pressed twice within two seconds. The class-level
 * hooks point the app at local servers through system properties, and the rule gives every test a
 * freshly created application.
 */
package com.obvora.platform.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;
import com.obvora.platform.R;
import com.obvora.user.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.run;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The platform app's start: ObvoRa, HallActivity with its five tabs, the update check, the
 * first-launch login prompt and the double back that exits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class HallActivityTest {

    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    /**
     * Sets the API, IM and hall server addresses as system properties before any test starts the
     * app.
     */
    @BeforeClass
    public static void serve() {
        PlatformLauncher.serve();
    }

    /**
     * Clears the three properties that serve set.
     */
    @AfterClass
    public static void unserve() {
        PlatformLauncher.unserve();
    }

    @Test
    public void theStartShowsTheTabsTheUpdateAndOnFirstLaunchTheLogin() throws Exception {
        // The rule's rerun of onCreate registered this application as the platform's context.
        assertSame(RuntimeEnvironment.getApplication(), ObvoRa.getContext());
        // The chat manager exists before any activity starts.
        assertNotNull(LbbcManager.getInstance().getChatManager());
        HallActivity hall = launcher.hall();
        // the stand-in's update.json names version 2.1.0 (210), above the manifest's 200
        AlertDialog update = waitFor(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("1. 新增好友聊天\n2. 修复已知问题", shadowOf(update).getMessage().toString());
        // the first launch asks for a login
        run(100);
        // The activity started after the hall is the login screen; back() closes it so the tab
        // checks run on the hall.
        assertTrue(launcher.follow() instanceof LoginActivity);
        launcher.back();

        RadioGroup tabs = hall.findViewById(R.id.rg_tab);
        String[] names = {"游戏大厅", "大厅", "好友", "商店", "我"};
        String[] tags = {HallActivity.FRAGMENT_GAMEHALL, HallActivity.FRAGMENT_HALL, HallActivity.FRAGMENT_FRIEND,
                HallActivity.FRAGMENT_SHOP, HallActivity.FRAGMENT_ME};
        assertEquals(names.length, tabs.getChildCount());
        // Clicking from the last tab down to the first moves each click to a different page.
        for (int i = names.length - 1; i >= 0; i--) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            assertEquals(names[i], tab.getText().toString());
            tab.performClick();
            idle();
            for (int k = 0; k < tags.length; k++) {
                Fragment page = hall.getSupportFragmentManager().findFragmentByTag(tags[k]);
                // The tag is the failure message, so a wrong page is named; only the clicked tab's
                // page may be visible.
                assertEquals(tags[k], k == i, page.isVisible());
            }
            // the settings button belongs to the Me tab
            assertEquals(i == 4, hall.findViewById(R.id.btn_setting).isShown());
        }
    }

    @Test
    public void aStartWhoseExtrasNameNoTabShowsTheGameHall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The "from" extra names no tab, so the hall falls back to the game hall.
        app.startActivity(new Intent(app, HallActivity.class).putExtra("from", "shortcut")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        HallActivity hall = (HallActivity) launcher.follow();
        assertTrue(((RadioButton) hall.findViewById(R.id.radio_gamehall)).isChecked());
        assertTrue(hall.getSupportFragmentManager().findFragmentByTag(HallActivity.FRAGMENT_GAMEHALL).isVisible());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        HallActivity hall = launcher.hall();
        hall.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        // The first back only shows a warning.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // HallActivity reads the wall clock
        Thread.sleep(2100);
        // Cleared so the next assertion reads this back's toast and not the first one.
        ShadowToast.reset();
        // More than two seconds after the first, this back warns again instead of exiting.
        hall.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        // Kept so it can be restored in the finally block.
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other check lets the finally block put the old manager back.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception that carries the status, so the test JVM
                // keeps running.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            hall.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
            // Reached only if the third back returned without exiting; the AssertionError from
            // fail is not caught by the catch below.
            fail("the second back did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(system);
        }
    }
}
