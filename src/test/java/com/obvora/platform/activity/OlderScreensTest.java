/*
 * Drives the platform app's older screens under Robolectric against one API server started for the
 * whole class. It checks the lists shown under MainActivity's tabs, the viewers a row opens, the
 * task list's routing into MainActivity, the coin animation, the about and icon screens, and the
 * game center fragment. Most tests begin with main(), which starts MainActivity, leaves the login
 * screen that comes over it, and hands back the main screen. The tab, list, wrapped, rows and
 * tapRow helpers then act on whichever pull-to-refresh list is on screen, and count data rows
 * only, never header rows.
 */
package com.obvora.platform.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;
import com.obvora.platform.R;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.gamePage.GameCenterFragment;
import com.obvora.user.IconData;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.activity.UpdateIconActivity;
import com.obvora.user.activity.UserCenterActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.row;
import static com.pelmevia.android.app.obvora.view.Launcher.run;
import static com.pelmevia.android.app.obvora.view.Launcher.shown;
import static com.pelmevia.android.app.obvora.view.Launcher.text;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The platform app's older screens: MainActivity's tabs on the old portal's lists, the viewers, the
 * user center's task list and the coin fall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class OlderScreensTest {

    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    /**
     * Kept so that a test that points GameRequest.PLATFORM_URL elsewhere can put the server's URL
     * back afterwards, because the system property outlives the test.
     */
    private static ApiServer server;

    @BeforeClass
    public static void serve() {
        // One server serves every test of the class, and unserve is paired with it after the last
        // test.
        server = PlatformLauncher.serve();
    }

    @AfterClass
    public static void unserve() {
        PlatformLauncher.unserve();
    }

    @Test
    public void theTabsShowThePortalsListsAndAListItemOpensItsViewer() throws Exception {
        MainActivity main = main();
        // the hall first: its banners and the hall games, ranked
        assertEquals(asList("1. 欢乐斗地主\n经典三人斗地主", "2. 中国象棋\n楚河汉界对弈"), rows(main, 2));
        // The header pager's adapter fills only once the banners arrive, so its count is waited
        // for rather than read at once; two banners are expected.
        assertEquals(2, waitFor(() -> ((ViewPager) shown(main, R.id.header_viewpager).get(0)).getAdapter().getCount()).intValue());

        // Unlike the hall, the games tab shows its rows without a rank prefix, four games in all.
        tab(main, R.id.radio_game);
        assertEquals(asList("欢乐斗地主\n经典三人斗地主", "飞机大战\n打飞机拿高分", "萝卜消消乐\n三消闯关", "中国象棋\n楚河汉界对弈"),
                rows(main, 4));
        // the jokes of category 2, newest first
        tab(main, R.id.radio_jokes);
        assertEquals(asList("考试\n老师说这题送分, 我没接住.", "程序员的早餐\n早餐吃什么? 先写个需求文档."), rows(main, 2));

        tab(main, R.id.radio_cartoon);
        assertEquals(asList("像素勇者\n第3话 出发", "萝卜日记\n第1话 开张"), rows(main, 2));
        // Row 1 is 萝卜日记; its viewer labels the page as position plus one over the page count, so
        // it opens at 1/3 and setCurrentItem(2) gives 3/3.
        tapRow(main, 1);
        CartoonPagerActivity cartoon = (CartoonPagerActivity) launcher.follow();
        assertEquals("萝卜日记", text(cartoon, R.id.cartoon_page_title));
        assertEquals("1/3", text(cartoon, R.id.cartoon_page_num));
        ((ViewPager) cartoon.findViewById(R.id.cartoon_viewpager)).setCurrentItem(2);
        assertEquals("3/3", text(cartoon, R.id.cartoon_page_num));
    }

    @Test
    public void aJokeOpensAtItselfAndPicturesOpenTheirSet() throws Exception {
        MainActivity main = main();
        tab(main, R.id.radio_jokes);
        // Waits for the jokes to load before tapping, since tapRow acts on whatever the adapter
        // holds at that moment.
        rows(main, 2);
        tapRow(main, 1);
        JokesDetailActivity jokes = (JokesDetailActivity) launcher.follow();
        // The viewer opens at position 1, the index of the tapped row, not at the first joke.
        assertEquals(1, ((ViewPager) jokes.findViewById(R.id.jokes_viewpager)).getCurrentItem());
        launcher.back();

        tab(main, R.id.radio_welfare);
        // 21 sets, newest first: a page of 20, the next one when the list is scrolled to its end
        assertEquals(asList("福利海报\n一张海报", "周末壁纸\n两张风景"), rows(main, 20).subList(0, 2));
        // Brings row 19, the last of the first page of 20, into view; this is what leads to the
        // load of the 21st set.
        row(list(main), 19);
        assertEquals("每日壁纸21\n一张壁纸", rows(main, 21).get(20));
        // Row 1 is 周末壁纸, whose text says two pictures, so the picture pager must hold 2 pages.
        tapRow(main, 1);
        PicturePagerActivity pictures = (PicturePagerActivity) launcher.follow();
        assertEquals(2, ((ViewPager) pictures.findViewById(R.id.picture_viewpager)).getAdapter().getCount());
    }

    @Test
    public void aPortalThatCannotBeReachedLeavesTheListEmptyWithTheReason() throws Exception {
        // nothing listens on port 9 of this machine
        System.setProperty(GameRequest.PLATFORM_URL, "http://127.0.0.1:9/");
        try {
            MainActivity main = main();
            waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // Nothing came back, so the list adapter is left with no rows, and only the toast
            // gives the reason.
            assertEquals(0, wrapped(list(main)).getCount());
        } finally {
            // Restored in finally so that a failed assertion cannot leave later tests pointed at
            // the dead port.
            System.setProperty(GameRequest.PLATFORM_URL, server.url());
        }
    }

    @Test
    public void theUserCentersTasksOpenTheLoginOrATabOfTheRunningMainScreen() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.user_menu).performClick();
        UserCenterActivity center = (UserCenterActivity) launcher.follow();
        // Opens the task list from the user center; the same center instance is checked again
        // after the login.
        center.findViewById(R.id.layout_renwuliebiao).performClick();
        TaskListActivity tasks = (TaskListActivity) launcher.follow();
        ViewGroup rows = tasks.findViewById(R.id.layout_task);
        List<String> titles = new ArrayList<>();
        // Each task is one child of layout_task, and its title sits in text_renwutitle.
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.text_renwutitle)).getText().toString());
        }
        assertEquals(asList("分享漫画", "分享游戏", "分享福利", "分享笑话", "连续登录", "首次登录"), titles);

        // logged out, the login task asks for the login; logged in, it asks nothing, and the center shows the user
        rows.getChildAt(5).performClick();
        // Logs in on the login screen the task opened; back then returns to the task list.
        PlatformLauncher.login((LoginActivity) launcher.follow(), "13900000001", "123456");
        launcher.back();
        // The same login task, now logged in, starts nothing, so the next followed activity is
        // still the task list itself.
        rows.getChildAt(5).performClick();
        assertSame(tasks, launcher.follow());
        // The center left open underneath has updated its name and coin count from the new
        // session.
        assertEquals("萝卜玩家", text(center, R.id.text_dengru));
        assertEquals("120", text(center, R.id.text_luobobi));

        // the jokes task: MainActivity is singleTask, so the running one gets the intent, as the system hands it on
        rows.getChildAt(3).performClick();
        // Takes the intent that the jokes task tried to start, so the test can deliver it itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's singleTask mode is what justifies handing the intent to the running
        // instance instead of building a new MainActivity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        // onNewIntent is protected, so it is called through reflection with the exact Intent
        // parameter type.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        // Runs the tab switch and list load that the new intent posts to the main looper.
        idle();
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.radio_jokes)).isChecked());
        assertEquals(asList("考试\n老师说这题送分, 我没接住.", "程序员的早餐\n早餐吃什么? 先写个需求文档."), rows(main, 2));
    }

    @Test
    public void aTaskThatStartsTheMainScreenAfreshOpensTheTabItNames() throws Exception {
        // the jokes task with no main screen running: a new MainActivity reads the tab from its intent
        Application app = RuntimeEnvironment.getApplication();
        // FLAG_ACTIVITY_NEW_TASK is needed because the context starting the activity is the
        // application, not an activity.
        app.startActivity(new Intent(app, TaskListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        TaskListActivity tasks = (TaskListActivity) launcher.follow();
        ((ViewGroup) tasks.findViewById(R.id.layout_task)).getChildAt(3).performClick();
        // With no MainActivity running, the tap builds a fresh one, which has to pick the jokes
        // tab from its intent extras.
        MainActivity main = (MainActivity) launcher.follow();
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.radio_jokes)).isChecked());
    }

    @Test
    public void fiveCoinsFallAndThePageCloses() throws Exception {
        // am start with the extra of startGoldFallActivity
        Application app = RuntimeEnvironment.getApplication();
        // The Animation extra chooses which animation AnimationActivity plays; the test passes the
        // value that selects the coin fall.
        app.startActivity(new Intent(app, AnimationActivity.class).putExtra("Animation", 1)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        AnimationActivity coins = (AnimationActivity) launcher.follow();
        ViewGroup root = coins.findViewById(R.id.root_layout);
        assertFalse(coins.isFinishing());
        // Lets the whole fall play out before the checks.
        run(1600);
        // each coin hides as it lands, and the page closes
        assertEquals(5, root.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertTrue(root.getChildAt(i) instanceof ImageView);
            assertEquals(View.GONE, root.getChildAt(i).getVisibility());
        }
        // The screen ends itself once the last coin lands, with no user action.
        assertTrue(coins.isFinishing());
    }

    @Test
    public void aboutOpensTheTerms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(app, AboutActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        AboutActivity about = (AboutActivity) launcher.follow();
        about.findViewById(R.id.text_provision).performClick();
        Activity terms = launcher.follow();
        assertTrue(terms instanceof ProvisionActivity);
        // The terms screen names itself through its activity title.
        assertEquals("用户协议", terms.getTitle().toString());
    }

    @Test
    public void aChosenIconComesBackAsTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(app, UpdateIconActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        UpdateIconActivity icons = (UpdateIconActivity) launcher.follow();
        GridView grid = icons.findViewById(R.id.gridView);
        // The grid offers one cell for each entry of IconData.icons.
        assertEquals(IconData.icons.length, grid.getAdapter().getCount());
        // A tap at position 2 with id 2; no view is passed, because the click listener only needs
        // the position.
        grid.performItemClick(null, 2, 2);
        assertTrue(icons.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(icons).getResultCode());
        // The result carries IconData.icons[2] under ICON_RES_ID, the icon at the tapped position;
        // the default 0 is returned only when the extra is missing.
        assertEquals(IconData.icons[2], shadowOf(icons).getResultIntent().getIntExtra("ICON_RES_ID", 0));
    }

    @Test
    public void theGameCenterShowsThePortalsBannerAndAPageAType() throws Exception {
        // nothing in the program hosts this fragment: a bare activity does
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        // commitNow adds the fragment at once, so its views exist when findViewById is called on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GameCenterFragment()).commitNow();
        ViewPager banner = host.findViewById(R.id.header_viewpager);
        waitFor(() -> banner.getAdapter().getCount() == 2);
        // a dot a banner, and a page a game type
        assertEquals(2, ((ViewGroup) host.findViewById(R.id.page_num)).getChildCount());
        // The game type pages arrive on a separate request, so their count is waited for on its
        // own.
        waitFor(() -> ((ViewPager) host.findViewById(R.id.gamepager)).getAdapter().getCount() > 0);
        // the fragment's view ends with its banner timer
        controller.pause().stop().destroy();
    }

    /** am start MainActivity: the login prompt comes over it, and the user leaves it. */
    private MainActivity main() throws Exception {
        // Starts MainActivity from the application, as a launcher would, with a new task flag.
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        MainActivity main = (MainActivity) launcher.follow();
        // Gives MainActivity time to open the login prompt it starts over itself.
        run(50);
        // The login prompt must be the next screen, or the test fails here, before any tab is
        // touched.
        assertTrue(launcher.follow() instanceof LoginActivity);
        // Leaves the login screen without logging in, so the tests see the lists as a guest.
        launcher.back();
        return main;
    }

    private static void tab(MainActivity main, int id) {
        // The tabs are radio buttons, so a click switches the shown fragment.
        main.findViewById(id).performClick();
        // Runs the fragment switch and the load it posts to the main looper before the caller
        // reads the list.
        idle();
    }

    private static ListView list(Activity activity) {
        // Each tab holds its own pull-to-refresh list under the same id; shown(...) keeps only the
        // visible ones, and the first of them is taken.
        return (ListView) shown(activity, R.id.pulltorefresh_listview).get(0);
    }

    private static ListAdapter wrapped(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A list with header views wraps its adapter, and the wrapper counts the headers too;
        // unwrapping keeps only data rows, so a list with one header and two rows gives 2, not 3.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The texts of the shown list's rows, once it holds that many. */
    private static List<String> rows(Activity activity, int count) throws Exception {
        return waitFor(() -> {
            ListView list = list(activity);
            ListAdapter adapter = wrapped(list);
            // The lambda returns null both below and above the wanted count, so the wait only ends
            // on an exact match and does not stop early on a half-loaded page.
            if (adapter.getCount() != count) {
                return null;
            }
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // A null convertView makes the adapter build a fresh row; each row is read as a
                // single TextView whose text joins title and subtitle with a newline.
                texts.add(((TextView) adapter.getView(i, null, list)).getText().toString());
            }
            return texts;
        });
    }

    private static void tapRow(Activity activity, int n) {
        ListView list = list(activity);
        // Adds the header count, so n counts data rows: with one header, n = 1 clicks list
        // position 2.
        list.performItemClick(null, list.getHeaderViewsCount() + n, 0);
        // Runs whatever activity start the click posts, so the caller's next follow finds it.
        idle();
    }
}
