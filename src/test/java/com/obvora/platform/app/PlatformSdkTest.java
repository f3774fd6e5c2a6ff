/*
 * Tests the platform SDK the way an outside game reaches it: ObvoraApi calls, or raw service
 * intents built by command, start the platform's service, and runService runs the started services
 * and drains the main looper. Answers come back as broadcasts, either to an ObvoraSdkReceiver
 * registered for the action ObvoraApi names, which fills the test's one-element arrays through the
 * listeners, or to a test receiver on "game.RESULT". Pay flows run from PayActivity to the WeChat
 * pay entry screen and back. The result intent is delivered by newIntent, which first checks
 * PayActivity's singleTask launch mode. In every shown assertion the "result" field reads "0" on
 * success and "1" on failure.
 */
package com.obvora.platform.app;

import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;
import com.obvora.platform.R;
import com.obvora.platform.pay.PayActivity;
import com.obvora.platform.wxapi.WXPayEntryActivity;
import com.obvora.platformsdk.ObvoraApi;
import com.obvora.platformsdk.ObvoraSdkReceiver;
import com.obvora.user.activity.LoginActivity;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.test.platform.app.InstrumentationRegistry;

import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.run;
import static com.pelmevia.android.app.obvora.view.Launcher.runServices;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The platform SDK as an outside game calls it: ObvoraApi starts ObvoraService, which hands the
 * command to ObvoraReceiver; the answers come back as broadcasts to the receiver that ObvoraApi names
 * (the game's manifest registers the SDK's ObvoraSdkReceiver for it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class PlatformSdkTest {

    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    @BeforeClass
    public static void serve() {
        PlatformLauncher.serve();
    }

    @AfterClass
    public static void unserve() {
        PlatformLauncher.unserve();
    }

    @Test
    public void aGameLogsInAndPaysThroughTheSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ObvoraApi api = ObvoraApi.getInstance();
        // Registered at run time under the action the API names, so the answers of this test reach
        // an SDK receiver inside the test process.
        app.registerReceiver(new ObvoraSdkReceiver(), new IntentFilter(api.getReceiverIntentName()));
        // One-element arrays let the listener lambdas store the answers, since lambdas can only
        // capture effectively final locals.
        JSONObject[] login = new JSONObject[1], paid = new JSONObject[1];

        // The login call must return true; the answer arrives only after the started service has
        // run.
        assertTrue(api.login(app, user -> login[0] = user));
        runService();
        PlatformLauncher.login((LoginActivity) launcher.follow(), "13900000001", "123456");
        // The listener fires from a broadcast, so the test waits until the array holds the answer.
        waitFor(() -> login[0]);
        assertEquals("0", login[0].getString("result"));
        assertEquals("20001", login[0].getString("userId"));
        // Alongside result and userId, the login answer carries the login type the SDK reports to
        // the game.
        assertEquals("md5", login[0].getString("loginType"));

        // The pay answer goes to the second array, so the login answer above stays untouched.
        assertTrue(api.pay(app, order("20001", "600"), result -> paid[0] = result));
        runService();
        PayActivity pay = (PayActivity) launcher.follow();
        // Gives PayActivity time to start the WeChat pay entry screen.
        run(50);
        WXPayEntryActivity wechat = (WXPayEntryActivity) launcher.next();
        // In this environment the WeChat entry screen finishes at once, as a failed pay.
        assertTrue(wechat.isFinishing());
        launcher.back();
        // Delivers the failure intent the entry screen started to the running pay screen, which
        // then answers the game.
        newIntent(pay);
        assertEquals("1", paid[0].getString("result"));
        // The dialog text carries the failure reason and the code -5 taken from the entry screen's
        // answer.
        assertEquals("微信支付失败：未安装微信; code=-5", message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void theUserInfoAndLoginAnswerAtOnceForALoggedInUserAndRefuseAGuest() throws Exception {
        Intent[] answer = new Intent[1];
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answer[0] = intent;
            }
        }, new IntentFilter("game.RESULT"));
        // Command 1 while nobody is logged in is answered at once with result 1.
        command(1);
        assertEquals(1, answer[0].getIntExtra("CMD_KEY", 0));
        assertEquals("1", args(answer[0]).getAsString("result"));

        // Command 2 while logged out opens the login screen instead of answering.
        command(2);
        LoginActivity screen = (LoginActivity) launcher.follow();
        // Cleared so that the assertion below can only pass on an answer sent after the back tap.
        answer[0] = null;
        screen.findViewById(R.id.back).performClick();
        idle();
        // Leaving the login screen by its back button answers the game with a failure.
        assertEquals("1", args(answer[0]).getAsString("result"));

        command(2);
        PlatformLauncher.login((LoginActivity) launcher.follow(), "13900000001", "123456");
        // The success answer follows the login request, so it is waited for rather than read at
        // once.
        waitFor(() -> answer[0] != null && "0".equals(args(answer[0]).getAsString("result")));
        launcher.back();

        command(1);
        // Logged in, command 1 answers with the user's id at once, with no screen.
        assertEquals("20001", args(answer[0]).getAsString("userId"));
        command(2);
        assertEquals(2, answer[0].getIntExtra("CMD_KEY", 0));
        assertEquals("20001", args(answer[0]).getAsString("userId"));
        // Nothing was started by the second command 2: a logged-in user gets an immediate answer
        // instead of the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Reset so that only a toast from the share command can match below.
        ShadowToast.reset();
        ContentValues share = new ContentValues();
        share.put("shareTitle", "来玩");
        share.put("shareLink", "http://game.example/");
        command(3, share);
        // Command 3 shares through WeChat, which is not available here, so a toast reports the
        // failure.
        assertEquals("分享失败: Wechat 不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPayForAnUnknownAccountFailsBeforeWechatAndAPaidAnswerReachesTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ObvoraApi api = ObvoraApi.getInstance();
        app.registerReceiver(new ObvoraSdkReceiver(), new IntentFilter(api.getReceiverIntentName()));
        JSONObject[] paid = new JSONObject[1];
        // An empty payUID makes pay return false, so nothing is started and no answer comes.
        assertFalse(api.pay(app, order("", "600"), result -> paid[0] = result));

        // An account the server does not know fails inside PayActivity before any WeChat screen
        // opens.
        assertTrue(api.pay(app, order("99999", "600"), result -> paid[0] = result));
        runService();
        PayActivity pay = (PayActivity) launcher.follow();
        run(50);
        waitFor(() -> paid[0]);
        assertEquals("1", paid[0].getString("result"));
        // The failed pay also closes the pay screen.
        assertTrue(pay.isFinishing());

        // Cleared so that only the second pay's answer can pass the check below.
        paid[0] = null;
        assertTrue(api.pay(app, order("20001", "600"), result -> paid[0] = result));
        runService();
        pay = (PayActivity) launcher.follow();
        run(50);
        // WeChat answers paid: the test stands in for a WeChat that took the money.
        Intent answer = waitFor(() -> shadowOf(app).getNextStartedActivity());
        // Error code 0 with no error string makes the entry screen report a paid order.
        answer.putExtra("_wxapi_baseresp_errcode", 0).removeExtra("_wxapi_baseresp_errstr");
        // Building the entry screen from that intent makes it start the result intent that
        // newIntent picks up.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        newIntent(pay);
        assertEquals("0", paid[0].getString("result"));
        assertEquals("支付成功", message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void aCancelledWechatPayEndsThePayScreenWithoutAMessage() throws Exception {
        // The intent PayActivity answers with; its action matches the receiver registered below.
        Intent back = new Intent("game.RESULT");
        Intent[] answer = new Intent[1];
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answer[0] = intent;
            }
        }, new IntentFilter("game.RESULT"));
        ContentValues content = new ContentValues();
        content.put("payUID", "20001");
        content.put("payMoney", "100");
        // Starts the pay screen directly, as the service would, with the payer and amount as
        // ContentValues.
        PayActivity.start(RuntimeEnvironment.getApplication(), content, back);
        PayActivity pay = (PayActivity) launcher.follow();
        run(50);
        Intent wechat = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Code -2 makes the entry screen report a pay the user cancelled.
        wechat.putExtra("_wxapi_baseresp_errcode", -2).removeExtra("_wxapi_baseresp_errstr");
        Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup();
        newIntent(pay);
        assertEquals("1", args(answer[0]).getAsString("result"));
        // A cancelled pay still answers result 1 and closes the pay screen.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void thePeerReceiverHandsEachAnswerToItsListener() {
        StringBuilder calls = new StringBuilder();
        // Tested on its own: broadcasts are sent straight to PeerReceiver's action and its
        // listener records each call in order.
        PeerReceiver receiver = new PeerReceiver();
        receiver.setListener(new PeerListener() {
            @Override
            public void onCheckLogin(JSONObject result) {
                calls.append("check:").append(result.optString("userId")).append(' ');
            }

            @Override
            public void onLogin(JSONObject result) {
                calls.append("login:").append(result.optString("result")).append(' ');
            }

            @Override
            public void onPay(JSONObject result) {
                calls.append("pay:").append(result.optString("result")).append(' ');
            }

            @Override
            public void onFinish() {
                calls.append("finish ");
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        app.registerReceiver(receiver, new IntentFilter("com.obvora.platform.app.PeerReceiver"));
        ContentValues values = new ContentValues();
        values.put("result", "0");
        values.put("userId", "20001");
        // Five commands are sent but only four calls are expected, so one of them reaches no
        // listener method; the calls keep the order in which the broadcasts were sent.
        for (int cmd : new int[]{1, 2, 4, 5, 9}) {
            app.sendBroadcast(new Intent("com.obvora.platform.app.PeerReceiver").putExtra("CMD_KEY", cmd)
                    .putExtra("CMD_ARGS", values));
        }
        // Runs the queued broadcasts before the recorded calls are read.
        idle();
        assertEquals("check:20001 login:0 pay:0 finish ", calls.toString());
    }

    /** The command as a game's SDK sends it to the platform's service, answered to "game.RESULT". */
    private void command(int cmd) throws Exception {
        command(cmd, null);
    }

    private void command(int cmd, ContentValues args) throws Exception {
        // The action plus the package name make the intent explicit, as a service start needs;
        // BACKINTENT names the broadcast the answer goes to.
        Intent i = new Intent("com.obvora.platform.app.ObvoraService").setPackage("com.obvora.platform")
                .putExtra("CMD_KEY", cmd).putExtra("BACKINTENT", new Intent("game.RESULT"));
        // CMD_ARGS is left out when there is nothing to send, as with commands 1 and 2.
        if (args != null) {
            i.putExtra("CMD_ARGS", args);
        }
        RuntimeEnvironment.getApplication().startService(i);
        runService();
    }

    /** The system starts the service that the intent names by its action. */
    private static void runService() throws Exception {
        // Runs the services the application started, then the work they posted to the main looper.
        runServices();
        idle();
    }

    /** The system hands the pay result to the running pay screen, as its launch mode says. */
    private static void newIntent(PayActivity pay) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Waits for the result intent the entry screen or pay logic starts.
        Intent result = waitFor(() -> shadowOf(app).getNextStartedActivity());
        ActivityInfo info = app.getPackageManager().getActivityInfo(result.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // callActivityOnNewIntent hands the intent to the existing pay screen, as the system does
        // for singleTask.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(pay, result);
        idle();
    }

    private static JSONObject order(String uid, String money) throws Exception {
        // payReqid uses System.nanoTime() so each order in a test run has its own request id.
        return new JSONObject().put("payUID", uid).put("payAppid", "game1").put("payMoney", money)
                .put("payProductName", "60 钻石").put("payReqid", "r" + System.nanoTime()).put("paySign", "s")
                .put("payAttach", "a");
    }

    private static ContentValues args(Intent answer) {
        // Every answer carries its fields as ContentValues under CMD_ARGS.
        return answer.getParcelableExtra("CMD_ARGS");
    }

    private static String message(AlertDialog dialog) {
        // Reads the dialog's body from the platform message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
