package com.pelmevia.android.app.obvora.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.mamager.AppManager;
import com.obvora.platform.R;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test rule: starts the program from its launcher as the system does, against the API server
 * stand-in, follows the activities that it starts, and closes them after the test.
 */
public class Launcher extends ExternalResource {

    private static ApiServer sServer;

    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();

    /**
     * For @BeforeClass: the stand-in (one for all tests), named to the app that is created next.
     */
    public static ApiServer serve() {
        if (sServer == null) {
            sServer = ApiServer.start(0);
        }
        System.setProperty(RadishDataLayer.API_URL, sServer.url());
        return sServer;
    }

    /**
     * For @AfterClass: apps created later use the server that they name themselves.
     */
    public static void unserve() {
        System.clearProperty(RadishDataLayer.API_URL);
    }

    /**
     * The stand-in's latest android version (seed "versions"), changed in place by a test.
     */
    public static ObjectNode latestVersion() throws Exception {
        Field store = ApiServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(serve());
        Field seed = s.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        return (ObjectNode) ((ObjectNode) seed.get(s)).get("versions").get("android");
    }

    /**
     * A new process: the app's singletons from an earlier test's application are gone.
     */
    @Override
    protected void before() {
        AppManager.getInstance().clear();
    }

    /**
     * The activities end (and leave the event bus), topmost first.
     */
    @Override
    protected void after() {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = mStack.get(i);
            if (i == mStack.size() - 1) c.pause().stop();
            c.destroy();
        }
    }

    /**
     * Creates the manifest's content providers and launches the launcher activity.
     */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(p.authority).close();
        }
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * A first run: the launcher, then the guide's last page enters the main screen.
     */
    public RadishActivity main() throws Exception {
        Activity welcome = launch();
        waitFor(() -> shown(welcome, R.id.btn_entry).size() == 1);
        shown(welcome, R.id.btn_entry).get(0).performClick();
        return (RadishActivity) follow();
    }

    /**
     * Opens the activity that the top one started, over it; the top one stays if none was started.
     */
    public Activity follow() throws Exception {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? top() : open(next);
    }

    private Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> below = mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
        if (below != null) below.pause();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        mStack.add(Robolectric.buildActivity(cls, intent).setup());
        if (below != null) below.saveInstanceState(new Bundle()).stop();
        return top();
    }

    public Activity top() {
        return mStack.get(mStack.size() - 1).get();
    }

    /**
     * The dialog fragment of that class that the top activity shows, or null.
     */
    public <T extends DialogFragment> T dialog(Class<T> clazz) {
        return clazz.cast(((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag(clazz.getName()));
    }

    /**
     * The shown views with that id in the activity's window.
     */
    public static List<View> shown(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        shown(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void shown(View v, int id, List<View> found) {
        if (!v.isShown()) return;
        if (v.getId() == id) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shown(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper for the given time on the clock, letting background work end too.
     */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Runs the main looper until the value is there (not null, not false); fails after 10 s.
     */
    public static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 1000; i++) {
            idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(10);
        }
        assertTrue("waited 10 s in vain", false);
        return null;
    }
}
