/*
 * Checks background work of the main app under Robolectric against a local server: a WebView page
 * reloading after the network returns, red-dot flags carried by the app's content provider, and
 * tab statistics events. Network changes are simulated by broadcasting CONNECTIVITY_ACTION through
 * network, red dots are read back from the provider's RemindItem table through dot, and events are
 * read from Launcher.state.
 */
package com.pelmevia.android.app.obvora;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.pelmevia.android.app.obvora.view.community.Community2Fragment;
import com.pelmevia.android.app.obvora.view.mine.MineFragment;
import com.obvora.platform.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What runs behind the screens (M22): the network watcher, the local cache that carries the
 * server's answers to the screens, and the statistics of the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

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

    /** The system tells the app that the network changed. */
    private static void network(NetworkInfo.State state) {
        // A disconnected state gets DISCONNECTED detail and the no-connectivity extra, so the app
        // sees a complete change in either direction.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                        ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, state != NetworkInfo.State.CONNECTED));
        // idle lets the receiver run before the caller asserts.
        Launcher.idle();
    }

    @Test
    public void anOpenPageReloadsWhenTheNetworkComesBack() throws Exception {
        RadishActivity main = launcher.main();
        RadioGroup tabs = main.findViewById(R.id.rg_navigator);
        tabs.getChildAt(3).performClick();
        // Child 3 is the community tab, and its tv_zhuang13 entry opens the browser activity.
        launcher.fragment(Community2Fragment.class).getView().findViewById(R.id.tv_zhuang13).performClick();
        Activity browser = launcher.follow();
        WebView page = browser.findViewById(R.id.wv_radish);
        String url = Launcher.serve().url() + "zb/";
        waitFor(() -> url.equals(shadowOf(page).getLastLoadedUrl()));

        // Blanked before the outage, so a reload on reconnect shows as a new last loaded URL.
        page.loadUrl("about:blank");
        network(NetworkInfo.State.DISCONNECTED);
        // While offline the page is not reloaded.
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
        network(NetworkInfo.State.CONNECTED);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    /** A red dot of Mine, as the cache serves it to the screens' loaders (-1: no row). */
    private static int dot(String column) {
        // The provider's authority is the app's package name.
        Uri uri = Uri.parse("content://" + RuntimeEnvironment.getApplication().getPackageName() + "/RemindItem");
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            // moveToLast reads the newest row, and an empty table gives -1.
            return c.moveToLast() ? c.getInt(c.getColumnIndex(column)) : -1;
        }
    }

    @Test
    public void theCacheCarriesTheRedDotsUntilTheMallIsOpened() throws Exception {
        RadishActivity main = launcher.main();
        // seed: the mall and the draw have news for a user
        launcher.login(main, Launcher.newAccount(""), "123456");
        waitFor(() -> dot("myMall") == 1 && dot("myDraw") == 1);
        // The coupon dot stays 0, so only the seeded dots are set.
        assertEquals(0, dot("myCashCoupon"));

        launcher.fragment(MineFragment.class).getView().findViewById(R.id.ll_mall).performClick();
        // Opening and leaving the mall clears its dot, while the draw dot is left at 1.
        launcher.next();
        launcher.back();
        waitFor(() -> dot("myMall") == 0);
        assertEquals(1, dot("myDraw"));
    }

    @Test
    public void enteringAndLeavingATabIsCounted() throws Exception {
        RadishActivity main = launcher.main();
        List<Map<String, String>> events = Launcher.state("events");
        // Only events added after this count are inspected, so events from earlier tests are
        // ignored.
        int before = events.size();
        RadioGroup tabs = main.findViewById(R.id.rg_navigator);
        tabs.getChildAt(4).performClick();
        tabs.getChildAt(0).performClick();
        // Gives the statistics 500 ms to be recorded.
        Launcher.run(500);

        List<String> counted = new ArrayList<>();
        // Locked on the list, since events may be appended from another thread while it is read.
        synchronized (events) {
            for (Map<String, String> e : events.subList(before, events.size())) {
                counted.add(e.get("type") + " " + e.get("operate"));
            }
        }
        // Leaving tab 4 for tab 0 must log menu_usercenter with operate 0 and with operate 1, one
        // for entering the tab and one for leaving it.
        assertTrue(counted.toString(), counted.contains("menu_usercenter 0"));
        assertTrue(counted.toString(), counted.contains("menu_usercenter 1"));
    }
}
