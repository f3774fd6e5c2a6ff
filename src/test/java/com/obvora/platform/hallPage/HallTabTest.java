/*
 * Checks the hall tab's single combined list as a guest. It holds the recommended games and the
 * games with players in them, which come from two loads that can finish in either order. One test
 * opens a game's detail from a row. The other makes the first load fail, checks the list is empty,
 * points GameRequest back at the server, and retries.
 */
package com.obvora.platform.hallPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;
import com.obvora.platform.R;
import com.obvora.platform.activity.GameDetailActivity;
import com.obvora.platform.activity.HallActivity;
import com.obvora.platform.net.GameRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

import static com.pelmevia.android.app.obvora.view.Launcher.column;
import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.shown;
import static com.pelmevia.android.app.obvora.view.Launcher.tapRow;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The hall tab: the recommended games by group and the games that players are in now, and the
 * retry after a failed load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class HallTabTest {

    /** Recommended, grouped by type (休闲, 棋牌, 动作, 益智), most played first in a group. */
    private static final List<String> RECOMMENDED = Arrays.asList("跳一跳", "切水果", "捕鱼达人", "欢乐斗地主", "麻将来了",
            "中国象棋", "飞机大战", "跑酷萝卜", "萝卜消消乐");
    /** The games with players in them, most players first. */
    private static final List<String> NEARBY = Arrays.asList("欢乐斗地主", "麻将来了", "跳一跳", "贪吃蛇", "萝卜消消乐",
            "捕鱼达人", "切水果", "中国象棋", "升级拖拉机", "拳皇对决", "泡泡龙", "跑酷萝卜", "2048", "五子棋", "连连看", "台球大师");

    /**
     * A new launcher rule for each test, used to open the hall and follow started activities.
     */
    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    /**
     * Shared by both tests. aFailedLoadIsRetried reads its URL to restore GameRequest after the
     * failure.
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

    /**
     * Opens the hall as a guest and selects the hall radio button. idle() lets the tab switch
     * finish before the caller looks up the list.
     */
    private HallActivity hallTab() throws Exception {
        HallActivity hall = launcher.guest();
        hall.findViewById(R.id.radio_hall).performClick();
        idle();
        return hall;
    }

    /** Both lists, in the order that they arrived. */
    private static void assertBothLists(RecyclerView games) throws Exception {
        // The wait is for all 25 rows (9 recommended plus 16 nearby). Checking order before then
        // could see just one of the lists.
        waitFor(() -> games.getAdapter().getItemCount() == RECOMMENDED.size() + NEARBY.size());
        List<String> names = column(games, R.id.game_name);
        // Both concatenations are built so that the list passes whichever load arrived first. If
        // neither matches, the actual names are the failure message.
        List<String> recommendedFirst = new ArrayList<>(RECOMMENDED), nearbyFirst = new ArrayList<>(NEARBY);
        recommendedFirst.addAll(NEARBY);
        nearbyFirst.addAll(RECOMMENDED);
        assertTrue(names.toString(), names.equals(recommendedFirst) || names.equals(nearbyFirst));
    }

    @Test
    public void hallTabShowsRecommendedAndNearbyGames() throws Exception {
        HallActivity hall = hallTab();
        RecyclerView games = hall.findViewById(R.id.gamebygroup_recyclerview);
        assertBothLists(games);
        tapRow(games, "跑酷萝卜");
        assertEquals(GameDetailActivity.class, launcher.follow().getClass());
    }

    @Test
    public void aFailedLoadIsRetried() throws Exception {
        // The URL is set before the hall opens, so its first load of the list fails. It is
        // restored to server.url() only after the retry button is shown.
        System.setProperty(GameRequest.PLATFORM_URL, "http://127.0.0.1:9/");
        HallActivity hall = hallTab();
        RecyclerView games = hall.findViewById(R.id.gamebygroup_recyclerview);
        View retry = waitFor(() -> shown(hall, android.R.id.button1).isEmpty() ? null
                : shown(hall, android.R.id.button1).get(0));
        // Checks that nothing was shown from the failed load before the retry is clicked.
        assertEquals(0, games.getAdapter().getItemCount());
        System.setProperty(GameRequest.PLATFORM_URL, server.url());
        retry.performClick();
        assertBothLists(games);
        assertTrue(shown(hall, android.R.id.button1).isEmpty());
    }
}
