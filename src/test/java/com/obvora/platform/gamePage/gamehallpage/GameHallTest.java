/*
 * Drives the game hall screen end to end under Robolectric against a local ApiServer, starting as
 * a guest. Each test opens the hall through the launcher rule, acts on views by id, then uses
 * follow() to reach the activity that was started and back() to return. The tests cover the
 * recommended and guessed grids with their expand and batch buttons, the banner pager and the
 * publish ticker, paged lists with refresh and an end-of-data toast, and the retry after a failed
 * load. They also cover the category pager and the shortcut buttons. The server is shared by every
 * test in the class.
 */
package com.obvora.platform.gamePage.gamehallpage;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;
import com.obvora.platform.R;
import com.obvora.platform.activity.GameDetailActivity;
import com.obvora.platform.activity.HallActivity;
import com.obvora.platform.bagPage.activity.PublishInfoActivity;
import com.obvora.platform.gamePage.gameByUrl.GameListByUrlActivity;
import com.obvora.platform.gamePage.gameCenterPager.GameCenterActivity;
import com.obvora.platform.net.GameRequest;
import com.obvora.user.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import stubserver.ApiServer;

import static com.pelmevia.android.app.obvora.view.Launcher.childTexts;
import static com.pelmevia.android.app.obvora.view.Launcher.column;
import static com.pelmevia.android.app.obvora.view.Launcher.dragToEnd;
import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.row;
import static com.pelmevia.android.app.obvora.view.Launcher.shown;
import static com.pelmevia.android.app.obvora.view.Launcher.tapRow;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game hall tab: banners, the publish ticker and its info page, the recommended and guessed
 * games, the lists by URL with their paging, the categories and the shortcuts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class GameHallTest {

    /**
     * A fresh PlatformLauncher rule for each test. It supplies guest(), follow() and back(), which
     * the tests use to move between activities.
     */
    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    /**
     * Set once in serve() and shared by all tests, so that assertions can compare loaded URLs with
     * server.url() and point GameRequest back at it after a failure.
     */
    private static ApiServer server;

    @BeforeClass
    public static void serve() {
        server = PlatformLauncher.serve();
    }

    @AfterClass
    public static void unserve() {
        PlatformLauncher.unserve();
    }

    @Test
    public void gameHallShowsBannersTickerAndGamesAndOpensThem() throws Exception {
        HallActivity hall = launcher.guest();
        GridView recommend = hall.findViewById(R.id.gridview_recommend);
        GridView guess = hall.findViewById(R.id.gridview_guessyoulike);
        // nine recommended games, most played first; folded to two rows of four
        waitFor(() -> recommend.getAdapter().getCount() == 8 && guess.getAdapter().getCount() == 8);
        assertEquals(Arrays.asList("欢乐斗地主", "跳一跳", "飞机大战", "麻将来了", "萝卜消消乐", "切水果", "捕鱼达人", "中国象棋"),
                childTexts(recommend, 1));
        // The folded height is read before the drop-down click. Two rows of height h give 2h, and
        // three rows give 3h, which equals 3 * 2h / 2. This is what the next assertion checks once
        // the ninth game is shown.
        int folded = recommend.getLayoutParams().height;
        hall.findViewById(R.id.btn_dropdown_recommend).performClick();
        assertEquals("跑酷萝卜", childTexts(recommend, 1).get(8));
        assertEquals(3 * folded / 2, recommend.getLayoutParams().height);
        // another batch of guessed games
        List<String> batch = childTexts(guess, 1);
        hall.findViewById(R.id.btn_chang_batch).performClick();
        waitFor(() -> !childTexts(guess, 1).get(0).equals(batch.get(0)));

        ViewPager banners = hall.findViewById(R.id.header_viewpager);
        waitFor(() -> banners.getAdapter().getCount() == 3);

        // the ticker moves on to the next item, whose info page opens
        TextView ticker = hall.findViewById(R.id.publish_content);
        // The ticker fills in only after its data arrives, so the text is read once it is
        // non-empty. That text becomes the heading the info page must contain.
        waitFor(() -> ticker.getText().length() > 0);
        String item = ticker.getText().toString();
        hall.findViewById(R.id.publish_layout).performClick();
        Activity info = launcher.follow();
        assertTrue(info instanceof PublishInfoActivity);
        // The URL is taken from the WebView's shadow, because Robolectric does not render the
        // page. It must be served by the local ApiServer.
        String url = shadowOf((WebView) info.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url()));
        // The page is fetched directly. The "\\A" delimiter makes Scanner return the whole stream
        // as a single token, so the entire page body is searched.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h3>" + item + "</h3>"));
        }
        // Returns to the hall so that the recommended grid is on screen again for tapRow.
        launcher.back();

        // a tile opens its game's detail
        tapRow(recommend, "飞机大战");
        Activity detail = launcher.follow();
        assertTrue(detail instanceof GameDetailActivity);
        assertEquals("飞机大战", ((TextView) detail.findViewById(R.id.game_name)).getText().toString());
    }

    @Test
    public void newGamesPullToRefreshAndLoadMoreUntilTheEnd() throws Exception {
        HallActivity hall = launcher.guest();
        hall.findViewById(R.id.btn_new).performClick();
        GameListByUrlActivity list = (GameListByUrlActivity) launcher.follow();
        assertEquals("新游推荐", ((TextView) list.findViewById(R.id.title)).getText().toString());
        RecyclerView games = list.findViewById(R.id.recyclerview);
        // 24 games, newest first, 20 a page
        waitFor(() -> games.getAdapter().getItemCount() == 20);
        // The first row is the newest game. Its name is read through the game_name view of each
        // row.
        assertEquals("2048", column(games, R.id.game_name).get(0));
        // pulled down: the first page again, in place of the list
        list.onRefresh();
        waitFor(() -> shown(list, R.id.loading).isEmpty());
        assertEquals(20, games.getAdapter().getItemCount());
        dragToEnd(games);
        // The second page holds the 4 remaining games (24 - 20), so the last index is 23, and the
        // oldest game lands there.
        waitFor(() -> games.getAdapter().getItemCount() == 24);
        assertEquals("欢乐斗地主", column(games, R.id.game_name).get(23));
        // A further drag past the last page leaves the count at 24 and only shows the end-of-data
        // toast.
        dragToEnd(games);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(24, games.getAdapter().getItemCount());
    }

    @Test
    public void aFailedListOffersARetry() throws Exception {
        HallActivity hall = launcher.guest();
        // The URL is switched only after the hall has loaded, so only the quality list fails. It
        // must be set back to server.url() before the retry click, or the retry would fail too.
        System.setProperty(GameRequest.PLATFORM_URL, "http://127.0.0.1:9/");
        hall.findViewById(R.id.btn_quality).performClick();
        GameListByUrlActivity list = (GameListByUrlActivity) launcher.follow();
        // The lambda returns null while no button1 is shown and returns the button once it
        // appears. That button is the one clicked to retry.
        View retry = waitFor(() -> shown(list, android.R.id.button1).isEmpty() ? null
                : shown(list, android.R.id.button1).get(0));
        System.setProperty(GameRequest.PLATFORM_URL, server.url());
        retry.performClick();
        RecyclerView games = list.findViewById(R.id.recyclerview);
        // the games of 8 stars or more, most stars first
        waitFor(() -> games.getAdapter().getItemCount() == 11);
        assertEquals("中国象棋", column(games, R.id.game_name).get(0));
        // After a successful reload, the retry button is no longer among the shown views.
        assertTrue(shown(list, android.R.id.button1).isEmpty());
    }

    @Test
    public void categoriesShortcutsAndGiftBagLogin() throws Exception {
        HallActivity hall = launcher.guest();
        hall.findViewById(R.id.btn_subtype).performClick();
        GameCenterActivity center = (GameCenterActivity) launcher.follow();
        ViewPager pager = center.findViewById(R.id.gamepager);
        // The page titles are read only after the adapter holds all four categories.
        waitFor(() -> pager.getAdapter().getCount() == 4);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            tabs.add(pager.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(Arrays.asList("休闲", "棋牌", "动作", "益智"), tabs);
        // The lambda yields null until the first shown vertical list exists and has items. This
        // guards against reading the casual page before its games arrive.
        RecyclerView casual = waitFor(() -> {
            List<View> lists = shown(center, R.id.vertical_recyclerview);
            return lists.isEmpty() || ((RecyclerView) lists.get(0)).getAdapter().getItemCount() == 0 ? null
                    : (RecyclerView) lists.get(0);
        });
        assertEquals(Arrays.asList("跳一跳", "切水果", "捕鱼达人", "贪吃蛇", "泡泡龙", "台球大师"),
                column(casual, R.id.game_name));
        launcher.back();

        // A guest tapping the gift bag shortcut is sent to LoginActivity rather than to the bags.
        hall.findViewById(R.id.btn_giftbag).performClick();
        assertTrue(launcher.follow() instanceof LoginActivity);
        launcher.back();
        hall.findViewById(R.id.btn_shop).performClick();
        // idle() lets the fragment transaction run before the shop fragment's visibility is
        // checked.
        idle();
        assertTrue(hall.getSupportFragmentManager().findFragmentByTag(HallActivity.FRAGMENT_SHOP).isVisible());
    }
}
