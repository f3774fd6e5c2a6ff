package com.obvora.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obvora.hall.manager.HallManager;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.platform.activity.HallActivity;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.db.DatabaseManager;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.Md5Util;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.manager.CaptchaCountdown;
import com.obvora.user.manager.LoginStateNotifier;
import com.obvora.user.manager.UserInfoNotifier;
import com.obvora.user.manager.UserManager;
import com.obvora.user.manager.UserSession;
import com.pelmevia.android.app.obvora.view.Launcher;

import org.egret.egretruntimelauncher.nest.manager.EgretSDKManager;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.ApiServer;
import stubserver.HallServer;
import stubserver.ImServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test rule for the platform app, whose Application (ObvoRa) the test names in its @Config: starts
 * HallActivity as the launcher does ("start platform"), against the API server stand-in, and follows
 * the activities that it starts as Launcher does for the main app.
 */
public class PlatformLauncher extends Launcher {

    /** The IM server stand-in, on the API stand-in's accounts. */
    private static ImServer im;
    /** The hall (room) server stand-in. */
    private static HallServer hall;

    /**
     * For @BeforeClass: the stand-in (and the IM server's), named to the platform's requests (GameRequest.resolve).
     */
    public static ApiServer serve() {
        ApiServer server = Launcher.serve();
        System.setProperty(GameRequest.PLATFORM_URL, server.url());
        if (im == null) {
            im = ImServer.start(server, 0);
        }
        System.setProperty("obvora.lbbc.address", im.address());
        if (hall == null) {
            hall = HallServer.start(0);
        }
        System.setProperty("obvora.hall.address", hall.address());
        return server;
    }

    /**
     * For @AfterClass.
     */
    public static void unserve() {
        Launcher.unserve();
        System.clearProperty(GameRequest.PLATFORM_URL);
        System.clearProperty("obvora.lbbc.address");
        System.clearProperty("obvora.hall.address");
    }

    /**
     * A new process: the singletons of an earlier test's application are gone, and ObvoRa sets
     * them up again as the process starts.
     */
    @Override
    protected void before() throws Exception {
        HallManager.getInstance().disconnect();
        for (Class<?> c : new Class<?>[] {UserManager.class, UserSession.class, UserInfoNotifier.class,
                LoginStateNotifier.class, LbbcManager.class, HallManager.class, DatabaseManager.class, EgretSDKManager.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        CaptchaCountdown.remainingSeconds = CaptchaCountdown.seconds = -1;
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * A later start of the program in a new process: what the program saved stays.
     */
    public void restart() throws Exception {
        before();
    }

    /**
     * A mobile that no platform account has yet.
     */
    public static String freshMobile() {
        return String.format("1391%07d", System.nanoTime() / 1000 % 10000000);
    }

    /**
     * Signs up a new platform account on the stand-in, as a phone does, with the password "123456";
     * returns its mobile. Tests that change an account take a new one, as all tests share the stand-in.
     */
    public static String newAccount() throws Exception {
        String mobile = freshMobile();
        post("lbs/user/captcha/send.json", "account=" + mobile + "&type=CAPTCHA_REGISTER");
        post("lbs/user/mobile/register.json", "mobile=" + mobile + "&nickName=" + mobile + "&password="
                + Md5Util.md5(mobile + "123456") + "&captcha=" + serve().lastCode(mobile));
        return mobile;
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(serve().url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        c.getInputStream().close();
    }

    /**
     * start platform: the launcher starts HallActivity.
     */
    public HallActivity hall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, HallActivity.class.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return (HallActivity) follow();
    }

    /**
     * start platform on a first launch: HallActivity prompts for the login.
     */
    public LoginActivity firstLaunch() throws Exception {
        hall();
        run(100);
        return (LoginActivity) follow();
    }

    /**
     * start platform as a guest: the first launch's login prompt is closed.
     */
    public HallActivity guest() throws Exception {
        firstLaunch();
        return (HallActivity) back();
    }

    /**
     * start platform and log in as the account at the first launch's prompt: back at the hall.
     */
    public HallActivity loggedIn(String user, String password) throws Exception {
        login(firstLaunch(), user, password);
        return (HallActivity) back();
    }

    /**
     * Logs in on the login screen, as a user does, and waits until it closes.
     */
    public static void login(LoginActivity login, String user, String password) throws Exception {
        ((EditText) login.findViewById(R.id.user_name)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
    }

    /**
     * The game of a game list's JSON, as the platform reads it.
     */
    public static GameInfo game(String json) throws Exception {
        GameInfo info = new GameInfo();
        info.parseJson(new JSONObject(json));
        return info;
    }

    /**
     * The Me tab's page, shown.
     */
    public static View meTab(HallActivity hall) {
        hall.findViewById(R.id.radio_me).performClick();
        idle();
        return hall.getSupportFragmentManager().findFragmentByTag(HallActivity.FRAGMENT_ME).getView();
    }

    /**
     * The top activity ends and hands its result to the one below, as the system does.
     */
    public Activity backWithResult() {
        Activity top = top();
        Activity below = back();
        shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        idle();
        return below;
    }
}
