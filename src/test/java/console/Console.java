// The console: the host's part of a device for the programs in this tree. It starts a program under
// Robolectric (its host), hands it the user's commands like a device, one a line from standard input
// or from the file given as first argument, and prints what the screen shows. It is no test.
package console;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.umeng.message.PushMessage;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Works on both sides of Robolectric's sandbox: main reads commands outside it, and each program
 * start runs Session through JUnitCore, giving the program a fresh sandbox and Application. The
 * sandbox loads its own copy of these classes, so the sides pass lines through system properties:
 * console.line carries the start line in, and console.next carries back a start that needs a new
 * session.
 */
public class Console {

    /**
     * Printed by help in both loops, and by main when the first argument starts with a dash.
     */
    static final String HELP = "console [file]: reads commands from the file, or standard input, one a line\n"
            + "  start main | start platform   create the program's Application, launch its launcher activity\n"
            + "  start <activity class> [-d <uri>] [--ei key n] [key=value ...]   start an activity (data\n"
            + "                                uri, int and string extras; targetClazz=<fragment class>\n"
            + "                                for ContainerActivity; com.obvora.* in the platform's app)\n"
            + "  show                          activity, fragments, dialogs, then each visible view of\n"
            + "                                each window: pop-up windows and dialogs first\n"
            + "  tap <id name> [n]             click the n-th visible view with that id (default 0), on\n"
            + "                                screen first; one that takes no clicks gets a touch\n"
            + "  longtap <id name> [n]         long-click it\n"
            + "  type <id name> <text>         set the text of a text field (replaces what it held)\n"
            + "                                (tap, longtap, type: \"text\" in quotes in place of the id\n"
            + "                                names the view that shows that text or hint)\n"
            + "  row <list id name> <n>        click row n of a ListView/AdapterView or RecyclerView\n"
            + "  longrow <list id name> <n>    long-press row n (a context menu shows as a dialog: show\n"
            + "                                lists its items, row or tap picks one)\n"
            + "  swipe <id name> up|down       drag a finger over the view: down pulls to refresh, up\n"
            + "                                scrolls on (load more)\n"
            + "  pick <image file>             answer the pending gallery or camera request with the file\n"
            + "  push <type> <item id|url> [title] [key=value ...]   the push service delivers a message\n"
            + "                                to the program, with those extras (type 11: post_id=...\n"
            + "                                from_user_id=... from_nickname=...)\n"
            + "  js <interface> <method> [args]   call a method of a JavaScript interface of the shown\n"
            + "                                WebView as its page's script does, print what it returns;\n"
            + "                                on a Cordova page also js <plugin> <action> [json array]\n"
            + "                                (its results are printed as they come)\n"
            + "  back                          press the back key on the top pop-up, dialog or activity\n"
            + "  wait [ms]                     let background work finish, run the main looper (1000)\n"
            + "  toast | web | shot <file.png> the last toast, the last URL of each WebView, a picture\n"
            + "  quit                          (also the end of the input); # starts a comment\n"
            + "Services that the program starts run as the system runs them.\n"
            + "The system property obvora.api.url points the app at its API server (obvora.platform.url\n"
            + "the platform app); unset, the console starts the stand-in stubserver.ApiServer in-process.\n";

    /** name, Application class, launcher activity. */
    static final String[][] PROGRAMS = {
            {"main", "com.pelmevia.android.app.obvora.RadishApplication",
                    "com.pelmevia.android.app.obvora.view.welcome.WelcomeActivity"},
            {"platform", "com.obvora.platform.ObvoRa", "com.obvora.platform.activity.HallActivity"}};

    /** The Application class of the next session (read by Runner, outside the sandbox). */
    static Class<?> application;

    public static void main(String[] args) throws Exception {
        // Any first argument starting with a dash, such as -h, only prints the help.
        if (args.length > 0 && args[0].startsWith("-")) {
            System.out.print(HELP);
            return;
        }
        // A file argument becomes standard input, so readLine serves the file's lines to both
        // loops.
        if (args.length > 0) System.setIn(new FileInputStream(args[0]));
        // Echo is on when commands come from a file or when no console is attached, so the output
        // shows each command beside what it caused; at a terminal the typed line is already
        // visible.
        System.setProperty("console.echo", String.valueOf(args.length > 0 || System.console() == null));
        // Standard output is rewrapped as UTF-8 with autoflush, so text in any script prints
        // intact and appears line by line while a session runs.
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        // Set only when absent, so a value given with -D on the command line wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // With no API URL given, the servers are started by reflection, so the console still
        // builds without their classes; each address property is filled only if still unset, so -D
        // values take precedence.
        if (System.getProperty("obvora.api.url") == null) {
            try {
                Object server = Class.forName("stubserver.ApiServer").getMethod("start", int.class).invoke(null, 0);
                System.setProperty("obvora.api.url", (String) server.getClass().getMethod("url").invoke(server));
                // The platform app's hosts (GameRequest.resolve) point at the same stand-in.
                if (System.getProperty("obvora.platform.url") == null) {
                    System.setProperty("obvora.platform.url", System.getProperty("obvora.api.url"));
                }
                // The platform's IM socket (LbbcManager) goes to the IM server stand-in on the same accounts.
                if (System.getProperty("obvora.lbbc.address") == null) {
                    // The IM server gets the API server object as its first argument and is
                    // started only when no IM address was given.
                    Object im = Class.forName("stubserver.ImServer").getMethod("start", server.getClass(), int.class).invoke(null, server, 0);
                    System.setProperty("obvora.lbbc.address", (String) im.getClass().getMethod("address").invoke(im));
                }
                // The room socket (HallManager) goes to the hall server stand-in, whose follow call the API stand-in hands on.
                if (System.getProperty("obvora.hall.address") == null) {
                    Object hall = Class.forName("stubserver.HallServer").getMethod("start", int.class).invoke(null, 0);
                    System.setProperty("obvora.hall.address", (String) hall.getClass().getMethod("address").invoke(hall));
                }
            } catch (ClassNotFoundException e) {
                // Only ClassNotFoundException is caught here; the address properties then stay
                // unset.
                System.out.println("(the API server stand-in stubserver.ApiServer is not in the build)");
            }
        }
        // Each optional address is listed only when its property is set.
        System.out.println("API server: " + System.getProperty("obvora.api.url")
                + (System.getProperty("obvora.platform.url") != null ? ", platform: " + System.getProperty("obvora.platform.url") : "")
                + (System.getProperty("obvora.lbbc.address") != null ? ", IM: " + System.getProperty("obvora.lbbc.address") : "")
                + (System.getProperty("obvora.hall.address") != null ? ", hall: " + System.getProperty("obvora.hall.address") : ""));
        // line holds the next command; after a session it comes from console.next instead of being
        // read.
        String line = readLine();
        boolean echoed = false;
        while (line != null) {
            // A plain whitespace split is enough here, since outside a session only the first two
            // words matter.
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                line = readLine();
                continue;
            }
            // A line handed back by a session was already echoed inside it, so echoed skips it
            // once.
            if (!echoed) echo(line);
            echoed = false;
            if (w[0].equals("quit") || w[0].equals("exit")) break;
            if (w[0].equals("help")) {
                System.out.print(HELP);
            } else if (!w[0].equals("start") || w.length < 2) {
                System.out.println("nothing is running: start main | start platform | start <activity class>");
            } else if ((application = applicationFor(w[1])) != null) {
                // The start line reaches Session through a system property, which both sides of
                // the sandbox see.
                System.setProperty("console.line", line);
                // Cleared so that a session ending by quit or at end of input leaves null, which
                // ends this loop.
                System.clearProperty("console.next");
                // Blocks until the session ends; Runner reads application, set just above, to pick
                // the session's Application.
                Result result = new JUnitCore().run(Session.class);
                for (Failure f : result.getFailures()) {
                    // A failure means Session.run threw outside its per-command catch; the loop
                    // goes on regardless.
                    System.out.println("! the session ended: " + f.getException());
                    f.getException().printStackTrace();
                }
                // Either a start line the session could not run, for a new session to run, or null
                // after quit or end of input.
                line = System.getProperty("console.next");
                echoed = true;
                continue;
            }
            line = readLine();
        }
        // Exits the JVM outright, which also ends any threads the servers or sessions left
        // running.
        System.exit(0);
    }

    static String[] program(String name) {
        // Returns the PROGRAMS row itself, so callers may compare it to PROGRAMS[0] by identity.
        for (String[] p : PROGRAMS) if (p[0].equals(name)) return p;
        return null;
    }

    /** The Application class for "start what" (an activity runs in its program's: com.obvora.* in the platform's). */
    static Class<?> applicationFor(String what) {
        String[] p = program(what);
        // For a program name, its own Application; for an activity class, the platform's when the
        // class lies under the platform's package prefix, else the main program's.
        String name = p != null ? p[1] : PROGRAMS[what.startsWith("com.obvora.") ? 1 : 0][1];
        try {
            // initialize false loads the class without running its static initializers outside the
            // sandbox.
            return Class.forName(name, false, Console.class.getClassLoader());
        } catch (Throwable e) {
            // A named program that is missing cannot start: null makes the caller skip the line.
            if (p != null) {
                System.out.println("the " + what + " program is not in the build: " + name + " is not on the class path");
                return null;
            }
            System.out.println("(" + name + " is not in the build: android.app.Application stands in)");
            // An activity can still run with the plain Application when its program's class is
            // absent.
            return Application.class;
        }
    }

    /** Reads one line from System.in, unbuffered, so both sides of the sandbox can read on. */
    static String readLine() throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = System.in.read()) != -1 && c != '\n') b.write(c);
        // null only when input ended before any byte, so a last line without a newline is still
        // returned.
        if (c == -1 && b.size() == 0) return null;
        // Decoding the whole line at once keeps multi-byte UTF-8 characters intact; dropping
        // carriage returns lets CRLF files work.
        return new String(b.toByteArray(), StandardCharsets.UTF_8).replace("\r", "");
    }

    /** The words of a command line; a word in quotes ("a b") may hold spaces and keeps its quotes. */
    static String[] words(String line) {
        List<String> words = new ArrayList<>();
        // A quoted run is tried first, so tap "Sign in" 1 gives three words: tap, "Sign in" and 1;
        // a quote with no partner just starts a plain word.
        Matcher m = Pattern.compile("\"[^\"]*\"|\\S+").matcher(line);
        while (m.find()) words.add(m.group());
        // An empty or blank line gives one empty word, so w[0] always exists to test.
        return words.isEmpty() ? new String[] {""} : words.toArray(new String[0]);
    }

    /** What the line holds after its word k. */
    static String rest(String line, String[] w, int k) {
        int at = 0;
        // Finds words 0 to k in turn, each search starting where the last word ended: for type
        // name  hello   world with k 1 the result is hello   world, with spacing and quotes kept.
        for (int i = 0; i <= k && i < w.length; i++) at = line.indexOf(w[i], at) + w[i].length();
        return line.substring(at).trim();
    }

    static boolean quoted(String word) {
        // A lone quote character is not a quoted word.
        return word.length() > 1 && word.startsWith("\"") && word.endsWith("\"");
    }

    static void echo(String line) {
        // Boolean.getBoolean reads the console.echo system property that main sets.
        if (Boolean.getBoolean("console.echo")) System.out.println("> " + line.trim());
    }

    /** Names the session's Application class through Robolectric's configuration. */
    public static class Runner extends RobolectricTestRunner {
        @SuppressWarnings("unchecked")
        public Runner(Class<?> c) throws InitializationError {
            // Each JUnitCore run builds a new Runner whose global configuration names the
            // Application class that main stored in application just before.
            super(c, defaultInjector().bind(GlobalConfigProvider.class, (GlobalConfigProvider) () ->
                    new Config.Builder().setApplication((Class<? extends Application>) application).build()).build());
        }
    }

    /** One run of a program: its Application lives as long as this runs. */
    @RunWith(Runner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        /**
         * Open activities, bottom to top; launch pushes new ones and settle removes finished ones.
         */
        final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        /**
         * Kept index for index with stack: the request code each activity was started with, -1
         * when no result is wanted.
         */
        final List<Integer> requestCodes = new ArrayList<>();
        /**
         * Running services by class name; a further start of the same service reuses its
         * controller.
         */
        final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        /**
         * The last start id given to each service, counted from 1, to match the id a stopSelf
         * names.
         */
        final Map<String, Integer> startIds = new HashMap<>();
        /**
         * The activity last announced as on top, so settle prints a line only when the top
         * changes.
         */
        Activity shown;
        /**
         * Set by the first start command; after it, a program start ends the session so the
         * program starts fresh.
         */
        boolean started;
        /** A request to an app outside the program (gallery, camera) that awaits its answer. */
        Intent pending;
        /**
         * The request code of pending and the activity that asked, which gets pick's answer.
         */
        int pendingCode;
        Activity pendingFrom;
        /** The thread that the pages' calls to their bridges run on, and the count of plugin calls (their callback ids). */
        Handler javaBridge;
        int callbacks;

        @Test
        public void run() throws Exception {
            // The first line is the start line that main already echoed, hence first.
            String line = System.getProperty("console.line");
            boolean first = true;
            // The device has a camera app (outside the program; "pick" answers for it).
            ResolveInfo camera = new ResolveInfo();
            camera.activityInfo = new ActivityInfo();
            camera.activityInfo.packageName = "com.android.camera";
            camera.activityInfo.name = "com.android.camera.Camera";
            // With this entry a camera intent resolves to a package other than the program's, so
            // launch holds it as pending for pick.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
            while (line != null) {
                String[] w = words(line);
                if (!first) echo(line);
                first = false;
                // quit returns without setting console.next, so main stops too.
                if (w[0].equals("quit") || w[0].equals("exit")) return;
                if (!w[0].isEmpty() && !w[0].startsWith("#")) {
                    try {
                        // false only when a program start needs a new session; its line is then in
                        // console.next.
                        if (!command(w, line)) return;
                        // Runs after each command, so the looper, activity starts and finishes,
                        // and services settle before the next line.
                        settle();
                    } catch (Throwable t) {
                        // An error in one command is printed and the session reads on.
                        System.out.println("! " + t);
                        t.printStackTrace();
                    }
                }
                line = readLine();
            }
        }

        boolean command(String[] w, String line) throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            switch (w[0]) {
                case "start":
                    // program is null for an activity class, and for start with no target, whose
                    // empty name matches no row.
                    String[] program = program(w.length > 1 ? w[1] : "");
                    if (program != null) {
                        // A missing program class was already reported by applicationFor; break
                        // skips marking the session started.
                        if (applicationFor(program[0]) == null) break;
                        // A session hosts one program start under one Application: a second
                        // program start, or one whose Application differs from the sandbox's,
                        // hands its line back to main. Example: start platform in a session of
                        // main ends it, and main runs the line again in a new session.
                        if (started || !app.getClass().getName().equals(program[1])) {
                            System.setProperty("console.next", line);
                            return false;
                        }
                        // The system creates the program's content providers when it starts the program.
                        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                            app.getContentResolver().acquireContentProviderClient(p.authority);
                        }
                        // The main program starts from its package's launch intent; otherwise, or
                        // when there is none, an explicit MAIN/LAUNCHER intent names the launcher
                        // class.
                        Intent i = program == PROGRAMS[0] ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) : null;
                        launch(i != null ? i : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                                .setClassName(app, program[2]), -1);
                    } else if (w.length > 1) {
                        Intent i = new Intent().setClassName(app, w[1]);
                        for (int k = 2; k < w.length; k++) {
                            int eq = w[k].indexOf('=');
                            // Each option takes its value words by advancing k, so they are not
                            // read again as options.
                            if (w[k].equals("-d") && k + 1 < w.length) i.setData(Uri.parse(w[++k]));
                            else if (w[k].equals("--ei") && k + 2 < w.length) i.putExtra(w[++k], Integer.parseInt(w[++k]));
                            else if (w[k].startsWith("targetClazz=")) i.putExtra("targetClazz", Class.forName(w[k].substring(eq + 1)));
                            else if (eq > 0) i.putExtra(w[k].substring(0, eq), w[k].substring(eq + 1));
                        }
                        // -1: started without a request code, so no result goes back.
                        launch(i, -1);
                    }
                    // An activity start counts too, so a later program start runs in a new
                    // session.
                    started = true;
                    break;
                case "show":
                    show();
                    break;
                case "tap":
                case "longtap":
                    // nth is on: a third word is the index among the matches, on-screen ones
                    // first.
                    View v = find(w, true);
                    if (v == null) break;
                    // A disabled view is reported, not clicked; a tap on a view that neither is
                    // clickable nor has a click listener goes in as a touch, so a parent or touch
                    // handler can react as on a device.
                    if (!v.isEnabled()) System.out.println(name(w[1]) + " is disabled");
                    else if (w[0].equals("tap") && !v.isClickable() && !v.hasOnClickListeners()) touch(v);
                    else if (w[0].equals("tap")) v.performClick();
                    else v.performLongClick();
                    break;
                case "type":
                    // nth is off, since the words after the id are the text.
                    View t = find(w, false);
                    if (t instanceof TextView) {
                        // Focus comes first, as a tap into the field would give it, then the text
                        // after the id word replaces the content, spacing and quotes kept.
                        t.requestFocus();
                        ((TextView) t).setText(rest(line, w, 1));
                    } else if (t != null) System.out.println(name(w[1]) + " is no text field");
                    break;
                case "row":
                case "longrow":
                    // Without a number, row 0 is clicked.
                    row(find(w, false), w.length > 2 ? Integer.parseInt(w[2]) : 0, w[0].equals("longrow"));
                    break;
                case "back":
                    // The key goes to the topmost window, a pop-up or dialog first, as on a device.
                    List<Dialog> shown = dialogs();
                    // Both lists are taken once before the two events, so down and up go to the
                    // same window even if the down closes it.
                    List<View> windows = windows();
                    for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                        KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                        // A pop-up on top gets the key first, else the dialog shown last, else the
                        // top activity.
                        if (!windows.isEmpty() && kind(windows.get(0)).equals("pop-up")) windows.get(0).dispatchKeyEvent(key);
                        else if (!shown.isEmpty()) shown.get(shown.size() - 1).dispatchKeyEvent(key);
                        else if (top() != null) top().dispatchKeyEvent(key);
                    }
                    break;
                case "wait":
                    // Defaults to 1000 ms of real time, spent in 20 ms rounds.
                    long ms = w.length > 1 ? Long.parseLong(w[1]) : 1000, end = System.currentTimeMillis() + ms;
                    while (System.currentTimeMillis() < end) {
                        Thread.sleep(20);
                        // The real sleep lets background threads progress; idleFor moves the main
                        // looper's clock 20 ms so delayed posts come due, and settle follows what
                        // they started.
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                        settle();
                    }
                    break;
                case "toast":
                    Toast toast = ShadowToast.getLatestToast();
                    String text = ShadowToast.getTextOfLatestToast();
                    // A toast with a custom view has no text of its own; the texts of its shown
                    // text views, joined by |, are printed instead.
                    if (text == null && toast != null && toast.getView() != null) text = texts(toast.getView());
                    System.out.println(toast == null ? "no toast" : "toast: " + text);
                    break;
                case "web":
                    int webs = 0;
                    for (View root : windows()) {
                        // false: views that are not shown count too, so hidden WebViews are listed
                        // as well.
                        for (View x : views(root, false)) {
                            if (!(x instanceof WebView)) continue;
                            // The URL is the one Robolectric's shadow recorded as last loaded.
                            System.out.println("WebView " + id(x) + " " + shadowOf((WebView) x).getLastLoadedUrl());
                            webs++;
                        }
                    }
                    if (webs == 0) System.out.println("no WebView");
                    break;
                case "shot":
                    // Written to shot.png in the working directory when no file is named.
                    shot(w.length > 1 ? w[1] : "shot.png");
                    break;
                case "swipe":
                    View s = find(w, false);
                    // Only the word down pulls; up or any other word scrolls on.
                    if (s != null) swipe(s, w.length > 2 && w[2].equals("down"));
                    break;
                case "pick":
                    // Needs an existing file and a request held by launch; the path is made
                    // absolute before it goes into a uri.
                    if (w.length < 2 || !new File(w[1]).isFile()) System.out.println("pick needs an image file");
                    else if (pending == null) System.out.println("no request to the gallery or camera is pending");
                    else pick(new File(w[1]).getAbsoluteFile());
                    break;
                case "push":
                    if (w.length < 3) {
                        System.out.println("push needs a type and an item id (or url)");
                        break;
                    }
                    PushMessage message = new PushMessage();
                    message.title = "";
                    message.extra.put("type", w[1]);
                    // Example: push 11 55 New reply post_id=9 gives extras type 11, item_id 55 and
                    // post_id 9 with the title New reply; a second word holding :// goes in as url
                    // instead.
                    message.extra.put(w[2].contains("://") ? "url" : "item_id", w[2]);
                    // the words after: the title, and key=value extras (a chat's post_id, from_user_id...)
                    for (int k = 3; k < w.length; k++) {
                        // Only the first = splits, so a value may itself hold =.
                        if (w[k].contains("=")) message.extra.put(w[k].substring(0, w[k].indexOf('=')), w[k].substring(w[k].indexOf('=') + 1));
                        else message.title = (message.title + " " + w[k]).trim();
                    }
                    if (!PushAgent.getInstance(app).deliver(message)) System.out.println("the program takes no push messages");
                    break;
                case "js":
                    if (w.length < 3) System.out.println("js needs an interface and a method");
                    else js(w, line);
                    break;
                case "help":
                    System.out.print(HELP);
                    break;
                default:
                    System.out.println("unknown command " + w[0] + " (help lists them)");
            }
            return true;
        }

        Activity top() {
            // null once every activity has been removed.
            return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        }

        void launch(Intent intent, int requestCode) throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // An implicit intent is resolved first; an explicit one goes straight to its class.
            if (intent.getComponent() == null) {
                ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
                // No match, or a match in another package such as the camera, is not started here.
                if (r == null || !r.activityInfo.packageName.equals(app.getPackageName())) {
                    System.out.println("(started outside the program: " + intent + ")");
                    // Only a start for a result is kept, one at a time: a later one replaces it,
                    // and pendingFrom records whom to answer.
                    if (requestCode >= 0) {
                        pending = intent;
                        pendingCode = requestCode;
                        pendingFrom = top();
                    }
                    return;
                }
                // From here on the intent names the resolved class, so the launch-mode lookup
                // below finds it.
                intent.setClassName(r.activityInfo.packageName, r.activityInfo.name);
            }
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // A singleTask activity already in the stack is reused: those over it are finished,
            // left for settle to close, and it gets the intent through newIntent.
            if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                // a singleTask activity that runs: those over it end, and it gets the intent
                for (int k = 0; k < stack.size(); k++) {
                    if (stack.get(k).get().getClass() == cls) {
                        for (int i = k + 1; i < stack.size(); i++) stack.get(i).get().finish();
                        stack.get(k).newIntent(intent);
                        return;
                    }
                }
            }
            // Device order: the one below pauses, setup creates, starts and resumes the new one,
            // then the one below saves its state and stops.
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null) below.pause();
            stack.add(Robolectric.buildActivity(cls, intent));
            // Pushed together with the controller so the two lists stay index for index.
            requestCodes.add(requestCode);
            stack.get(stack.size() - 1).setup();
            if (below != null) below.saveInstanceState(new Bundle()).stop();
        }

        /** Runs the main looper, follows started activities and closes finished ones until all is still. */
        void settle() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Each round makes at most one kind of change, and the loop repeats until a round
            // changes nothing.
            for (boolean moved = true; moved; ) {
                shadowOf(Looper.getMainLooper()).idle();
                moved = services();
                // Activity starts the program made are recorded by the shadow, not performed; each
                // is launched here with its request code.
                ShadowActivity.IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
                if (next != null) {
                    launch(next.intent, next.requestCode);
                    moved = true;
                    // Back to the top, so the new activity's own posts run before anything else is
                    // checked.
                    continue;
                }
                // Scans top down and handles at most one finished activity per round.
                for (int k = stack.size() - 1; k >= 0 && !moved; k--) {
                    Activity a = stack.get(k).get();
                    if (!a.isFinishing()) continue;
                    ActivityController<? extends Activity> c = stack.remove(k);
                    int code = requestCodes.remove(k);
                    // The finished one was the top: it pauses, its result goes to the new top if
                    // it was started with a code, that activity restarts and resumes, and only
                    // then does the finished one stop. Example: stack A, B with B started for code
                    // 5; B finishes, A gets onActivityResult with 5 and B's result, A resumes, B
                    // stops and is destroyed. A finished activity under the top is only destroyed.
                    if (k == stack.size()) {
                        c.pause();
                        if (!stack.isEmpty()) {
                            if (code >= 0) {
                                shadowOf(top()).callOnActivityResult(code, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                            }
                            stack.get(k - 1).restart().resume();
                        }
                        c.stop();
                    }
                    c.destroy();
                    moved = true;
                }
            }
            frame();
            // Printed only when the top changes, including when the last activity finishes.
            if (top() != shown) {
                shown = top();
                System.out.println(shown == null ? "(the program's last activity finished)" : "activity: " + shown.getClass().getName());
            }
        }

        /** Creates and starts the services that the program started, ends those that stopped; true if any did. */
        boolean services() throws Exception {
            boolean moved = false;
            Intent intent;
            // Drains every service start recorded since the last round.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                // an intent that names only an action goes to the service whose intent filter takes it
                String name = intent.getComponent() != null ? intent.getComponent().getClassName() : RuntimeEnvironment
                        .getApplication().getPackageManager().resolveService(intent, 0).serviceInfo.name;
                // The first start of a service creates it; later starts reuse the same instance.
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
                    startIds.put(name, 0);
                    System.out.println("service: " + name + " started");
                }
                // Each start gets the next id: two starts give ids 1 and 2.
                startIds.put(name, startIds.get(name) + 1);
                services.get(name).withIntent(intent).startCommand(0, startIds.get(name));
                moved = true;
            }
            // Iterates a copy of the names, since stopped services are removed from the map inside
            // the loop.
            for (String name : new ArrayList<>(services.keySet())) {
                ShadowService s = shadowOf(services.get(name).get());
                // A stop without an id (0) ends the service; a stop with an id ends it only if
                // that id is the last one given, so after starts 1 and 2 a stop with id 1 leaves
                // it running.
                if (s.isStoppedBySelf() && (s.getStopSelfId() == 0 || s.getStopSelfId() == startIds.get(name))) {
                    services.remove(name).destroy();
                    System.out.println("service: " + name + " stopped");
                    moved = true;
                }
            }
            return moved;
        }

        /** Answers the pending gallery or camera request with the file, as the picker or camera app would. */
        void pick(File file) throws Exception {
            // A chooser carries the real request in EXTRA_INTENT; the answer is built for that
            // inner request.
            Intent request = pending.hasExtra(Intent.EXTRA_INTENT) ? (Intent) pending.getParcelableExtra(Intent.EXTRA_INTENT) : pending;
            Intent result = null;
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // A camera request with an output uri gets the image written there and a null result
            // intent; any other request gets the file's uri as its result data.
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction()) && output != null) {
                try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                    out.write(Files.readAllBytes(file.toPath()));
                }
            } else {
                result = new Intent().setData(Uri.fromFile(file));
            }
            // The answer goes with RESULT_OK to the activity that asked, even if others now lie
            // over it.
            Activity from = pendingFrom;
            pending = null;
            shadowOf(from).callOnActivityResult(pendingCode, Activity.RESULT_OK, result);
        }

        /** The dialogs that show over the top activity. */
        List<Dialog> dialogs() {
            List<Dialog> list = new ArrayList<>();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Unwraps context wrappers until an Activity, or the end of the chain, to learn
                // which activity owns the dialog.
                Context c = d.getContext();
                while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
                // A dialog shown again (a dialog fragment's, on each start) counts once, where it was shown last.
                list.remove(d);
                // Kept only if still showing, with a window, and either over the top activity or
                // tied to no activity at all.
                if (d.isShowing() && d.getWindow() != null && (c == top() || !(c instanceof Activity))) list.add(d);
            }
            return list;
        }

        /** The top windows, topmost first: pop-up windows, showing dialogs, then the top activity. */
        List<View> windows() {
            List<View> list = new ArrayList<>();
            // Each dialog goes to the front, so the one shown last comes first: dialogs d1 then d2
            // give d2, d1, then the activity.
            for (Dialog d : dialogs()) list.add(0, d.getWindow().getDecorView());
            if (top() != null) list.add(top().getWindow().getDecorView());
            // A pop-up window (a PopupWindow's) lies over the window of the view it is anchored to.
            for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
                WindowManager.LayoutParams p = (WindowManager.LayoutParams) v.getLayoutParams();
                // A sub-window type whose token is the window token of a listed window marks that
                // window's pop-up; it goes to the front, over everything found so far.
                if (p.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && p.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                        && v.isShown() && !list.contains(v) && list.stream().anyMatch(r -> r.getWindowToken() == p.token)) list.add(0, v);
            }
            return list;
        }

        /** What the window is: the top activity's (its class's simple name), a dialog's or a pop-up's. */
        String kind(View root) {
            // Anything that is neither the top activity's decor nor a dialog's counts as a pop-up.
            if (top() != null && root == top().getWindow().getDecorView()) return top().getClass().getSimpleName();
            for (Dialog d : dialogs()) if (root == d.getWindow().getDecorView()) return "dialog";
            return "pop-up";
        }

        void show() {
            Activity a = top();
            if (a == null) {
                System.out.println("nothing on screen");
                return;
            }
            System.out.println("activity: " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
            // Fragments are listed before dialogs and windows, nested through their child
            // managers.
            if (a instanceof FragmentActivity) fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments(), "  ");
            for (Dialog d : dialogs()) System.out.println("dialog: " + d.getClass().getName());
            for (View root : windows()) {
                System.out.println("window " + kind(root) + ":");
                print(root, "  ");
            }
        }

        void fragments(List<Fragment> list, String indent) {
            for (Fragment f : list) {
                // Null entries in a fragment list are skipped.
                if (f == null) continue;
                System.out.println(indent + "fragment: " + f.getClass().getName() + (f.getTag() != null ? " tag=" + f.getTag() : "")
                        + (f.isVisible() ? " visible" : " hidden") + (f.isResumed() ? " resumed" : ""));
                // Children are listed only for fragments that are added.
                if (f.isAdded()) fragments(f.getChildFragmentManager().getFragments(), indent + "  ");
            }
        }

        void print(View v, String indent) {
            // A view that is not shown is skipped together with its whole subtree.
            if (!v.isShown()) return;
            int row = rowOf(v);
            // Printed if it has an id, has no children, is a row of a list, or is a list; other
            // containers are left out and their children keep the same indent.
            boolean shows = v.getId() != View.NO_ID || !(v instanceof ViewGroup) || row >= 0 || list(v) >= 0;
            if (shows) {
                StringBuilder s = new StringBuilder(indent);
                if (row >= 0) s.append("row ").append(row).append(": ");
                String name = v.getClass().getName();
                s.append(name.substring(name.lastIndexOf('.') + 1));
                if (v.getId() != View.NO_ID) s.append(' ').append(id(v));
                if (v instanceof TextView) {
                    TextView t = (TextView) v;
                    if (t.getText().length() > 0) s.append(" \"").append(t.getText()).append('"');
                    if (t.getHint() != null && t.getHint().length() > 0) s.append(" hint=\"").append(t.getHint()).append('"');
                }
                if (!v.isEnabled()) s.append(" disabled");
                if (v instanceof Checkable) s.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
                if (list(v) >= 0) s.append(" rows=").append(list(v));
                System.out.println(s);
                // Only a printed view deepens the indent for its children.
                indent += "  ";
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int k = 0; k < g.getChildCount(); k++) print(g.getChildAt(k), indent);
            }
        }

        /** The row position of a list's child view, or -1. */
        static int rowOf(View v) {
            // A RecyclerView child gives its adapter position, an AdapterView child its position
            // in the data, any other view -1.
            if (v.getParent() instanceof RecyclerView) return ((RecyclerView) v.getParent()).getChildAdapterPosition(v);
            return v.getParent() instanceof AdapterView ? ((AdapterView<?>) v.getParent()).getPositionForView(v) : -1;
        }

        static int list(View v) {
            // The row count of a list: 0 for a RecyclerView with no adapter, -1 for any view that
            // is no list.
            if (v instanceof RecyclerView) {
                RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
                return a == null ? 0 : a.getItemCount();
            }
            return v instanceof AdapterView ? ((AdapterView<?>) v).getCount() : -1;
        }

        static String id(View v) {
            try {
                // A view prints as # and its resource entry name, the same form find compares
                // against.
                return "#" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                // An id with no resource entry prints as #0x and its hex value.
                return "#0x" + Integer.toHexString(v.getId());
            }
        }

        static String texts(View v) {
            StringBuilder s = new StringBuilder();
            for (View x : views(v, true)) {
                // Non-empty texts of shown text views, in tree order, joined by |.
                if (x instanceof TextView && ((TextView) x).getText().length() > 0) s.append(s.length() > 0 ? " | " : "").append(((TextView) x).getText());
            }
            return s.toString();
        }

        static List<View> views(View v, boolean shownOnly) {
            List<View> out = new ArrayList<>();
            // With shownOnly, a hidden view drops out together with its subtree; the list is in
            // pre-order.
            if (shownOnly && !v.isShown()) return out;
            out.add(v);
            if (v instanceof ViewGroup) {
                for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) out.addAll(views(((ViewGroup) v).getChildAt(k), shownOnly));
            }
            return out;
        }

        /**
         * The n-th visible view with the id name w[1] (or, "in quotes", that shows the text or hint),
         * topmost window first; n is w[2] if given and wanted.
         */
        View find(String[] w, boolean nth) {
            if (w.length < 2) {
                System.out.println(w[0] + " needs an id name");
                return null;
            }
            // n applies only when nth is set, since for type, row and swipe the third word means
            // something else.
            int n = nth && w.length > 2 ? Integer.parseInt(w[2]) : 0;
            // A quoted word matches a text view by exact text or hint, an id word by the # name
            // that id gives.
            String text = quoted(w[1]) ? w[1].substring(1, w[1].length() - 1) : null;
            List<View> found = new ArrayList<>();
            for (View root : windows()) {
                // Views are gathered window by window, topmost first, each in tree order.
                for (View x : views(root, true)) {
                    if (text != null ? x instanceof TextView && (text.contentEquals(((TextView) x).getText())
                            || ((TextView) x).getHint() != null && text.contentEquals(((TextView) x).getHint()))
                            : x.getId() != View.NO_ID && id(x).equals(name(w[1]))) found.add(x);
                }
            }
            // What lies on the screen comes first (a pager's other pages lie beside it).
            found.sort((a, b) -> Boolean.compare(!a.getGlobalVisibleRect(new Rect()), !b.getGlobalVisibleRect(new Rect())));
            // The sort is stable, so window and tree order hold within the on-screen and
            // off-screen groups; with two matches where the first is off screen, n 0 picks the
            // on-screen one.
            if (n < found.size()) return found.get(n);
            // The message gives the index only when one was asked for, and how many views matched.
            System.out.println("no visible view " + name(w[1]) + (n > 0 ? " [" + n + "]" : "") + " (" + found.size() + " found)");
            return null;
        }

        /** How a view is named in a command: #id, or "its text". */
        static String name(String word) {
            return quoted(word) ? word : "#" + word;
        }

        /** A finger down and up amid the view's shown part, given to its window as a device does. */
        void touch(View v) {
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            // The center of the visible part, in the root view's coordinates, which is where the
            // events are dispatched.
            float x = r.exactCenterX(), y = r.exactCenterY();
            // Both events share this down time, so the view sees one gesture.
            long t = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0);
                // Sent to the root, so the event travels down the hierarchy and any parent may
                // intercept it, as with a real touch.
                v.getRootView().dispatchTouchEvent(e);
                e.recycle();
            }
        }

        /** A finger drag over the view's shown part: down from its top fifth to its bottom fifth, or up. */
        void swipe(View v, boolean down) throws Exception {
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            // Example: a visible rect from 0 to 500 gives top 100 and bottom 400, and a down swipe
            // runs from 100 to 400.
            float x = r.exactCenterX(), top = r.top + r.height() / 5f, bottom = r.bottom - r.height() / 5f;
            float from = down ? top : bottom, to = down ? bottom : top;
            long t = SystemClock.uptimeMillis();
            // Twelve events: a down at from, ten moves in equal steps ending at to, and an up at
            // to, since min(k, 10) holds the last point; the example moves 30 pixels a step.
            for (int k = 0; k <= 11; k++) {
                float y = from + (to - from) * Math.min(k, 10) / 10;
                int action = k == 0 ? MotionEvent.ACTION_DOWN : k == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0);
                v.getRootView().dispatchTouchEvent(e);
                e.recycle();
                // Each event is followed by 16 ms of main-looper time, about one display frame, so
                // scrolls and animations advance between moves.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            // Robolectric runs a view's animation but never calls the view's onAnimationEnd, where a pull's
            // spinner, once in place, calls the refresh listener: the host calls it, as a device's drawing does.
            if (v instanceof SwipeRefreshLayout) {
                // Reflection reaches the layout's private spinner view and View's protected
                // onAnimationEnd; this depends on SwipeRefreshLayout having a field named
                // mCircleView.
                Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                circle.setAccessible(true);
                end.setAccessible(true);
                end.invoke(circle.get(v));
            }
        }

        /** Draws the windows, as a device draws a frame: a scroll that moves as it is drawn (a pager's, to a tapped tab) goes on. */
        void frame() {
            for (View root : windows()) {
                Picture picture = new Picture();
                // The recording is thrown away; only the draw calls matter, since they let
                // draw-time work run.
                root.draw(picture.beginRecording(root.getWidth(), root.getHeight()));
                picture.endRecording();
            }
        }

        /** Clicks row n of the list, or presses it long: the row's own listener, else the list's, else its context menu. */
        void row(View list, int n, boolean longPress) {
            // A found view with no more rows than n is reported, and a view that is no list has -1
            // rows, so it always lands here; a null list, already reported by find, does nothing.
            if (list != null && n >= list(list)) {
                System.out.println(list(list) < 0 ? id(list) + " is no list" : "no row " + n + " (" + list(list) + " rows)");
            } else if (list instanceof AdapterView) {
                AdapterView<?> a = (AdapterView<?>) list;
                // setSelection then an idle lays the row out; the child index is n minus the first
                // visible position, so row 5 with row 3 first is child 2.
                a.setSelection(n);
                shadowOf(Looper.getMainLooper()).idle();
                View child = a.getChildAt(n - a.getFirstVisiblePosition());
                // A row that takes taps itself gets the tap, as on a device.
                if (longPress && child == null) System.out.println("row " + n + " is not laid out (" + list(a) + " rows)");
                else if (longPress) child.performLongClick();
                else if (child != null && child.hasOnClickListeners()) child.performClick();
                else a.performItemClick(child, n, a.getItemIdAtPosition(n));
            } else if (list instanceof RecyclerView) {
                RecyclerView r = (RecyclerView) list;
                // Likewise for a RecyclerView: scroll, lay out, then ask for the holder at that
                // adapter position.
                r.scrollToPosition(n);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(n);
                if (h == null) System.out.println("row " + n + " is not laid out (" + list(r) + " rows)");
                else if (longPress) h.itemView.performLongClick();
                else h.itemView.performClick();
            }
        }

        /**
         * Calls the method of the JavaScript interface w[1] of a shown WebView with the arguments that
         * follow (words, or "in quotes"), as the page's script does; on a Cordova page, when no
         * interface has that name, the action w[2] of the plugin w[1] with the JSON array that follows,
         * as the page's cordova.exec does. The plugin's results, which would go back to the page, are printed.
         */
        void js(String[] w, String line) throws Exception {
            Object bridge = null;
            for (View root : windows()) {
                // The first shown WebView, topmost window first, with an interface of that name
                // wins.
                for (View x : views(root, true)) if (bridge == null && x instanceof WebView) bridge = shadowOf((WebView) x).getJavascriptInterface(w[1]);
            }
            if (bridge == null && top() instanceof CordovaActivity) {
                // CordovaActivity keeps its web view in its appView field, read here by
                // reflection.
                Field appView = CordovaActivity.class.getDeclaredField("appView");
                appView.setAccessible(true);
                CordovaWebView web = (CordovaWebView) appView.get(top());
                CordovaPlugin plugin = web == null ? null : web.getPluginManager().getPlugin(w[1]);
                if (plugin != null) {
                    // Callback ids are the plugin name plus a count kept for the whole session:
                    // the second plugin call overall, made to plugin p, is p2.
                    String callbackId = w[1] + ++callbacks;
                    // Results are posted to the main looper, so each prints when that looper runs,
                    // in the order the plugin sent them, even from other threads.
                    Handler main = new Handler(Looper.getMainLooper());
                    CallbackContext page = new CallbackContext(callbackId, web) {
                        @Override
                        public void sendPluginResult(PluginResult result) {
                            // StatusMessages is indexed by the result's status to name it.
                            main.post(() -> System.out.println(callbackId + " " + PluginResult.StatusMessages[result.getStatus()] + ": " + result.getMessage()));
                        }
                    };
                    // The JSON array is the rest of the line after the action, [] when nothing
                    // follows.
                    String args = rest(line, w, 2).isEmpty() ? "[]" : rest(line, w, 2);
                    // execute runs on the bridge thread; a false return means the plugin does not
                    // know the action.
                    if (!(Boolean) bridgeCall(() -> plugin.execute(w[2], args, page))) System.out.println(w[1] + " has no action " + w[2]);
                    return;
                }
            }
            if (bridge == null) {
                System.out.println("no shown WebView has a JavaScript interface or plugin " + w[1]);
                return;
            }
            for (Method m : bridge.getClass().getMethods()) {
                // A method matches by name, by a parameter count equal to the words after it, and
                // only with @JavascriptInterface, which a page would need to call it; the first
                // match found is used.
                if (!m.getName().equals(w[2]) || m.getParameterCount() != w.length - 3 || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                Object[] args = new Object[w.length - 3];
                // Quotes are removed and each word is converted by value to its parameter's type.
                for (int k = 0; k < args.length; k++) args[k] = value(m.getParameterTypes()[k], quoted(w[k + 3]) ? w[k + 3].substring(1, w[k + 3].length() - 1) : w[k + 3]);
                m.setAccessible(true);
                // The call runs on the bridge thread as the page's would; what the method throws
                // reaches run's catch.
                Object object = bridge, result = bridgeCall(() -> m.invoke(object, args));
                // A void method prints just returned; a string result prints in quotes, anything
                // else as it is, null included.
                System.out.println(w[1] + "." + w[2] + " returned" + (m.getReturnType() == void.class ? ""
                        : result instanceof String ? " \"" + result + "\"" : " " + result));
                return;
            }
            System.out.println(w[1] + " has no @JavascriptInterface method " + w[2] + " of " + (w.length - 3) + " arguments");
        }

        /** A page's string as the parameter type of the bridge's method. */
        static Object value(Class<?> type, String s) {
            // A word that is no number throws NumberFormatException, which ends only this command.
            if (type == int.class) return Integer.valueOf(s);
            if (type == long.class) return Long.valueOf(s);
            if (type == double.class) return Double.valueOf(s);
            if (type == float.class) return Float.valueOf(s);
            // Boolean.valueOf gives true only for true in any case, and false for any other word.
            if (type == boolean.class) return Boolean.valueOf(s);
            // Any other parameter type gets the string.
            return s;
        }

        /** Runs the call on the bridge's thread, which has a Looper as Android's JavaBridge thread has, while the main looper runs. */
        Object bridgeCall(Callable<Object> call) throws Exception {
            // The thread is made once per session and reused for every later call.
            if (javaBridge == null) {
                HandlerThread thread = new HandlerThread("JavaBridge");
                thread.start();
                javaBridge = new Handler(thread.getLooper());
            }
            FutureTask<Object> task = new FutureTask<>(call);
            javaBridge.post(task);
            // The main looper runs while the call waits, so a bridge method that posts to the main
            // thread and waits for it can still finish.
            while (!task.isDone()) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            try {
                return task.get();
            } catch (ExecutionException e) {
                // what the method threw
                Throwable cause = e.getCause() instanceof InvocationTargetException ? e.getCause().getCause() : e.getCause();
                // An invoke failure is unwrapped to what the method itself threw; a cause that is
                // no Exception, such as an Error, is rethrown inside the ExecutionException.
                throw cause instanceof Exception ? (Exception) cause : e;
            }
        }

        void shot(String file) throws IOException {
            List<View> windows = windows();
            if (windows.isEmpty()) {
                System.out.println("nothing on screen");
                return;
            }
            // Reversed so the bottom window, the activity's when there is one, comes first and is
            // drawn first.
            Collections.reverse(windows);
            View base = windows.get(0);
            // The bitmap takes the bottom window's size, at least 1 by 1 so an unmeasured window
            // does not fail; the session's native graphics mode lets drawing fill it with pixels.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View w : windows) {
                int save = canvas.save();
                // Dialogs and pop-ups are centered over the base, not placed at an anchor: over a
                // base 1080 by 1920, a window 800 by 600 moves by 140 and 660.
                canvas.translate((base.getWidth() - w.getWidth()) / 2f, w == base ? 0 : (base.getHeight() - w.getHeight()) / 2f);
                w.draw(canvas);
                canvas.restoreToCount(save);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Reports the file and the size of the saved picture, which is the base window's.
            System.out.println("saved " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        }
    }
}
