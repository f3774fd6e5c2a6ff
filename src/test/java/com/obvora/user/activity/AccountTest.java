/*
 * Exercises the account screens end to end on Robolectric against a local ApiServer that the class
 * starts once and keeps in a static field. Flows walk the activity stack through the launcher
 * rule: follow enters the activity just started, and next and back move between activities. The
 * helpers login, type, passGate, code and confirm fill fields, pass the image captcha gate, fetch
 * the issued codes and accept success alerts. Codes come from server.lastCode, keyed by account or
 * by captcha session key. Results are checked through toasts, UserManager's current user and login
 * state, and the texts of the me tab.
 */
package com.obvora.user.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.common.state.LoginState;
import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;
import com.obvora.platform.R;
import com.obvora.platform.activity.HallActivity;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

import stubserver.ApiServer;

import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.run;
import static com.pelmevia.android.app.obvora.view.Launcher.text;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The platform app's account: login, auto-login, third-party logins, the image captcha gate,
 * sign-up, password reset, bind mobile, profile and logout, feedback, and the login broadcast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class AccountTest {

    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    /**
     * Lets tests read the codes the server issued for an account or a captcha session.
     */
    private static ApiServer server;

    @BeforeClass
    public static void serve() {
        server = PlatformLauncher.serve();
    }

    @AfterClass
    public static void unserve() {
        PlatformLauncher.unserve();
    }

    @Test
    public void loginWithPhoneAndPassword() throws Exception {
        LoginActivity login = launcher.firstLaunch();
        login(login, "13900000001", "654321");
        // A wrong password only raises a toast, and the login screen stays open.
        waitFor(() -> "登录失败, 请检查账号和密码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        login(login, "13900000001", "123456");
        // A successful login finishes the login activity, and the user id and token come from the
        // server's answer.
        waitFor(login::isFinishing);
        User user = UserManager.getInstance().getCurrentUser();
        assertEquals("20001", user.getUserId());
        assertFalse(user.getToken().isEmpty());
        // back returns the activity under the login screen, which here is the hall.
        HallActivity hall = (HallActivity) launcher.back();
        assertEquals("萝卜玩家", text(PlatformLauncher.meTab(hall), R.id.txt_username));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = launcher.firstLaunch();
        // Empty fields are checked locally with a toast each, so no wait is needed.
        login(login, "", "123456");
        assertEquals(login.getString(R.string.user_name_empty), ShadowToast.getTextOfLatestToast());
        login(login, "13900000001", "");
        assertEquals(login.getString(R.string.password_empty), ShadowToast.getTextOfLatestToast());
        // Gives any stray request 200 ms to land, then checks that nobody is logged in.
        run(200);
        assertEquals(LoginState.UnLogin, UserManager.getInstance().getLoginState());
    }

    @Test
    public void aLaterStartLogsInWithTheSavedAccount() throws Exception {
        // Logs in once so the account is saved, then restart brings the app up again with that
        // saved state.
        launcher.loggedIn("13900000001", "123456");

        launcher.restart();
        LoginActivity auto = launcher.firstLaunch();
        assertEquals("13900000001", text(auto, R.id.user_name));
        // it logs in by itself a moment after it shows
        run(100);
        waitFor(auto::isFinishing);
        assertEquals("萝卜玩家", UserManager.getInstance().getCurrentUser().getNickName());
    }

    @Test
    public void qqWeChatAndWeiboLoginsAreNotAvailable() throws Exception {
        LoginActivity login = launcher.firstLaunch();
        // Each button is checked after its own toast reset, so a toast from the previous button
        // cannot pass the check.
        for (int id : new int[] {R.id.btn_login_qq, R.id.btn_login_wx, R.id.btn_login_sina}) {
            ShadowToast.reset();
            login.findViewById(id).performClick();
            assertEquals("暂不支持该登录方式", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());
    }

    @Test
    public void signUpByPhoneBehindTheImageCaptchaThenLogIn() throws Exception {
        LoginActivity login = launcher.firstLaunch();
        login.findViewById(R.id.signup).performClick();
        ImagCaptchaActivity gate = (ImagCaptchaActivity) launcher.follow();
        // sessionKey is set once the captcha image arrives, and it is kept to detect the reload
        // after a wrong answer.
        String key = waitFor(() -> gate.sessionKey);
        assertNotNull(((BitmapDrawable) ((ImageView) gate.findViewById(R.id.captcha_img)).getDrawable()).getBitmap());
        String phone = PlatformLauncher.freshMobile();
        type(gate, R.id.username, phone);
        // a wrong captcha: the gate says so and shows a new one
        type(gate, R.id.captcha, "x");
        gate.findViewById(R.id.btn_sendcaptcha).performClick();
        // A wrong captcha brings a new session key, so both the toast and a changed key are
        // awaited.
        waitFor(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()) && !key.equals(gate.sessionKey));

        SignUpByPhoneActivity signUp = (SignUpByPhoneActivity) passGate(gate);
        assertEquals(phone, text(signUp, R.id.phone));
        // Requests the SMS code; since the number is fresh, code(phone, null) accepts the first
        // code issued.
        signUp.findViewById(R.id.captcha_time).performClick();
        type(signUp, R.id.user_nickname, "新来的");
        type(signUp, R.id.password, "pass1234");
        type(signUp, R.id.password_repeat, "pass1234");
        type(signUp, R.id.captcha, code(phone, null));
        signUp.findViewById(R.id.btn_signup).performClick();
        confirm(R.string.bind_success_msg);
        assertTrue(signUp.isFinishing());

        // Leaves the finished sign-up and the gate to return to the login screen.
        launcher.back();
        launcher.back();
        login(login, phone, "pass1234");
        waitFor(login::isFinishing);
        assertEquals("新来的", UserManager.getInstance().getCurrentUser().getNickName());
    }

    @Test
    public void resetThePasswordByPhoneAndByEmailThenItLogsIn() throws Exception {
        launcher.firstLaunch();
        launcher.back();
        // The same flow runs once for a fresh phone account and once for a mail account.
        for (String account : new String[] {PlatformLauncher.newAccount(), "mail@obvora.example"}) {
            // The previous round's login has finished, so login is opened again from the current
            // top activity.
            LoginActivity.start(launcher.top());
            LoginActivity login = (LoginActivity) launcher.follow();
            login.findViewById(R.id.reset_password).performClick();
            ImagCaptchaActivity gate = (ImagCaptchaActivity) launcher.follow();
            type(gate, R.id.username, account);
            ResetPasswordActvity reset = (ResetPasswordActvity) passGate(gate);
            assertEquals(account, text(reset, R.id.username));
            // The account may already hold an older code, so that code is kept to wait for a
            // different one.
            String before = server.lastCode(account);
            reset.findViewById(R.id.captcha_time).performClick();
            type(reset, R.id.password, "newpass1");
            type(reset, R.id.check_password, "newpass1");
            type(reset, R.id.captcha, code(account, before));
            reset.findViewById(R.id.btn_changepwd).performClick();
            // its OK logs in with the new password
            confirm(R.string.resetpwd_success_msg);
            waitFor(reset::isFinishing);
            // userName holds the account that the reset logged in with.
            assertEquals(account, UserManager.getInstance().getCurrentUser().userName);
            // Unwinds the screens this round opened before the next round starts.
            launcher.back();
            launcher.back();
            launcher.back();
        }
    }

    @Test
    public void findThePasswordInTwoStepsThenItLogsIn() throws Exception {
        String phone = PlatformLauncher.newAccount();
        launcher.firstLaunch();
        Activity hall = launcher.back();
        // nothing in the program opens the two steps; here as the console's start opens them
        hall.startActivity(new Intent(hall, SerachPassword1Activity.class));
        Activity first = launcher.follow();
        String before = server.lastCode(phone);
        type(first, R.id.user_name, phone);
        first.findViewById(R.id.btn_sure).performClick();
        // next moves to the second step once the first step's request succeeds.
        Activity second = launcher.next();
        // The second step takes the code in its user_name field.
        type(second, R.id.user_name, code(phone, before));
        type(second, R.id.password, "newpass1");
        type(second, R.id.repeat_password, "newpass1");
        second.findViewById(R.id.btn_sure).performClick();
        waitFor(second::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        launcher.back();
        // The activity that back returns is the one login is started from.
        LoginActivity.start(launcher.back());
        LoginActivity login = (LoginActivity) launcher.follow();
        login(login, phone, "newpass1");
        waitFor(login::isFinishing);
    }

    @Test
    public void bindAMobileFromTheMeTab() throws Exception {
        LoginActivity login = launcher.firstLaunch();
        // A mail account, so the me tab starts with no mobile bound.
        login(login, "player@obvora.example", "abcdef");
        waitFor(login::isFinishing);
        HallActivity hall = (HallActivity) launcher.back();
        View me = PlatformLauncher.meTab(hall);
        assertEquals("未绑定", text(me, R.id.bindmobile_data));
        me.findViewById(R.id.userinfo_bindmobile).performClick();
        ImagCaptchaActivity gate = (ImagCaptchaActivity) launcher.follow();
        String phone = PlatformLauncher.freshMobile();
        type(gate, R.id.username, phone);
        BindMobileActivity bind = (BindMobileActivity) passGate(gate);
        bind.findViewById(R.id.captcha_time).performClick();
        // The correct code is fetched before the wrong one is tried, so it is ready for the second
        // attempt.
        String code = code(phone, null);
        type(bind, R.id.password, "bindpass");
        type(bind, R.id.check_password, "bindpass");
        // a wrong SMS code is refused
        type(bind, R.id.captcha, "x");
        bind.findViewById(R.id.btn_bind).performClick();
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));

        type(bind, R.id.captcha, code);
        bind.findViewById(R.id.btn_bind).performClick();
        // its OK logs in again with the mobile
        confirm(R.string.bind_success_msg);
        waitFor(bind::isFinishing);
        // After binding, the user's account name is the mobile, while the nickname stays the one
        // checked below.
        assertEquals(phone, UserManager.getInstance().getCurrentUser().userName);
        launcher.back();
        launcher.back();
        assertEquals("已绑定", text(me, R.id.bindmobile_data));
        assertEquals("邮箱玩家", text(me, R.id.txt_username));
    }

    @Test
    public void editTheProfileThenLogOut() throws Exception {
        String phone = PlatformLauncher.newAccount();
        LoginActivity login = launcher.firstLaunch();
        login(login, phone, "123456");
        waitFor(login::isFinishing);
        HallActivity hall = (HallActivity) launcher.back();
        View me = PlatformLauncher.meTab(hall);
        me.findViewById(R.id.layout_personal_info).performClick();
        UserManagerActivity manager = (UserManagerActivity) launcher.follow();

        manager.findViewById(R.id.userinfo_sex).performClick();
        // mSexSelector is the activity's sex picker, and the woman option is shown as 女 and stored
        // as sex 2, as checked at the end.
        manager.mSexSelector.findViewById(R.id.woman_layout).performClick();
        waitFor(() -> "女".equals(text(manager, R.id.text_sex)));

        manager.findViewById(R.id.userinfo_nickname).performClick();
        Activity nickName = launcher.follow();
        type(nickName, R.id.edit_nickname, "改过的名字");
        nickName.findViewById(R.id.btn_save).performClick();
        // backWithResult hands the save result to the manager, which then updates its field.
        launcher.backWithResult();
        waitFor(() -> "改过的名字".equals(text(manager, R.id.nick_name)));

        manager.findViewById(R.id.userinfo_personal).performClick();
        Activity personal = launcher.follow();
        type(personal, R.id.edit_personal, "今天也要开心");
        personal.findViewById(R.id.btn_save).performClick();
        launcher.backWithResult();
        waitFor(() -> "今天也要开心".equals(text(manager, R.id.personal_data)));

        manager.findViewById(R.id.btn_exit).performClick();
        // mButtonExitYes confirms the logout, which finishes the manager and clears the login
        // state at once.
        manager.mButtonExitYes.performClick();
        assertTrue(manager.isFinishing());
        assertEquals(LoginState.UnLogin, UserManager.getInstance().getLoginState());
        launcher.back();
        // With nobody logged in, the me tab shows the personal_tip string instead of a name.
        assertEquals(hall.getString(R.string.personal_tip), text(me, R.id.txt_username));

        // the stand-in kept the profile
        LoginActivity.start(hall);
        login = (LoginActivity) launcher.follow();
        login(login, phone, "123456");
        waitFor(login::isFinishing);
        User user = UserManager.getInstance().getCurrentUser();
        assertEquals("改过的名字", user.getNickName());
        assertEquals(2, user.getSex());
    }

    @Test
    public void feedbackAsksForALoginFirst() throws Exception {
        launcher.firstLaunch();
        Activity hall = launcher.back();
        // UserAskActivity is opened from the user center; here as the console's start opens it
        hall.startActivity(new Intent(hall, UserAskActivity.class));
        UserAskActivity ask = (UserAskActivity) launcher.follow();
        // Committing without a login opens the login screen first.
        ask.findViewById(R.id.btn_commit).performClick();
        LoginActivity login = (LoginActivity) launcher.follow();
        login(login, "13900000001", "123456");
        waitFor(login::isFinishing);
        launcher.back();

        type(ask, R.id.text_content, "太短了");
        ask.findViewById(R.id.btn_commit).performClick();
        // The length rule is checked locally: three characters are refused, and the text typed
        // next falls within 10 to 200.
        assertEquals("请输入10-200字内容", ShadowToast.getTextOfLatestToast());
        type(ask, R.id.text_content, "希望多出一些可以和好友一起玩的游戏");
        ask.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGameAsksForTheLoginAndGetsItAsABroadcast() throws Exception {
        launcher.firstLaunch();
        launcher.back();
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array lets the anonymous receiver hand the intent back to the test.
        Intent[] result = new Intent[1];
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result[0] = intent;
            }
        }, new IntentFilter("game.LOGIN_RESULT"));
        // Command 2 asks the app's receiver for a login, and BACKINTENT is the intent it
        // broadcasts the result with.
        app.sendBroadcast(new Intent("com.obvora.platform.app.ObvoraReceiver").putExtra("CMD_KEY", 2)
                .putExtra("BACKINTENT", new Intent("game.LOGIN_RESULT")));
        // idle delivers the broadcast, which starts the login screen.
        idle();
        LoginActivity login = (LoginActivity) launcher.follow();
        login(login, "13900000001", "123456");
        waitFor(() -> result[0]);
        // The result arguments come as ContentValues under CMD_ARGS: result "0" with the user's id
        // and token, login type md5 and sex m.
        ContentValues values = result[0].getParcelableExtra("CMD_ARGS");
        assertEquals(2, result[0].getIntExtra("CMD_KEY", 0));
        assertEquals("0", values.getAsString("result"));
        assertEquals("20001", values.getAsString("userId"));
        assertEquals(UserManager.getInstance().getCurrentUser().getToken(), values.getAsString("token"));
        assertEquals("md5", values.getAsString("loginType"));
        assertEquals("m", values.getAsString("sex"));
    }

    private static void login(LoginActivity login, String user, String password) {
        // Reset so the caller's toast checks see only this attempt.
        ShadowToast.reset();
        type(login, R.id.user_name, user);
        type(login, R.id.password, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Enters the stand-in's code for the gate's image and opens the next step. */
    private Activity passGate(ImagCaptchaActivity gate) throws Exception {
        // Waits for the session key so that the code read matches the image shown.
        String key = waitFor(() -> gate.sessionKey);
        // The server records the captcha answer under the session key, so the right answer is
        // typed.
        type(gate, R.id.captcha, server.lastCode(key));
        gate.findViewById(R.id.btn_sendcaptcha).performClick();
        return launcher.next();
    }

    /** The code that the stand-in sends to the account next (another than before). */
    private static String code(String account, String before) throws Exception {
        // Returns null while the latest code still equals before, so waitFor keeps polling until a
        // new code is issued; with before null, any code ends the wait.
        return waitFor(() -> Objects.equals(server.lastCode(account), before) ? null : server.lastCode(account));
    }

    /** Presses OK on the alert with that message. */
    private static void confirm(int message) throws Exception {
        // Checks only the latest alert, and only once it is showing the expected message from its
        // string resource.
        AlertDialog dialog = waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && RuntimeEnvironment.getApplication().getString(message)
                    .equals(shadowOf(d).getMessage().toString()) ? d : null;
        });
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs what the OK button posts, such as the follow-up login.
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
