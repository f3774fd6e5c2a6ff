/*
 * Drives the main screen under Robolectric through the Launcher rule: each test gets the screen
 * from launcher.main(), clicks its views, then checks pages, dialogs, toasts and the activities
 * that launcher.follow() returns. The local server starts once per class and is shared by every
 * test. The update test edits the node from Launcher.latestVersion() and resets it in finally, so
 * tests after it see an unforced version.
 */
package com.pelmevia.android.app.obvora.view;

import android.app.Activity;
import android.os.Process;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.pelmevia.android.app.obvora.view.common.dialog.UploadDialogFragment;
import com.pelmevia.android.app.obvora.view.community.Community2Fragment;
import com.pelmevia.android.app.obvora.view.game.GameFragment;
import com.pelmevia.android.app.obvora.view.gift.GiftFragment;
import com.pelmevia.android.app.obvora.view.home.HomeFragment;
import com.pelmevia.android.app.obvora.view.mine.MineFragment;
import com.pelmevia.android.app.obvora.view.search.SearchFragment;
import com.pelmevia.android.app.obvora.view.welcome.AdDialogFragment;
import com.obvora.platform.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.security.Permission;
import java.time.Duration;

import static com.pelmevia.android.app.obvora.view.Launcher.run;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen, entered from the launcher: its tabs, search box, red dots, version check, ad
 * popup and double back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * A JUnit rule wraps every test, so each test gets a fresh Launcher with main, follow, back,
     * dialog and fragment.
     */
    @Rule
    public final Launcher launcher = new Launcher();

    @BeforeClass
    public static void serve() {
        // Runs once before any test; the tests call Launcher.serve() again only to read its url().
        Launcher.serve();
    }

    @AfterClass
    public static void unserve() {
        Launcher.unserve();
    }

    @Test
    public void tabsSwitchThePageAndTheTitle() throws Exception {
        RadishActivity main = launcher.main();
        RadioGroup tabs = main.findViewById(R.id.rg_navigator);
        Class<?>[] pages = {HomeFragment.class, GameFragment.class, GiftFragment.class, Community2Fragment.class, MineFragment.class};
        String[] titles = {"搜索", "搜索", "搜索", "社区", "我的"};
        // Tab 0 is checked on entry, so starting at 4 makes the first click change the page, and
        // the order visits every tab once and ends back on 0.
        for (int i : new int[]{4, 1, 3, 2, 0}) {
            tabs.getChildAt(i).performClick();
            assertTrue(((RadioButton) tabs.getChildAt(i)).isChecked());
            // The tab index must equal the pager index, and adapter item i must be pages[i].
            assertEquals(i, main.mVpNavigator.getCurrentItem());
            assertSame(pages[i], main.mAdapter.getItem(i).getClass());
            assertTrue(main.mAdapter.getItem(i).isResumed());
            // The first three tabs show the search prompt as the title; Community and Mine show
            // their own names.
            assertEquals(titles[i], main.mTvTitle.getText().toString());
        }
    }

    @Test
    public void theSearchBoxOpensSearchExceptOnCommunityAndMine() throws Exception {
        RadishActivity main = launcher.main();
        RadioGroup tabs = main.findViewById(R.id.rg_navigator);
        tabs.getChildAt(4).performClick();
        main.mTvTitle.performClick();
        // On Mine the title click starts nothing, so follow() gives back the main screen itself.
        assertSame(main, launcher.follow());

        tabs.getChildAt(1).performClick();
        main.mTvTitle.performClick();
        // On the game tab the same click opens a ContainerActivity.
        Activity search = launcher.follow();
        assertTrue(search instanceof ContainerActivity);
        boolean shown = false;
        for (Fragment f : ((FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            // The manager may hold other fragments, so the flags are ORed: one resumed
            // SearchFragment is enough.
            shown |= f instanceof SearchFragment && f.isResumed();
        }
        assertTrue(shown);
    }

    @Test
    public void redDotsShowWhatTheRemindCallAnswers() throws Exception {
        RadishActivity main = launcher.main();
        // seed "remind": game 1, gift 1, community 0; a guest has no Mine dots
        waitFor(() -> main.mSvMine);
        assertTrue(shows(main.mSvGame));
        assertTrue(shows(main.mSvGift));
        assertFalse(shows(main.mSvCommunity));
        assertFalse(shows(main.mSvMine));
    }

    /** A badge shows in the overlay of its tab's slot. */
    private static boolean shows(View badge) {
        // A view is VISIBLE by default even while detached, so being attached is checked as well.
        return badge.getParent() != null && badge.getVisibility() == View.VISIBLE;
    }

    @Test
    public void aForcedNewerVersionShowsTheUpdateDialogThatDownloadsIt() throws Exception {
        // Whatever the version check receives now carries force_release 1.
        ObjectNode latest = Launcher.latestVersion();
        latest.put("force_release", "1");
        try {
            launcher.main();
            UploadDialogFragment update = waitFor(() -> launcher.dialog(UploadDialogFragment.class));
            assertTrue(update.getDialog().isShowing());
            // A forced update cannot be dismissed.
            assertFalse(update.isCancelable());
            assertEquals("发现新版本：" + latest.get("version").asText(),
                    ((TextView) update.getView().findViewById(R.id.tv_version)).getText().toString());
            TextView button = update.getView().findViewById(R.id.btn_start_load);
            button.performClick();
            // Runs the download service that the button's click started.
            Launcher.runServices();
            // The label turns to 安装 once the download is done. The lambda returns a boolean, which
            // waitFor also polls on.
            waitFor(() -> button.isShown() && "安装".equals(button.getText().toString()));
            // The file name is built from the version, so version 2.0 gives
            // files/download/obvora-2.0.apk.
            File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                    "download/obvora-" + latest.get("version").asText() + ".apk");
            URLConnection served = new URL(Launcher.serve().url() + latest.get("download_url").asText()).openConnection();
            // A complete download has the Content-Length that the server reports for download_url.
            assertEquals(served.getContentLength(), apk.length());
        } finally {
            latest.put("force_release", "0");
        }
    }

    @Test
    public void theCachedAdPopsUpOnceUntilItWasOpened() throws Exception {
        RadishActivity main = launcher.main();
        AdDialogFragment ad = waitFor(() -> launcher.dialog(AdDialogFragment.class));
        assertTrue(ad.getDialog().isShowing());
        assertTrue(ad.getView().findViewById(R.id.iv_ad).isShown());
        // returning to the main screen shows it no second time
        for (int i = 0; i < 5; i++) {
            main.mTvTitle.performClick();
            launcher.follow();
            launcher.back();
            run(100);
        }
        int ads = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            ads += f instanceof AdDialogFragment ? 1 : 0;
        }
        // Exactly one ad fragment means the first popup was the only one.
        assertEquals(1, ads);
    }

    @Test
    public void neitherAnOpenedAdNorAnUnforcedVersionPopsUp() throws Exception {
        String image = Launcher.serve().url() + "static/ad.png";
        // commit() writes synchronously, so the stored AD value is in place before the main screen
        // starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("AD", image).commit();
        RadishActivity main = launcher.main();
        waitFor(() -> main.mSvMine);
        // 500 ms gives any popup time to appear before the asserts.
        run(500);
        assertNull(launcher.dialog(AdDialogFragment.class));
        // force_release was reset to 0 by the update test, so this version is unforced.
        assertNull(launcher.dialog(UploadDialogFragment.class));
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() throws Exception {
        RadishActivity main = launcher.main();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Advancing exactly 3000 ms ends the window, so the next back shows the toast again
        // instead of exiting.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(3000));
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Kept so that the finally block restores it.
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // An empty check lets every other permission pass, including the later restore of the
            // old manager.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turning System.exit into an exception keeps the test JVM alive and carries the
                // status for the assert.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // This back comes right after the toast, inside the window.
            main.onBackPressed();
            fail("the second back did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(system);
        }
        // The exit threw, so the process kill must have come before System.exit for this to hold.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
