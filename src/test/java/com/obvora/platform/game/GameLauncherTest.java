/*
 * Robolectric tests that drive the platform's game launchers against a local ApiServer. Each test
 * reaches a game in one of three ways: through the hall's game list, through the detail page, or
 * by calling GameLauncher.launch directly. It then checks which activity opens and what that
 * activity shows, stores or answers. The server is shared by the whole class, started once in
 * serve and stopped in unserve. The PlatformLauncher rule gives each test sign-in helpers and a
 * way to step through the activities the app starts. NestProxy is the order object the Egret pay
 * code reads, and tap, shownText and fetch read views and server pages.
 */
package com.obvora.platform.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvora.common.widget.virtualbutton.VirtualButton;
import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;
import com.obvora.platform.R;
import com.obvora.platform.activity.GameDetailActivity;
import com.obvora.platform.activity.GameRoomActivity;
import com.obvora.platform.activity.GameStartActivity;
import com.obvora.platform.activity.GameStartActivitySimple;
import com.obvora.platform.activity.HallActivity;
import com.obvora.platform.bean.Game;
import com.obvora.platform.bean.Room;
import com.obvora.platform.cocos2dx.javascript.GameActivity;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.pay.PayActivity;
import com.obvora.platform.web.GameWebActivity;
import com.obvora.platform.web.LBJavascriptBridge;
import com.obvora.platform.wxapi.WXPayEntryActivity;
import com.obvora.user.LoginType;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.manager.UserManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.egret.egretruntimelauncher.nest.NestPayImpl;
import org.egret.egretruntimelauncher.nest.manager.EgretSDKManager;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.ApiServer;

import static com.obvora.platform.PlatformLauncher.game;
import static com.pelmevia.android.app.obvora.view.Launcher.all;
import static com.pelmevia.android.app.obvora.view.Launcher.bridge;
import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.runServices;
import static com.pelmevia.android.app.obvora.view.Launcher.tapRow;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * P8, the game launchers: GameLauncher opens a game by its start mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class GameLauncherTest {

    /**
     * follow, back and next step through the activities the app started, so each test reads its
     * screens in the order they opened.
     */
    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    /**
     * Static because the BeforeClass and AfterClass methods must be static; tests read its base
     * URL to build expected page addresses.
     */
    private static ApiServer server;

    /**
     * One server for the whole class, so every test sees the same games and accounts.
     */
    @BeforeClass
    public static void serve() {
        server = PlatformLauncher.serve();
    }

    @AfterClass
    public static void unserve() {
        PlatformLauncher.unserve();
    }

    /** The game's tile in the hall's new games opens its detail, whose start button starts the game. */
    private Activity startFromTile(HallActivity hall, String name) throws Exception {
        hall.findViewById(R.id.btn_new).performClick();
        RecyclerView games = launcher.follow().findViewById(R.id.recyclerview);
        // The list fills from the server after the activity starts, so tapping a row before the
        // adapter has items would find nothing.
        waitFor(() -> games.getAdapter().getItemCount() > 0);
        tapRow(games, name);
        // The tapped row opens the game's detail; its start button then leads to whichever
        // launcher the game's mode picks, returned by the last follow.
        launcher.follow().findViewById(R.id.game_start).performClick();
        return launcher.follow();
    }

    /**
     * Signs in, opens the detail page by game id without going through the hall, and returns once
     * the name field shows text, which means the game's data has loaded.
     */
    private GameDetailActivity detail(String id) throws Exception {
        launcher.loggedIn("13900000001", "123456");
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra(GameDetailActivity.GAMEID_KEY, id);
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the Application context,
        // not from an Activity.
        RuntimeEnvironment.getApplication().startActivity(byId.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        GameDetailActivity detail = (GameDetailActivity) launcher.follow();
        waitFor(() -> ((TextView) detail.findViewById(R.id.game_name)).getText().length() > 0);
        return detail;
    }

    @Test
    public void aWebGameOpensItsPageFromTheServerWithTheBridge() throws Exception {
        detail("2").findViewById(R.id.game_start).performClick();
        GameWebActivity web = (GameWebActivity) launcher.follow();
        // the page comes from the stand-in, and its script asks the bridge for the player
        assertEquals(server.url() + "game/g2/index.html", web.getUrl());
        // The page is fetched over HTTP from the local server, and the test checks that its script
        // calls the bridge's config.
        assertTrue(fetch(web.getUrl()).contains("LBJavascriptBridge.config()"));
        LBJavascriptBridge page = (LBJavascriptBridge) bridge(web, "LBJavascriptBridge");
        // Before config runs, the bridge knows no player, so the user id is empty.
        assertEquals("", page.getUserId());
        page.config();
        // Draining the main looper and running started services lets config's queued work proceed;
        // waitFor then polls until the player's id arrives.
        idle();
        runServices();
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> "20001".equals(page.getUserId()));
        assertTrue(page.getServerToken().length() > 0);
        // The share address uses the platform's public host, not the local server's address.
        assertEquals("http://www.platform.example/game/g2/index.html", page.getShareUrl());

        // the floating button's bar: add to the home screen, then exit
        tap(web, "添加到桌面");
        // The shortcut is recognised by the launcher's install action together with the game's
        // name as the shortcut name.
        waitFor(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())
                        && "萝卜消消乐".equals(i.getStringExtra(Intent.EXTRA_SHORTCUT_NAME))));
        tap(web, "退出");
        assertTrue(web.isFinishing());
        // the page's engine goes with it, and the rest of the program stays
        launcher.back();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void aLayaGameDownloadsItsPluginOnceShowsItAndKeepsItWhenTheServerFails() throws Exception {
        // 华容道 is the stand-in's Laya game
        Activity game = startFromTile(launcher.guest(), "华容道");
        assertTrue(game instanceof LayaGameActivity);
        // The label appears only once the plugin is ready, so waiting on it waits for the
        // download.
        waitFor(() -> shownText(game).equals("Laya 插件: laya"));
        File plugin = new File(game.getFilesDir(), "plugins/laya/liblaya.so");
        assertEquals("liblaya.so 1.2.0", new String(Files.readAllBytes(plugin.toPath()), "UTF-8"));
        // version.txt records the plugin as name:version followed by a semicolon.
        assertEquals("laya:1.2.0;", new String(Files.readAllBytes(new File(plugin.getParent(), "version.txt").toPath()), "UTF-8"));

        // the next start finds the plugin up to date and does not download it again
        Files.write(plugin.toPath(), "kept".getBytes("UTF-8"));
        launcher.back().findViewById(R.id.game_start).performClick();
        Activity again = launcher.follow();
        waitFor(() -> shownText(again).equals("Laya 插件: laya"));
        assertEquals("kept", new String(Files.readAllBytes(plugin.toPath()), "UTF-8"));

        // when the version server fails, the start ends and the plugin stays
        System.setProperty(GameRequest.PLATFORM_URL, PlatformLauncher.serve().url() + "missing/");
        try {
            launcher.back().findViewById(R.id.game_start).performClick();
            // The launch activity finishes itself when the version check fails, and the plugin
            // file is left untouched.
            waitFor(launcher.follow()::isFinishing);
        } finally {
            // Runs in finally so the later steps call serve again even when the wait throws.
            PlatformLauncher.serve();
        }
        assertEquals("kept", new String(Files.readAllBytes(plugin.toPath()), "UTF-8"));
    }

    @Test
    public void anEgretGameLogsInThroughThePlatformService() throws Exception {
        // 忍者跳跃 is the stand-in's Egret game; the runtime shows it in the Egret game page
        Activity game = startFromTile(launcher.guest(), "忍者跳跃");
        assertTrue(game instanceof EgretGameActivity);
        // shownText reads the page's first visible text view.
        assertEquals("Egret 游戏: http://www.platform.example/game/g23/index.html", shownText(game));

        // the game, through the runtime, asks for the player: a guest is none, and logs in
        EgretSDKManager sdk = EgretSDKManager.getInstance();
        // A one-element array lets the callbacks store their result, since a lambda can only
        // capture effectively final locals.
        JSONObject[] user = new JSONObject[1];
        sdk.checkLogin(null, result -> user[0] = result);
        runServices();
        idle();
        // A guest has no player, so the check answers "-1".
        assertEquals("-1", user[0].getString("result"));
        sdk.login(null, result -> user[0] = result);
        runServices();
        // login starts LoginActivity, which the helper fills in and submits; the pending login
        // callback then answers "0" with the player's id, name and spLogin "1".
        PlatformLauncher.login((LoginActivity) launcher.follow(), "13900000001", "123456");
        waitFor(() -> "0".equals(user[0].getString("result")));
        assertEquals("20001", user[0].getString("userId"));
        assertEquals("萝卜玩家", user[0].getString("userName"));
        assertEquals("1", user[0].getString("spLogin"));

        // once logged in, the check answers the player at once
        launcher.back();
        // Clearing the holder proves this answer comes from the new check, not the earlier login.
        user[0] = null;
        sdk.checkLogin(null, result -> user[0] = result);
        runServices();
        idle();
        assertEquals("20001", user[0].getString("userId"));
    }

    @Test
    public void anEgretGamePaysOnlyForAWechatUserAndWechatLeavesItUnpaid() throws Exception {
        // The egretRuntime block makes GameLauncher choose the Egret launcher.
        GameLauncher.launch(launcher.loggedIn("13900000001", "123456"), game("{\"id\":23,\"status\":1,\"egretRuntime\":{\"gameId\":\"23\"}}"));
        launcher.follow();
        // The login check runs first so the runtime knows the player before paying.
        EgretSDKManager.getInstance().checkLogin(null, result -> { });
        runServices();
        idle();
        NestProxy order = new NestProxy();
        // Reset so the asserted toast can only come from this payment.
        ShadowToast.reset();
        new NestPayImpl().pay(order);
        // A player who is not signed in through WeChat is refused with "-2" and a toast.
        assertEquals("-2", new JSONObject(order.result).getString("result"));
        assertEquals("请使用微信登录后再支付", ShadowToast.getTextOfLatestToast());

        // the test stands in for a WeChat sign-in, which the sign-in stand-in does not offer
        UserManager.getInstance().getUser().loginType = LoginType.LOGIN_Wechat;
        EgretSDKManager.getInstance().checkLogin(null, result -> { });
        runServices();
        idle();
        order = new NestProxy();
        new NestPayImpl().pay(order);
        // the order goes out through PayManager, and WeChat (its stand-in) answers unpaid
        assertEquals("0", new JSONObject(order.result).getString("result"));
        // WXPayEntryActivity is started first, then PayActivity, which shows the failure dialog
        // with the WeChat error code.
        assertTrue(launcher.next() instanceof WXPayEntryActivity);
        assertTrue(launcher.follow() instanceof PayActivity);
        assertEquals("微信支付失败：未安装微信; code=-5", ((TextView) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void eachStartModeOpensItsLauncher() throws Exception {
        HallActivity hall = launcher.loggedIn("13900000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // startMode 1 opens GameRoomActivity; getNextStartedActivity removes each intent it
        // returns, so each check reads the next start.
        GameLauncher.launch(hall, game("{\"id\":31,\"status\":1,\"startMode\":1,\"gameTag\":\"g1\"}"));
        assertEquals(GameRoomActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // following a friend goes into the friend's room
        GameLauncher.launch(hall, "{\"code\":0,\"data\":{\"id\":1,\"status\":1,\"startMode\":1,\"gameTag\":\"g1\"}}",
                Room.fromJson(new JSONObject("{\"roomId\":\"r8\",\"host\":\"127.0.0.1\",\"port\":7000}")));
        Intent follow = shadowOf(app).getNextStartedActivity();
        assertEquals(GameRoomActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("r8", follow.getStringExtra(GameRoomActivity.ROOMID_KEY));

        // a cocos2d-x game (the stand-in's 坦克大战) gets the player and its addresses through GameActivity's static calls
        Activity cocos = startFromTile(hall, "坦克大战");
        assertTrue(cocos instanceof GameActivity);
        // The cocos2d-x activity locks the screen to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, cocos.getRequestedOrientation());
        assertEquals("20001", GameActivity.getUID());
        assertEquals("萝卜玩家", GameActivity.getUserName());
        assertEquals("http://www.platform.example/game/g14/index.html", GameActivity.getGameShareUrl());

        // a web game without a page is refused
        ShadowToast.reset();
        // startMode 0 needs a page path; without one, GameLauncher shows a toast and starts
        // nothing.
        GameLauncher.launch(hall, game("{\"id\":33,\"status\":1,\"startMode\":0}"));
        assertEquals("游戏地址无效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aWebGamesSocketOpensSendsAndCloses() throws Exception {
        GameLauncher.launch(launcher.hall(), game("{\"id\":2,\"name\":\"萝卜消消乐\",\"status\":1,\"startMode\":0,"
                + "\"path\":\"http://www.platform.example/game/g2/index.html\"}"));
        GameWebActivity web = (GameWebActivity) launcher.follow();
        // The page carries its socket address in a data-socket attribute, read here with a regex.
        Matcher room = Pattern.compile("data-socket=\"([^\"]+)\"").matcher(fetch(web.getUrl()));
        assertTrue(room.find());
        // appView is private in CordovaActivity, so reflection is the way to reach the plugin
        // manager.
        Field appView = CordovaActivity.class.getDeclaredField("appView");
        appView.setAccessible(true);
        CordovaWebView view = (CordovaWebView) appView.get(web);
        CordovaPlugin socket = view.getPluginManager().getPlugin("WebSocket");
        List<String> events = new CopyOnWriteArrayList<>();
        // Overriding sendPluginResult collects each event message in the list instead of
        // delivering it to page script.
        CallbackContext page = new CallbackContext("WebSocket1", view) {
            @Override
            public void sendPluginResult(PluginResult result) {
                events.add(result.getMessage());
            }
        };
        // Arguments are socket id 1, the address and an empty protocol; the same id 1 is reused
        // for send and close.
        socket.execute("create", "[1,\"" + room.group(1) + "\",\"\"]", page);
        waitFor(() -> events.stream().anyMatch(e -> e.contains("\"open\"")));
        socket.execute("send", "[1,\"play 7\",false]", page);
        waitFor(() -> events.stream().anyMatch(e -> e.contains("\"message\"") && e.contains("play 7")));
        // Close code 1000 is the WebSocket standard's normal closure, sent with a reason string.
        socket.execute("close", "[1,1000,\"bye\"]", page);
        waitFor(() -> events.stream().anyMatch(e -> e.contains("\"close\"")));
    }

    @Test
    public void theOlderLaunchersOpenTheirPage() throws Exception {
        HallActivity hall = launcher.hall();
        Application app = RuntimeEnvironment.getApplication();
        // an old portal game without an address plays the local page with its tag and name
        Game game = new Game();
        // Takes the first game from the hot list; it has no address, so the launcher builds a
        // local asset page from its tag and name.
        game.parseJson(new JSONObject(fetch(server.url() + "lbs/game/hot.json")).getJSONArray("data").getJSONObject(0));
        GameStartActivity.launch(hall, game);
        GameStartActivity start = (GameStartActivity) launcher.follow();
        // The URL is also the failure message, so a mismatch shows the actual address.
        assertTrue(start.getUrl(), start.getUrl().startsWith("file:///android_asset/www/index.html?gameTag=ddz&name="));

        String page = server.url() + "game/g2/index.html";
        // GameStartActivitySimple reads its url, id and name from the intent extras.
        app.startActivity(new Intent(app, GameStartActivitySimple.class).putExtra("url", page).putExtra("id", 2)
                .putExtra("name", "萝卜消消乐").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        GameStartActivitySimple simple = (GameStartActivitySimple) launcher.follow();
        WebView view = (WebView) simple.findViewById(R.id.game_webview);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // The page gets a GameJavascriptBridge interface besides the loaded URL.
        assertTrue(shadowOf(view).getJavascriptInterface("GameJavascriptBridge") != null);
    }

    /** The Egret runtime's Nest proxy, as EgretReflectUtils reads it: the order, and the result it is called back with. */
    public static class NestProxy {
        /**
         * Holds the JSON result passed to callback; it stays null until pay calls back.
         */
        String result;

        public String getParam() {
            // reqid embeds System.nanoTime, so each order built here gets a different request id.
            return "{\"money\":600,\"appId\":\"23\",\"attach\":\"a\",\"productName\":\"60 钻石\",\"reqid\":\"r"
                    + System.nanoTime() + "\",\"uid\":\"20001\",\"sign\":\"s\"}";
        }

        public void callback(String result) {
            this.result = result;
        }
    }

    /**
     * Clicks every VirtualButton to open its bar, then every TextView whose text exactly equals
     * the label, then idles so the clicks' work runs.
     */
    private static void tap(Activity activity, String text) {
        List<View> views = all(activity.getWindow().getDecorView(), new ArrayList<>());
        for (View v : views) {
            if (v instanceof VirtualButton) {
                v.performClick();
            }
        }
        for (View v : views) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
        idle();
    }

    private static String shownText(Activity activity) {
        // Takes the content's first child, or that child's first child when it is a group, and
        // returns its text only for a visible TextView. Otherwise it returns "", so waitFor keeps
        // polling until the label appears.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View shown = content instanceof ViewGroup ? ((ViewGroup) content).getChildAt(0) : content;
        return shown instanceof TextView && shown.getVisibility() == View.VISIBLE ? ((TextView) shown).getText().toString() : "";
    }

    private static String fetch(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The "\\A" delimiter makes next return the whole body at once; an empty body would
            // make next throw.
            return in.useDelimiter("\\A").next();
        }
    }
}
