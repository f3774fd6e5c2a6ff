/*
 * Covers the launch from WelcomeActivity, whose path depends on the isFirstStart preference. On a
 * first run a guide pager leads to the main screen; on later runs a start image shows on a timer
 * that the tests drive with the main looper's clock.
 */
package com.pelmevia.android.app.obvora.view;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.welcome.WelcomeActivity;
import com.obvora.platform.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.pelmevia.android.app.obvora.view.Launcher.shown;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher's first-run guide, or later its start image, then the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final Launcher launcher = new Launcher();

    @BeforeClass
    public static void serve() {
        Launcher.serve();
    }

    @AfterClass
    public static void unserve() {
        Launcher.unserve();
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageEntersTheMainScreen() throws Exception {
        // A fresh install has no isFirstStart value, so the guide is shown.
        Activity welcome = launcher.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        ViewPager guide = welcome.findViewById(R.id.vp_welcome);
        // the stand-in's three guide ads (type 4)
        assertEquals(3, waitFor(guide::getAdapter).getCount());
        // the entry button shows on the last page only
        waitFor(() -> shown(welcome, R.id.btn_entry).size() == 1);
        View entry = shown(welcome, R.id.btn_entry).get(0), page = entry;
        while (page.getParent() != guide) page = (View) page.getParent();
        // Pages sit side by side, so a page width of 480 gives left 960 for index 2, the last of
        // three.
        assertEquals(2 * guide.getWidth(), page.getLeft());

        entry.performClick();
        RadishActivity main = (RadishActivity) launcher.follow();
        // The guide closes as the main screen opens.
        assertTrue(welcome.isFinishing());
        RadioGroup tabs = main.findViewById(R.id.rg_navigator);
        String[] names = {"首页", "游戏", "礼包", "社区", "我的"};
        assertEquals(names.length, tabs.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        // The first tab is checked on entry.
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
    }

    @Test
    public void laterRunsShowTheStartImageForThreeSecondsThenTheMainScreen() throws Exception {
        // Set before launch so the guide is skipped.
        SharedPreferencesUtils.setSharePreferencesToBoolean(RuntimeEnvironment.getApplication(), "isFirstStart", false);
        Activity welcome = launcher.launch();
        View start = welcome.findViewById(R.id.rl_start);
        waitFor(start::isShown);
        assertEquals(View.GONE, welcome.findViewById(R.id.vp_welcome).getVisibility());
        assertTrue(welcome.findViewById(R.id.iv_start).isShown());

        // At 2900 ms the start image is still up.
        shadowOf(welcome.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(welcome.isFinishing());
        // The extra 100 ms reach 3000, which opens the main screen, so the delay lies in the 2900
        // to 3000 ms span.
        shadowOf(welcome.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(launcher.follow() instanceof RadishActivity);
        assertTrue(welcome.isFinishing());
    }
}
