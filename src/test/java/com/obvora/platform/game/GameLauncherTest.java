package com.obvora.platform.game;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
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
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.bean.Room;
import com.obvora.platform.cocos2dx.javascript.GameActivity;
import com.obvora.platform.web.GameWebActivity;
import com.obvora.platform.web.LBJavascriptBridge;
import com.obvora.user.activity.LoginActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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

import static com.pelmevia.android.app.obvora.view.Launcher.bridge;
import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.run;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * P8, the game launchers: GameLauncher opens a game by its start mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class GameLauncherTest {

    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    private static ApiServer server;

    @BeforeClass
    public static void serve() {
        server = PlatformLauncher.serve();
    }

    @AfterClass
    public static void unserve() {
        PlatformLauncher.unserve();
    }

    private HallActivity loggedIn() throws Exception {
        HallActivity hall = launcher.hall();
        run(100);
        LoginActivity login = (LoginActivity) launcher.follow();
        ((EditText) login.findViewById(R.id.user_name)).setText("13900000001");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        launcher.back();
        return hall;
    }

    private GameDetailActivity detail(String id) throws Exception {
        loggedIn();
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra(GameDetailActivity.GAMEID_KEY, id);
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
        assertTrue(fetch(web.getUrl()).contains("LBJavascriptBridge.config()"));
        LBJavascriptBridge page = (LBJavascriptBridge) bridge(web, "LBJavascriptBridge");
        assertEquals("", page.getUserId());
        page.config();
        idle();
        Intent service;
        Application app = RuntimeEnvironment.getApplication();
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            Class<?> cls = Class.forName(app.getPackageManager().resolveService(service, 0).serviceInfo.name);
            Robolectric.buildService(cls.asSubclass(Service.class), service).create().startCommand(0, 1);
        }
        waitFor(() -> "20001".equals(page.getUserId()));
        assertTrue(page.getServerToken().length() > 0);
        assertEquals("http://www.platform.example/game/g2/index.html", page.getShareUrl());

        // the floating button's bar: add to the home screen, then exit
        tap(web, "添加到桌面");
        waitFor(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())
                        && "萝卜消消乐".equals(i.getStringExtra(Intent.EXTRA_SHORTCUT_NAME))));
        tap(web, "退出");
        assertTrue(web.isFinishing());
    }

    @Test
    public void aLayaGameDownloadsItsPluginOnceAndShowsIt() throws Exception {
        HallActivity hall = launcher.hall();
        GameInfo laya = game("{\"id\":30,\"name\":\"Laya 游戏\",\"status\":1,\"startMode\":0,"
                + "\"laya\":{\"pluginName\":\"laya\"}}");
        GameLauncher.launch(hall, laya);
        Activity game = launcher.follow();
        assertTrue(game instanceof LayaGameActivity);
        waitFor(() -> shownText(game).equals("Laya 插件: laya"));
        File plugin = new File(game.getFilesDir(), "plugins/laya/liblaya.so");
        assertEquals("liblaya.so 1.2.0", new String(Files.readAllBytes(plugin.toPath()), "UTF-8"));
        assertEquals("laya:1.2.0;", new String(Files.readAllBytes(new File(plugin.getParent(), "version.txt").toPath()), "UTF-8"));

        // the next start finds the plugin up to date and does not download it again
        Files.write(plugin.toPath(), "kept".getBytes("UTF-8"));
        launcher.back();
        GameLauncher.launch(hall, laya);
        Activity again = launcher.follow();
        waitFor(() -> shownText(again).equals("Laya 插件: laya"));
        assertEquals("kept", new String(Files.readAllBytes(plugin.toPath()), "UTF-8"));
    }

    @Test
    public void eachStartModeOpensItsLauncher() throws Exception {
        HallActivity hall = loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        GameLauncher.launch(hall, game("{\"id\":31,\"status\":1,\"startMode\":1,\"gameTag\":\"g1\"}"));
        assertEquals(GameRoomActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // following a friend goes into the friend's room
        GameLauncher.launch(hall, "{\"code\":0,\"data\":{\"id\":1,\"status\":1,\"startMode\":1,\"gameTag\":\"g1\"}}",
                Room.fromJson(new JSONObject("{\"roomId\":\"r8\",\"host\":\"127.0.0.1\",\"port\":7000}")));
        Intent follow = shadowOf(app).getNextStartedActivity();
        assertEquals(GameRoomActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("r8", follow.getStringExtra(GameRoomActivity.ROOMID_KEY));

        // a cocos2d-x game gets the player and its addresses through GameActivity's static calls
        GameLauncher.launch(hall, game("{\"id\":32,\"status\":1,\"startMode\":2,\"gameTag\":\"tank\","
                + "\"screen\":\"landscape\",\"path\":\"http://www.platform.example/game/tank/index.html\"}"));
        Activity cocos = launcher.follow();
        assertTrue(cocos instanceof GameActivity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, cocos.getRequestedOrientation());
        assertEquals("20001", GameActivity.getUID());
        assertEquals("萝卜玩家", GameActivity.getUserName());
        assertEquals("http://www.platform.example/game/tank/index.html", GameActivity.getGameShareUrl());

        // a web game without a page is refused
        ShadowToast.reset();
        GameLauncher.launch(hall, game("{\"id\":33,\"status\":1,\"startMode\":0}"));
        assertEquals("游戏地址无效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aWebGamesSocketOpensSendsAndCloses() throws Exception {
        GameLauncher.launch(launcher.hall(), game("{\"id\":2,\"name\":\"萝卜消消乐\",\"status\":1,\"startMode\":0,"
                + "\"path\":\"http://www.platform.example/game/g2/index.html\"}"));
        GameWebActivity web = (GameWebActivity) launcher.follow();
        Matcher room = Pattern.compile("data-socket=\"([^\"]+)\"").matcher(fetch(web.getUrl()));
        assertTrue(room.find());
        Field appView = CordovaActivity.class.getDeclaredField("appView");
        appView.setAccessible(true);
        CordovaWebView view = (CordovaWebView) appView.get(web);
        CordovaPlugin socket = view.getPluginManager().getPlugin("WebSocket");
        List<String> events = new CopyOnWriteArrayList<>();
        CallbackContext page = new CallbackContext("WebSocket1", view) {
            @Override
            public void sendPluginResult(PluginResult result) {
                events.add(result.getMessage());
            }
        };
        socket.execute("create", "[1,\"" + room.group(1) + "\",\"\"]", page);
        waitFor(() -> events.stream().anyMatch(e -> e.contains("\"open\"")));
        socket.execute("send", "[1,\"play 7\",false]", page);
        waitFor(() -> events.stream().anyMatch(e -> e.contains("\"message\"") && e.contains("play 7")));
        socket.execute("close", "[1,1000,\"bye\"]", page);
        waitFor(() -> events.stream().anyMatch(e -> e.contains("\"close\"")));
    }

    @Test
    public void theOlderLaunchersOpenTheirPage() throws Exception {
        HallActivity hall = launcher.hall();
        Application app = RuntimeEnvironment.getApplication();
        // an old portal game without an address plays the local page with its tag and name
        Game game = new Game();
        game.parseJson(new JSONObject(fetch(server.url() + "lbs/game/hot.json")).getJSONArray("data").getJSONObject(0));
        GameStartActivity.launch(hall, game);
        GameStartActivity start = (GameStartActivity) launcher.follow();
        assertTrue(start.getUrl(), start.getUrl().startsWith("file:///android_asset/www/index.html?gameTag=ddz&name="));

        String page = server.url() + "game/g2/index.html";
        app.startActivity(new Intent(app, GameStartActivitySimple.class).putExtra("url", page).putExtra("id", 2)
                .putExtra("name", "萝卜消消乐").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        GameStartActivitySimple simple = (GameStartActivitySimple) launcher.follow();
        WebView view = (WebView) simple.findViewById(R.id.game_webview);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).getJavascriptInterface("GameJavascriptBridge") != null);
    }

    private static void tap(Activity activity, String text) {
        List<View> views = views(activity.getWindow().getDecorView(), new ArrayList<>());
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

    private static List<View> views(View v, List<View> found) {
        found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    private static GameInfo game(String json) throws Exception {
        GameInfo info = new GameInfo();
        info.parseJson(new JSONObject(json));
        return info;
    }

    private static String shownText(Activity activity) {
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View shown = content instanceof ViewGroup ? ((ViewGroup) content).getChildAt(0) : content;
        return shown instanceof TextView && shown.getVisibility() == View.VISIBLE ? ((TextView) shown).getText().toString() : "";
    }

    private static String fetch(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
