/*
 * Tests search and the game detail as a guest against the local server. A helper picks the search
 * type in the spinner popup, enters the text and presses search, and the results list is then read
 * by its row texts. The tests cover the most played games shown before any search, a game result
 * with its detail (stars, screenshots, share and start), an empty result, player results with
 * paging, and a detail opened by its intent action.
 */
package com.obvora.platform.searchPage;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;
import com.obvora.platform.R;
import com.obvora.platform.activity.FriendHallActivity;
import com.obvora.platform.activity.GameDetailActivity;
import com.obvora.platform.activity.HallActivity;
import com.obvora.platform.web.GameWebActivity;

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

import java.util.Arrays;

import static com.pelmevia.android.app.obvora.view.Launcher.childTexts;
import static com.pelmevia.android.app.obvora.view.Launcher.dragToEnd;
import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.row;
import static com.pelmevia.android.app.obvora.view.Launcher.shown;
import static com.pelmevia.android.app.obvora.view.Launcher.tapRow;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search for games or players, with the tips before a search, the empty result and the next page,
 * and the game detail: from a result or by its intent action with the game id, its stars,
 * screenshots, share and start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class SearchTest {

    /**
     * A new launcher rule for each test, used to open the hall and follow started activities.
     */
    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    /**
     * The server's handle is not kept, since no test here changes GameRequest's address.
     */
    @BeforeClass
    public static void serve() {
        PlatformLauncher.serve();
    }

    @AfterClass
    public static void unserve() {
        PlatformLauncher.unserve();
    }

    /**
     * Opens the hall as a guest, taps its search button, and returns the SearchActivity that was
     * started.
     */
    private SearchActivity search() throws Exception {
        HallActivity hall = launcher.guest();
        hall.findViewById(R.id.btn_search).performClick();
        return (SearchActivity) launcher.follow();
    }

    /** Picks a type in the drop-down, then searches the text. */
    private static void search(SearchActivity search, int type, String text) {
        search.findViewById(R.id.search_typ_spinner).performClick();
        // The type choices live in the popup window's own content view, not in the activity's
        // layout.
        ListView types = search.popWindow.getContentView().findViewById(R.id.spinner_listview);
        // The type index serves as the position and as the id. Index 0 is used for games and 1 for
        // players.
        types.performItemClick(types.getChildAt(type), type, type);
        ((EditText) search.findViewById(R.id.search_edit)).setText(text);
        search.findViewById(R.id.btn_search).performClick();
    }

    @Test
    public void searchAGameAndOpenItsDetail() throws Exception {
        SearchActivity search = search();
        RecyclerView results = search.findViewById(R.id.vertical_recyclerview);
        // before a search: the most played games
        waitFor(() -> results.getAdapter().getItemCount() == 6);
        assertEquals(Arrays.asList("欢乐斗地主", "跳一跳", "飞机大战", "麻将来了", "萝卜消消乐", "切水果"), childTexts(results, 1));

        search(search, 0, "萝卜");
        // Only the two games whose names contain 萝卜 remain, in this order.
        waitFor(() -> childTexts(results, 1).equals(Arrays.asList("萝卜消消乐", "跑酷萝卜")));
        tapRow(results, "跑酷萝卜");
        GameDetailActivity detail = (GameDetailActivity) launcher.follow();
        assertEquals("跑酷萝卜", ((TextView) detail.findViewById(R.id.game_name)).getText().toString());
        assertEquals("跑酷萝卜：简单好玩，随时开局。",
                ((TextView) detail.findViewById(R.id.text_game_introduction)).getText().toString());
        // 7 half stars: three stars and a half
        int[] stars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        int[] images = {R.drawable.btn_xingxing, R.drawable.btn_xingxing, R.drawable.btn_xingxing, R.drawable.btn_banxing,
                R.drawable.btn_xingxing_an};
        for (int i = 0; i < 5; i++) {
            // Each star is compared by the drawable resource it was created from: three full, one
            // half and one dark.
            assertEquals(images[i], shadowOf(((ImageView) detail.findViewById(stars[i])).getDrawable()).getCreatedFromResId());
        }
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.screen_viewpager)).getAdapter().getCount());

        detail.findViewById(R.id.image_share).performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the first share target. idle() lets the share attempt finish, and the failure is
        // then reported in a toast.
        shadowOf(share).clickOnItem(0);
        idle();
        assertEquals("分享失败: Wechat 不可用", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.game_start).performClick();
        // The started intent is read instead of following it, so the game web page is checked only
        // by its class and URL.
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getStringExtra(GameWebActivity.URL_KEY).endsWith("/game/g5/index.html"));
    }

    @Test
    public void noResultAndPlayers() throws Exception {
        SearchActivity search = search();
        RecyclerView results = search.findViewById(R.id.vertical_recyclerview);
        waitFor(() -> results.getAdapter().getItemCount() == 6);
        search(search, 0, "没有这个游戏");
        // An empty result shows a toast and clears the six rows that were shown before.
        waitFor(() -> "没有找到相关游戏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, results.getAdapter().getItemCount());

        search(search, 1, "箱玩家");
        waitFor(() -> childTexts(results, 1).equals(Arrays.asList("邮箱玩家", "信箱玩家")));
        tapRow(results, "邮箱玩家");
        // A player row starts FriendHallActivity, which is checked only through the started
        // intent.
        Intent friend = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FriendHallActivity.class.getName(), friend.getComponent().getClassName());

        // 21 players: a page of 20, the next one when the list is dragged to its end, then no more
        search(search, 1, "棋友");
        waitFor(() -> results.getAdapter().getItemCount() == 20);
        dragToEnd(results);
        // The second page adds only the 21st player, at index 20.
        waitFor(() -> results.getAdapter().getItemCount() == 21);
        assertEquals("棋友21", childTexts(results, 1).get(20));
        dragToEnd(results);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(21, results.getAdapter().getItemCount());
    }

    @Test
    public void detailByItsActionLoadsTheGameOrOffersARetry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The detail is opened by its action and game id, not by its class.
        Intent byId = new Intent(GameDetailActivity.GAMEDETAILACTIVITYACTION).putExtra(GameDetailActivity.GAMEID_KEY, "10");
        // The action is resolved through the package manager so that the intent names the activity
        // explicitly.
        byId.setComponent(app.getPackageManager().resolveActivity(byId, 0).getComponentInfo().getComponentName());
        // NEW_TASK is needed to start an activity from the application context. addFlags changes
        // byId itself, so the second start keeps the flag.
        app.startActivity(byId.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        GameDetailActivity detail = (GameDetailActivity) launcher.follow();
        waitFor(() -> "麻将来了".equals(((TextView) detail.findViewById(R.id.game_name)).getText().toString()));
        // The played and online counts come from the loaded game with id 10.
        assertEquals("8100", ((TextView) detail.findViewById(R.id.played_count)).getText().toString());
        assertEquals("90", ((TextView) detail.findViewById(R.id.online_count)).getText().toString());
        // the players' client learns that the game page is open
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.obvora.platform.app.PeerReceiver".equals(i.getAction()) && i.getIntExtra("CMD_KEY", 0) == 5));

        // Reuses the same intent with an id of 999, for which the detail shows its retry button
        // and leaves the name empty.
        byId.putExtra(GameDetailActivity.GAMEID_KEY, "999");
        app.startActivity(byId);
        GameDetailActivity missing = (GameDetailActivity) launcher.follow();
        waitFor(() -> !shown(missing, android.R.id.button1).isEmpty());
        assertFalse(((TextView) missing.findViewById(R.id.game_name)).getText().length() > 0);
    }
}
