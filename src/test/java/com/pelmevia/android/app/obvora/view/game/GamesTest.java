/*
 * Robolectric tests walk the game screens through the Launcher rule: from the second navigator tab
 * or the Home list into a category, a game's detail, and the play screen with its float button,
 * panel and exit dialog. The helpers build on one another. categories opens the tab and category
 * opens one of its lists. home waits for a game on Home, play logs a new account in from that
 * game's play button and follows to GamePlayActivity, and floatButton and panel wait for the
 * overlay before tapping it. Some tests change the server's data during the test through
 * Launcher.state, either adding to the seed or removing a token.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.GamePlayActivity;
import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.pelmevia.android.app.obvora.view.ShortCutActivity;
import com.pelmevia.android.app.obvora.view.common.floating.FloatGameHelpDialogFragment;
import com.pelmevia.android.app.obvora.view.common.floating.FloatPanelDialogFragment;
import com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatExitGameDialog;
import com.pelmevia.android.app.obvora.view.function.game.GamePlayingListFragment;
import com.pelmevia.android.app.obvora.view.game.detail.GameDetailFragment;
import com.pelmevia.android.app.obvora.view.game.strategy.StrategyGameFragment;
import com.pelmevia.android.app.obvora.view.home.HomeFragment;
import com.pelmevia.android.frame.view.navigator.DialogFragmentNavigator;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.pelmevia.android.app.obvora.view.Launcher.column;
import static com.pelmevia.android.app.obvora.view.Launcher.row;
import static com.pelmevia.android.app.obvora.view.Launcher.tapRow;
import static com.pelmevia.android.app.obvora.view.Launcher.text;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The games, from the launcher: the Game tab (M4), a game's detail (M5), playing it (M6) and the
 * panel over the game (M7).
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * Each test reaches the main screen, followed activities, fragments and dialogs through this
     * rule instance.
     */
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

    /** The Game tab's categories, once the stand-in's have come. */
    private RecyclerView categories() throws Exception {
        RadishActivity main = launcher.main();
        ((RadioGroup) main.findViewById(R.id.rg_navigator)).getChildAt(1).performClick();
        // Reads the fragment's mRvGame field directly, so the test depends on that field staying
        // visible from this package.
        RecyclerView types = launcher.fragment(GameFragment.class).mRvGame.getRecyclerView();
        // Four category names must be shown before the caller reads them; a smaller count means
        // the data has not all arrived.
        waitFor(() -> column(types, R.id.tv_type_name).size() == 4);
        return types;
    }

    /** The list of the category with that name, opened from the Game tab. */
    private GameListFragment category(RecyclerView types, String name) throws Exception {
        tapRow(types, name);
        launcher.follow();
        GameListFragment list = waitFor(() -> launcher.fragment(GameListFragment.class));
        // Waits for a non-empty list, so callers can count or read its rows at once.
        waitFor(() -> list.mLvData.getCount() > 0);
        return list;
    }

    @Test
    public void gameTabListsTheGamesOfTheTappedCategory() throws Exception {
        RecyclerView types = categories();
        assertEquals(asList("休闲益智", "角色扮演", "动作竞速", "棋牌桌游"), column(types, R.id.tv_type_name));
        GameListFragment list = category(types, "动作竞速");
        // The category's name becomes the title of the new top activity's window.
        assertEquals("动作竞速", text(launcher.top().getWindow().getDecorView(), R.id.tv_title));
        assertEquals(asList("街头飞车", "极速狂飙"), column(list.mLvData, R.id.tv_name));
    }

    @Test
    public void loadMoreBringsTheRestOfALongCategory() throws Exception {
        RecyclerView types = categories();
        // the category shows its number of games, "(n)"
        String sum = text(row(types, "休闲益智"), R.id.tv_game_sum);
        // The sum is shown in parentheses, so the first and last characters are cut off: "(23)"
        // gives 23.
        int games = Integer.parseInt(sum.substring(1, sum.length() - 1));
        // More than 20 games means that the first page cannot hold them all.
        assertTrue(games > 20);
        GameListFragment list = category(types, "休闲益智");
        // The first page holds 20 rows; the load-more must then bring exactly the rest, for
        // example 3 more when the sum is 23.
        assertEquals(20, list.mLvData.getCount());
        // Starts the load-more directly on the refresh layout instead of with a swipe.
        list.mRefreshLayout.beginLoadingMore();
        waitFor(() -> list.mLvData.getCount() == games);
    }

    @Test
    public void gameDetailShowsTheGamesInfoScreenshotsGiftsAndGuesses() throws Exception {
        // home waits until the game is listed on Home, and then that game's row is tapped to open
        // its detail.
        tapRow(home("消消乐园"), "消消乐园");
        Activity detail = launcher.follow();
        waitFor(() -> launcher.fragment(GameDetailFragment.class));
        View page = detail.getWindow().getDecorView();
        // The info text comes with the detail's request, so it is waited for before the other
        // fields are read.
        waitFor(() -> text(page, R.id.tv_game_info).equals("经典三消玩法，上百个关卡等你挑战。"));
        assertEquals("消消乐园", text(page, R.id.tv_name));
        assertEquals(asList("益智", "消除", "休闲"), column(page.findViewById(R.id.rv_tags), R.id.tv_tag));
        // The game has two screenshots.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_screen_hots)).getAdapter().getItemCount());
        waitFor(() -> column(page.findViewById(R.id.lv_game_gift), R.id.game_gift_name).contains("消消乐园新手礼包"));
        // guess-you-like: the games of its category first, the most played first
        waitFor(() -> column(page.findViewById(R.id.lv_game_guess), R.id.tv_name).indexOf("切水果达人") == 0);
    }

    /** The Home tab's list, once it shows the game. */
    private RecyclerView home(String game) throws Exception {
        // Called only to bring up the main screen; the activity it returns is not needed here.
        launcher.main();
        RecyclerView home = ((SuperRecyclerView) launcher.fragment(HomeFragment.class).getView()
                .findViewById(R.id.rv_home)).getRecyclerView();
        waitFor(() -> column(home, R.id.tv_name).contains(game));
        return home;
    }

    /** Taps 开始 of the game on Home as a guest, logs in a new account and follows to the game. */
    private GamePlayActivity play(String game) throws Exception {
        String mobile = Launcher.newAccount("");
        // The play button is tapped as a guest, which brings up the login dialog that
        // loginOnDialog fills in.
        row(home(game), game).findViewById(R.id.tv_play).performClick();
        launcher.loginOnDialog(mobile, "123456");
        // The lambda yields null until follow lands on a GamePlayActivity, and then it gives the
        // top activity.
        return (GamePlayActivity) waitFor(() -> launcher.follow() instanceof GamePlayActivity ? launcher.top() : null);
    }

    /** The float button over the game, once the panel's info has come. */
    private static View floatButton(GamePlayActivity play) throws Exception {
        ViewGroup button = play.findViewById(R.id.ar_main);
        // The float button is added into ar_main only after the panel's data comes, so the first
        // child is taken once there is one.
        return waitFor(() -> button.getChildCount() > 0 ? button.getChildAt(0) : null);
    }

    /** A tap on the float button. */
    private static void tap(View button) {
        // A down and then an up at (10, 10) in the button's coordinates make one tap; both events
        // carry time 0.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }
    }

    /** A tap on the float button: the panel over the game. */
    private FloatGameHelpDialogFragment panel(GamePlayActivity play) throws Exception {
        // The button is waited for first, because tapping before it is added would find no view.
        tap(floatButton(play));
        FloatGameHelpDialogFragment panel = waitFor(() -> launcher.dialog(FloatGameHelpDialogFragment.class));
        return panel;
    }

    @Test
    public void playingAGameOpensItsPageWithTheTokenAndBackAsksBeforeLeaving() throws Exception {
        GamePlayActivity play = play("消消乐园");
        String token = RadishDataLayer.getInstance().getUserProvider().getUser().getAccessToken();
        WebView page = play.findViewById(R.id.wv_radish);
        // The expected page is the server's base URL, then game/start/ and id 1 for this game,
        // with the logged-in user's access token as the query.
        assertEquals(Launcher.serve().url() + "game/start/1?access_token=" + token, shadowOf(page).getLastLoadedUrl());

        // Waits for the float button before pressing back, so the back key reaches a screen whose
        // panel data has come.
        floatButton(play);
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        FloatExitGameDialog exit = waitFor(() -> launcher.dialog(FloatExitGameDialog.class));
        // four other games to play instead
        assertEquals(4, ((GridView) exit.getView().findViewById(R.id.gv_task_game)).getCount());
        // Choosing exit in the dialog must finish the play activity.
        exit.getView().findViewById(R.id.tv_exit_game).performClick();
        waitFor(play::isFinishing);
    }

    @Test
    public void theFloatButtonOpensThePanelWhereTheGamesGiftIsClaimed() throws Exception {
        FloatGameHelpDialogFragment panel = panel(play("消消乐园"));
        ListView gifts = panel.getView().findViewById(R.id.lv_listview_data);
        // The panel's gift list loads after the panel opens, so its rows are waited for.
        waitFor(() -> gifts.getCount() > 0);
        // the game's gifts only, the latest first
        assertEquals("消消乐园新手礼包", column(gifts, R.id.game_gift_name).get(0));
        View gift = row(gifts, "消消乐园新手礼包");
        gift.findViewById(R.id.game_gift_get).performClick();
        TextView code = gift.findViewById(R.id.gift_get_code);
        // The claimed code starts with XXLY for this gift, the same prefix that GiftsTest checks.
        waitFor(() -> code.getText().toString().startsWith("XXLY"));
        // the row drawn again, as when it scrolls back, still shows the claim and its code
        String claimed = code.getText().toString();
        ((BaseAdapter) gifts.getAdapter()).notifyDataSetChanged();
        // Lets the redraw run; the row is then found again by its code, because the old row view
        // may have been reused.
        Launcher.idle();
        assertEquals("已领取", ((TextView) row(gifts, claimed).findViewById(R.id.game_gift_get)).getText().toString());
    }

    @Test
    public void aGameSavedToTheHomeScreenStartsFromItsShortcut() throws Exception {
        // A second game is used so that its start URL, ending in id 2, can be told apart from the
        // first game's.
        GamePlayActivity play = play("神域传说");
        floatButton(play);
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The save button of the exit dialog pins a shortcut through the ShortcutManager.
        waitFor(() -> launcher.dialog(FloatExitGameDialog.class)).getView().findViewById(R.id.tv_save_game).performClick();
        Application app = RuntimeEnvironment.getApplication();
        ShortcutManager home = app.getSystemService(ShortcutManager.class);
        // The pinned list is empty until the shortcut is added; the lambda yields null until then
        // and the first shortcut after that.
        ShortcutInfo shortcut = waitFor(() -> home.getPinnedShortcuts().isEmpty() ? null : home.getPinnedShortcuts().get(0));
        assertEquals("神域传说", shortcut.getShortLabel().toString());

        // the home screen starts it
        app.startActivity(new Intent(shortcut.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The shortcut's intent is started from the application context, not from an activity,
        // which is why FLAG_ACTIVITY_NEW_TASK is added before it.
        Activity game = launcher.follow();
        assertTrue(game instanceof ShortCutActivity);
        String token = RadishDataLayer.getInstance().getUserProvider().getUser().getAccessToken();
        WebView page = waitFor(() -> game.findViewById(R.id.wv_radish));
        // The page loads the URL of game 2 with the same token that the login gave.
        waitFor(() -> (Launcher.serve().url() + "game/start/2?access_token=" + token).equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void aSecondQuickTapOnTheFloatButtonClosesThePanelItOpened() throws Exception {
        GamePlayActivity play = play("消消乐园");
        View button = floatButton(play);
        // Two taps with no idle between them: the second must close the panel that the first one
        // opened.
        tap(button);
        tap(button);
        // Lets any pending fragment transaction run before the fragments are checked.
        Launcher.idle();
        // No panel fragment may remain in the play screen's fragment manager.
        for (Fragment shown : play.getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof FloatGameHelpDialogFragment);
        }
    }

    @Test
    public void thePanelsCommentsAreThoseOfItsGame() throws Exception {
        FloatGameHelpDialogFragment panel = panel(play("消消乐园"));
        panel.getView().findViewById(R.id.tv_game_comment).performClick();
        // The comment list is built only after the comment tab is chosen, so it is waited for.
        SuperRecyclerView list = waitFor(() -> panel.getView().findViewById(R.id.rv_comment));
        RecyclerView comments = list.getRecyclerView();
        waitFor(() -> comments.getAdapter().getItemCount() > 0);
        // seed: the latest post on 消消乐园; none on another game
        assertEquals("第100关卡了三天，终于过了", column(comments, R.id.tv_content).get(0));
        // A comment on another game must not be among them.
        assertFalse(column(comments, R.id.tv_content).contains("街头飞车的漂移手感很好"));
    }

    @Test
    public void theOlderPanelWithNoGameSaysSoOnItsGameButtons() throws Exception {
        RadishActivity main = launcher.main();
        // The older panel is opened directly with an empty bundle, so it has no game to work with.
        new DialogFragmentNavigator(main.getSupportFragmentManager()).to(FloatPanelDialogFragment.class).with(new Bundle()).go();
        View panel = waitFor(() -> launcher.dialog(FloatPanelDialogFragment.class)).getView();
        for (int button : new int[]{R.id.tv_gift, R.id.tv_add_short_cut, R.id.tv_danmu}) {
            // Clearing the toasts before each click keeps the previous button's toast from passing
            // the check.
            ShadowToast.reset();
            panel.findViewById(button).performClick();
            Launcher.idle();
            assertEquals("数据获取失败！", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void thePlayedGamesLoadOnAfterALoadMoreThatFailed() throws Exception {
        RadishActivity main = launcher.main();
        String mobile = Launcher.newAccount("");
        launcher.login(main, mobile, "123456");
        String token = RadishDataLayer.getInstance().getUserProvider().getUser().getAccessToken();
        // Plays games 1 to 21 through the server's URL with the token, giving the account 21
        // played games, one more than a first page of 20.
        for (int id = 1; id <= 21; id++) {
            // Opening the stream sends the request; it is closed without its body being read.
            new URL(Launcher.serve().url() + "game/play?game_id=" + id + "&access_token=" + token).openStream().close();
        }
        main.startActivity(new Intent(main, ContainerActivity.class).putExtra("targetClazz", GamePlayingListFragment.class));
        launcher.follow();
        ListView games = waitFor(() -> launcher.top().findViewById(R.id.lv_listview_data));
        BGARefreshLayout refresh = launcher.top().findViewById(R.id.rl_listview_refresh);
        waitFor(() -> games.getCount() == 20);
        // the server ends the session: the load-more fails, and its spinner stops
        Launcher.<Map<String, ?>>state("tokens").remove(token);
        // The token was removed from the server's token map, so this page request fails.
        refresh.beginLoadingMore();
        // Runs a second so the failed request finishes before the spinner is checked.
        Launcher.run(1000);
        // The spinner must stop after the failure, or a later load-more could not start.
        assertFalse(refresh.isLoadingMore());
        // logged in again, the next load-more brings the page that failed
        launcher.loginOnDialog(mobile, "123456");
        // Waits until the new login is stored before the page is asked for again.
        waitFor(() -> RadishDataLayer.getInstance().getUserProvider().hasLogin());
        refresh.beginLoadingMore();
        // The 21st game only comes if the page that failed is asked for again.
        waitFor(() -> games.getCount() == 21);
    }

    @Test
    public void aGamesStrategiesAddUpPageByPage() throws Exception {
        // The news array of the seed is changed in place, before the screen that reads it is
        // opened.
        ArrayNode news = (ArrayNode) Launcher.<ObjectNode>state("seed").get("news");
        // Each copy of the first news item gets a new id from 100 to 124, type 4 and game 1.
        for (int i = 0; i < 25; i++) {
            // 25 more strategies of 消消乐园
            news.add(news.get(0).<ObjectNode>deepCopy().put("id", 100 + i).put("type", 4).put("game", 1));
        }
        RadishActivity main = launcher.main();
        main.startActivity(new Intent(main, ContainerActivity.class)
                .putExtra("targetClazz", StrategyGameFragment.class).putExtra("id", "1"));
        View list = launcher.follow().findViewById(R.id.refreshLayout);
        RecyclerView rows = list.findViewById(R.id.rv_strategy);
        // The first page holds 20 strategies.
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        List<Integer> drawn = new ArrayList<>();
        // Records the item count each time the adapter reports a full change, so the test can see
        // any drop below the first page.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                drawn.add(rows.getAdapter().getItemCount());
            }
        });
        // a pull up at the list's end: the next page comes under the first, which stays
        row(rows, 19);
        // The row(rows, 19) call above brings the last row of the page into view; a down at y 400
        // and a move to y 100 then drag the list up by 300 pixels at its end.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 100}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        }
        // The count reaches 26 once the next page has been added.
        waitFor(() -> drawn.contains(26));
        // A smallest count of at least 20 shows the first page was never cleared while the next
        // one loaded; the recorded counts are the failure message.
        assertTrue(drawn.toString(), Collections.min(drawn) >= 20);
    }
}
