/*
 * Tests the web pages opened from Mine and a draw page, by calling the JavaScript bridge objects
 * that the page's script would call. call() looks up a bridge by name and invokes its method by
 * reflection. Each test then checks the URL loaded, a broadcast, a new screen or a browser intent.
 */
package com.pelmevia.android.app.obvora.view.common.web;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.view.BrowserActivity;
import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.SysWebViewActivity;
import com.pelmevia.android.app.obvora.view.mine.MineFragment;
import com.pelmevia.android.app.obvora.view.mine.task.TaskFragment;
import com.obvora.platform.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points mall and the web pages that the app opens (M20), each with the bridge its page
 * calls, as the page's script calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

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

    /** The page's script calls the bridge's method. */
    private static void call(Activity page, String bridge, String method, Object... args) throws Exception {
        // Launcher.bridge finds the object that the page exposes under that name; the bridge name
        // is the assert's message.
        Object object = Launcher.bridge(page, bridge);
        assertNotNull(bridge, object);
        // Matches by name and argument count only, and invokes the first match that
        // getDeclaredMethods yields.
        for (Method m : object.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                // Lets methods that are not public be invoked as well.
                m.setAccessible(true);
                m.invoke(object, args);
                return;
            }
        }
        // No method of that name and arity is a test failure.
        throw new AssertionError("no " + method);
    }

    private void mine() throws Exception {
        // Every test here runs as a fresh account.
        launcher.login(launcher.main(), Launcher.newAccount(""), "123456");
    }

    private View entry(int id) {
        return launcher.fragment(MineFragment.class).getView().findViewById(id);
    }

    @Test
    public void thePointsMallLogsTheUserInAndItsPageSetsTheScore() throws Exception {
        mine();
        entry(R.id.tv_credit).performClick();
        Activity mall = launcher.next();
        WebView page = mall.findViewById(R.id.wv_credit);
        String uid = RadishDataLayer.getInstance().getUserProvider().getUser().getUserId();
        // A new account's URL carries its uid and credits=0.
        assertEquals(Launcher.serve().url() + "mall/index?uid=" + uid + "&credits=0",
                shadowOf(page).getLastLoadedUrl());

        // an exchange in the mall leaves 300 points
        call(mall, "duiba_app", "localRefresh", "300");
        launcher.back();
        TextView score = (TextView) entry(R.id.tv_score_num);
        waitFor(() -> score.getText().toString().equals("300"));
    }

    @Test
    public void theMallPageAsksForTheScoreToBeRefreshed() throws Exception {
        mine();
        entry(R.id.ll_mall).performClick();
        Activity mall = launcher.next();
        assertTrue(mall instanceof BrowserActivity);
        WebView page = mall.findViewById(R.id.wv_radish);
        String token = RadishDataLayer.getInstance().getUserProvider().getUser().getAccessToken();
        waitFor(() -> (Launcher.serve().url() + "mall/index?access_token=" + token).equals(shadowOf(page).getLastLoadedUrl()));

        // Clears earlier broadcasts, so only one sent by refreshIntegral can match.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        call(mall, "JsHandler", "refreshIntegral");
        waitFor(() -> {
            for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if (JsHandler.ACTION_REFRESH_INTEGRAL.equals(sent.getAction())) return true;
            }
            return false;
        });
    }

    @Test
    public void theVipGradePageOpensTheTaskList() throws Exception {
        mine();
        entry(R.id.iv_vip_level).performClick();
        Activity grade = launcher.follow();
        // openTaskList leads to the task screen within 200 ms.
        call(grade, "jsCallAndroid", "openTaskList");
        Launcher.run(200);
        launcher.next();
        assertNotNull(launcher.fragment(TaskFragment.class));
    }

    @Test
    public void theDrawPageOpensPagesOfOtherHostsInTheBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starting from the Application context needs FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(new Intent(app, SysWebViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("webUrl", Launcher.serve().url() + "turntable/page?from=home"));
        Activity draw = launcher.follow();
        WebView page = draw.findViewById(R.id.wb_syswebview);
        // a guest's page keeps its query and gets the timestamp as one more parameter
        assertTrue(shadowOf(page).getLastLoadedUrl().matches(".*turntable/page\\?from=home&timestamp=\\d+"));
        // a link on the page's own host opens in the page, one to another host in the browser
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Launcher.serve().url() + "turntable/rules?rule=2#top");
        // For rules?rule=2#top the timestamp goes before the fragment:
        // rules?rule=2&timestamp=N#top.
        assertTrue(shadowOf(page).getLastLoadedUrl().matches(".*turntable/rules\\?rule=2&timestamp=\\d+#top"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://outside.example/a");
        // A link to another host starts an ACTION_VIEW intent and leaves the page as it was.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://outside.example/a", browser.getAction() + " " + browser.getDataString());
        // and a link to another app goes to that app
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://dl/business");
        browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " weixin://dl/business", browser.getAction() + " " + browser.getDataString());
        // and so does the bridge when the page asks it to load one
        call(draw, "jsShare", "loadUrl", "http://outside.example/b");
        Launcher.run(200);
        browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://outside.example/b", browser.getAction() + " " + browser.getDataString());
        // After the bridge's loadUrl the page is still on the rules URL.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(Launcher.serve().url() + "turntable/rules"));
    }
}
