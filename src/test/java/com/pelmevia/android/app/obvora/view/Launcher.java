package com.pelmevia.android.app.obvora.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.tools.AuthCode;
import com.pelmevia.android.app.obvora.mamager.AppManager;
import com.pelmevia.android.app.obvora.view.common.dialog.VipNotifyDialogFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.obvora.platform.R;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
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
     * A field of the stand-in's in-memory state (stubserver.Store: "seed", "events"...), changed
     * in place by a test.
     */
    @SuppressWarnings("unchecked")
    public static <T> T state(String field) throws Exception {
        Field store = ApiServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(serve());
        Field f = s.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(s);
    }

    /**
     * Registers a new account on the stand-in, as a phone does, with the password "123456" and
     * an inviter's code (or ""); returns its mobile. Tests that change an account take a new one,
     * as all tests share the stand-in.
     */
    public static String newAccount(String inviteCode) throws Exception {
        for (int i = 0; ; i++) {
            String mobile = String.format("1370%07d", (System.nanoTime() / 1000 + i) % 10000000);
            post("verifycode/send_mobile_verify_code", "mobile=" + mobile + "&type=1");
            String code = serve().lastCode(mobile);
            if (code != null && post("user/register", "mobile=" + mobile + "&password="
                    + URLEncoder.encode(AuthCode.encode("123456"), "UTF-8") + "&verify_code=" + code
                    + "&invite_code=" + inviteCode).contains("\"status\":1")) {
                return mobile;
            }
        }
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(serve().url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /**
     * Logs in through the Mine tab's login dialog, as a user does (the app then shows Home), and
     * goes back to the Mine tab.
     */
    public void login(RadishActivity main, String mobile, String password) throws Exception {
        RadioGroup tabs = main.findViewById(R.id.rg_navigator);
        tabs.getChildAt(4).performClick();
        main.mAdapter.getItem(4).getView().findViewById(R.id.civ_avatar).performClick();
        loginOnDialog(mobile, password);
        waitFor(() -> dialog(LoginDialogFragment.class) == null
                && RadishDataLayer.getInstance().getUserProvider().hasLogin());
        tabs.getChildAt(4).performClick();
        idle();
    }

    /**
     * Logs in on the login dialog that the top activity shows, as a user does.
     */
    public void loginOnDialog(String mobile, String password) throws Exception {
        Dialog login = waitFor(() -> dialog(LoginDialogFragment.class)).getDialog();
        ((EditText) login.findViewById(R.id.loginaccount)).setText(mobile);
        ((EditText) login.findViewById(R.id.loginpassword)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    /**
     * The top activity ends (by back, unless it finished itself) and the one below comes back.
     */
    public Activity back() {
        ActivityController<? extends Activity> top = mStack.remove(mStack.size() - 1);
        if (!top.get().isFinishing()) top.get().onBackPressed();
        top.pause().stop().destroy();
        mStack.get(mStack.size() - 1).restart().resume();
        idle();
        return top();
    }

    /**
     * The resumed fragment of that class in the top activity, or null.
     */
    public <T extends Fragment> T fragment(Class<T> clazz) {
        for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (clazz.isInstance(f) && f.isResumed()) return clazz.cast(f);
        }
        return null;
    }

    /**
     * The object a WebView of the activity offers its pages under that name, as its page's
     * script calls it.
     */
    public static Object bridge(Activity activity, String name) {
        for (View v : all(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof WebView && shadowOf((WebView) v).getJavascriptInterface(name) != null) {
                return shadowOf((WebView) v).getJavascriptInterface(name);
            }
        }
        return null;
    }

    /**
     * The view and all the views in its tree, added to found.
     */
    public static List<View> all(View v, List<View> found) {
        found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    /**
     * A new process: the app's singletons from an earlier test's application are gone, and the
     * manifest's content providers start before the app's data layer reads its database, as the
     * system starts them (the database an earlier test left open holds its logged-in user).
     */
    @Override
    protected void before() throws Exception {
        AppManager.getInstance().clear();
        VipNotifyDialogFragment.CREATED = false;
        // ButterKnife takes no click until the clicked view runs its post, which a view that an
        // earlier test left detached never does.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // FileProvider keeps the folders of its authority, an earlier test's.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(p.authority).close();
        }
        RadishDataLayer.init(app);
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
     * Launches the launcher activity.
     */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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

    /**
     * Waits until the top activity starts another (an answer from the network may start it) and
     * opens it over it.
     */
    public Activity next() throws Exception {
        Activity top = top();
        return waitFor(() -> {
            Activity next = follow();
            return next != top ? next : null;
        });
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
     * The top activity is recreated, as the system does on a rotation; returns the new instance.
     */
    public Activity recreate() {
        mStack.get(mStack.size() - 1).recreate();
        idle();
        return top();
    }

    /**
     * The dialog fragment of that class that the top activity shows, or null.
     */
    public <T extends DialogFragment> T dialog(Class<T> clazz) {
        return clazz.cast(((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag(clazz.getName()));
    }

    /**
     * The first view of that class in the view's tree, or null.
     */
    public static <T extends View> T find(View v, Class<T> clazz) {
        for (View found : all(v, new ArrayList<>())) {
            if (clazz.isInstance(found)) return clazz.cast(found);
        }
        return null;
    }

    /**
     * The text of the TextView with that id in the view.
     */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The text of the TextView with that id in the activity.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every text in the rows of a list, each row scrolled onto the screen in turn.
     */
    public static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int n = 0; n < list.getAdapter().getItemCount(); n++) {
            for (View v : all(row(list, n), new ArrayList<>())) {
                if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /**
     * The text of each row of a list (RecyclerView or AdapterView): of the row's child view n, or
     * of the row itself for -1.
     */
    public static List<String> childTexts(View list, int child) {
        List<String> texts = new ArrayList<>();
        for (int n = 0; n < count(list); n++) {
            View row = row(list, n);
            texts.add(((TextView) (child < 0 ? row : ((ViewGroup) row).getChildAt(child))).getText().toString());
        }
        return texts;
    }

    /**
     * A finger drags the list to its last row and lets go.
     */
    public static void dragToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        for (int state : new int[] {RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_IDLE}) {
            ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, state));
        }
        idle();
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

    /**
     * The texts of the shown views with that id in the rows of a list (RecyclerView or
     * AdapterView), each row scrolled onto the screen in turn.
     */
    public static List<String> column(View list, int id) {
        List<String> texts = new ArrayList<>();
        for (int n = 0; n < count(list); n++) {
            View row = row(list, n), v = row == null ? null : row.findViewById(id);
            if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /**
     * Taps the first row of a list that shows the text, scrolled onto the screen, as a finger does.
     */
    public static void tapRow(View list, String text) {
        View row = row(list, text);
        if (list instanceof AdapterView && !row.hasOnClickListeners()) {
            AdapterView<?> a = (AdapterView<?>) list;
            int n = a.getPositionForView(row);
            a.performItemClick(row, n, a.getItemIdAtPosition(n));
        } else {
            row.performClick();
        }
        idle();
    }

    /**
     * The first row of a list that shows the text (spaces around it aside), scrolled onto the screen.
     */
    public static View row(View list, String text) {
        for (int n = 0; n < count(list); n++) {
            View row = row(list, n);
            for (View v : all(row, new ArrayList<>())) {
                if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().trim().equals(text)) return row;
            }
        }
        assertTrue("no row shows " + text, false);
        return null;
    }

    private static int count(View list) {
        if (list instanceof RecyclerView) return ((RecyclerView) list).getAdapter().getItemCount();
        return ((AdapterView<?>) list).getCount();
    }

    /**
     * Row n of a list (RecyclerView or AdapterView), scrolled onto the screen.
     */
    public static View row(View list, int n) {
        for (int i = 0; ; i++) {
            View row;
            if (list instanceof RecyclerView) {
                ((RecyclerView) list).scrollToPosition(n);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                RecyclerView.ViewHolder h = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
                row = h == null ? null : h.itemView;
            } else {
                AdapterView<?> a = (AdapterView<?>) list;
                a.setSelection(n);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                row = a.getChildAt(n - a.getFirstVisiblePosition());
            }
            if (row != null || i == 10) return row;
        }
    }

    /**
     * Runs the services that the program started, as the system does: each is created and started;
     * an intent that names only an action goes to the service whose intent filter in the manifest takes it.
     */
    public static void runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
            Class<? extends Service> cls = Class.forName(name).asSubclass(Service.class);
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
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
