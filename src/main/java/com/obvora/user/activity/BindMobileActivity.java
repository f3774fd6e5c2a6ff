/*
 * Binds a phone number to the signed-in user. The number arrives as an extra, and the user can
 * request a bind captcha. The bind request then posts the phone, a hashed password, the user id,
 * the token and the captcha to a fixed endpoint. The phone number survives recreation under
 * REQUESTCAPTCHAPHONENUM: it is read from saved state first and from the launching intent
 * otherwise. The captcha button is relabelled by the nested handler, which works from the start
 * time and seconds that CaptchaCountdown holds statically. A login listener is added in onCreate
 * and removed in onDestroy, and the timer is cancelled both on close and on destroy.
 */
package com.obvora.user.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obvora.common.widget.dialog.AlertDialogBuilder;
import com.obvora.common.widget.dialog.LoadingDialog;
import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.AccountValidator;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.Md5Util;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.user.LoginType;
import com.obvora.user.listener.LoginListener;
import com.obvora.user.manager.CaptchaCountdown;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.CaptchaType;
import com.obvora.user.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BindMobileActivity extends BaseActivity implements View.OnClickListener {
    private Button backButton;
    private Button bindButton;
    private EditText usernameInput;
    private EditText passwordInput;
    private EditText repeatPasswordInput;
    private EditText captchaInput;
    /**
     * Schedules CountdownTask once a second while a countdown is active; closeTimer cancels it and
     * sets it back to null.
     */
    private Timer timer;
    Button captchaTimeButton;
    CaptchaCountdownHandler handler;
    LoadingDialog loadingDialog;
    LinearLayout captchaLayout;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindmobile);
        // Saved state wins over the intent, so a recreated screen keeps the number it had rather
        // than the one it was launched with.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreState(getIntent().getExtras());
        }
        // Must run after restoreState, because initViews copies phoneNumber into the username
        // field.
        initViews();
        UserManager.getInstance().addListener(eventListener);
        // Created in onCreate on the main thread, so its messages are handled on the thread that
        // may touch the buttons.
        handler = new CaptchaCountdownHandler();
    }

    /**
     * A null bundle leaves phoneNumber unset; a bundle without the key sets it to null.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString(REQUESTCAPTCHAPHONENUM);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(REQUESTCAPTCHAPHONENUM, phoneNumber);
    }

    /**
     * One key serves both the launch extras built by start and the saved instance state.
     */
    private final static String REQUESTCAPTCHAPHONENUM = "REQUESTCAPTCHAPHONENUM";

    public static void start(Context context, String phoneNumber) {
        Intent intent = new Intent();
        intent.setClass(context, BindMobileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(REQUESTCAPTCHAPHONENUM, phoneNumber);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.back);
        captchaInput = (EditText) findViewById(R.id.captcha);
        passwordInput = (EditText) findViewById(R.id.password);
        repeatPasswordInput = (EditText) findViewById(R.id.check_password);
        usernameInput = (EditText) findViewById(R.id.username);
        captchaLayout = (LinearLayout) findViewById(R.id.captcha_layout);
        captchaTimeButton = (Button) findViewById(R.id.captcha_time);
        bindButton = (Button) findViewById(R.id.btn_bind);
        captchaInput.setOnFocusChangeListener(new CaptchaFocusListener(this));
        captchaTimeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        usernameInput.setText(phoneNumber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.captcha_time:// 发送验证码
            requestCaptcha();
            break;
        case R.id.btn_bind:// 绑定
            bind();
            break;
        case R.id.back:
            closeAndFinish();
            break;
        default:
            break;
        }
    }

    private void bind() {
        // Checks run in the order phone, password, captcha, repeat password and stop at the first
        // failure, so at most one toast is shown per tap.
        if (!checkPhoneNum() || !checkPassword() || !checkCaptcha() || !checkRepeatPassword()) {
            return;
        }
        // The request carries the form fields from getParameters; BindResponseCallback receives
        // this activity to act on the outcome.
        GameRequest.post(buildBindUrl(), getParameters(), new BindResponseCallback(this));
    }

    final void showBindSuccessDialog() {
        Resources rs = getResources();
        String ok = rs.getString(R.string.ok);
        String cancel = rs.getString(R.string.cancel);
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.setMessage(R.string.bind_success_msg);
        dialogBuilder.setPositiveButton(ok, new BindSuccessConfirmListener(this));
        dialogBuilder.setNegativeButton(cancel, new BindSuccessCancelListener(this));
        // Not cancelable, so the dialog closes only through its confirm or cancel button.
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
    }

    private String buildBindUrl() {
        UrlBuilder builder = new UrlBuilder();
        builder.append("https://www.gameplatform.example/lbs/user/mobile/bind.json?");
        return builder.toString();
    }

    public List<NameValuePair> getParameters() {
        // Relies on a current user: its id and token tell the server which account gets the
        // number.
        User user = UserManager.getInstance().getCurrentUser();
        // The password is never sent in plain form; it is the MD5 of the phone number followed by
        // the password, so "13800000000" and "abc123" hash the string "13800000000abc123".
        String emailUserPassword = Md5Util.md5(usernameInput.getText().toString() + passwordInput.getText().toString());
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("mobile", usernameInput.getText().toString()));
        params.add(new BasicNameValuePair("password", emailUserPassword));
        params.add(new BasicNameValuePair("userId", user.getUserId()));
        params.add(new BasicNameValuePair("token", user.token));
        params.add(new BasicNameValuePair("captcha", captchaInput.getText().toString()));
        return params;
    }

    private void requestCaptcha() {
        if (checkPhoneNum()) {
            // Disabled before the request goes out, so further taps cannot send another request
            // while this one is pending.
            captchaTimeButton.setEnabled(false);
            CaptchaCountdown.getInstance().requestCaptcha(new CaptchaSendCallback(this), CaptchaType.CAPTCHA_BIND,
                    usernameInput.getText().toString());
        }
    }

    // 下一步前做验证
    public boolean checkPhoneNum() {
        // The empty case is checked first so an empty field gets its own message instead of a
        // format error.
        boolean isSubmit = true;
        String userName = usernameInput.getText().toString();
        if (StringUtils.isNullOrEmpty(userName)) {
            showTip(R.string.user_name_empty);
            isSubmit = false;
        } else if (!AccountValidator.isPhoneNumber(userName)) {
            showTip(R.string.user_name_format_error);
            isSubmit = false;
        }
        return isSubmit;
    }

    public boolean checkPassword() {
        boolean isSubmit = true;
        String password = passwordInput.getText().toString();
        if (StringUtils.isNullOrEmpty(password)) {
            showTip(R.string.password_empty);
            isSubmit = false;
        } else if (password.length() < 6) {
            showTip(R.string.password_len_error);
            isSubmit = false;
        }
        return isSubmit;
    }

    public boolean checkRepeatPassword() {
        boolean isSubmit = true;
        // Goes through the same empty and length checks as the first password, then requires an
        // exact, case-sensitive match with it.
        String resetPassword = repeatPasswordInput.getText().toString();
        if (StringUtils.isNullOrEmpty(resetPassword)) {
            showTip(R.string.password_repeat_empty);
            isSubmit = false;
        } else if (resetPassword.length() < 6) {
            showTip(R.string.password_len_error);
            isSubmit = false;
        } else if (!resetPassword.equals(passwordInput.getText().toString())) {
            showTip(R.string.password_check_error);
            isSubmit = false;
        }
        return isSubmit;
    }

    public boolean checkCaptcha() {
        boolean isSubmit = true;
        String captcha = captchaInput.getText().toString();
        if (StringUtils.isBlank(captcha)) {
            showTip(R.string.captcha_empty);
            isSubmit = false;
        } else if (captcha.isEmpty()) {
            showTip(R.string.captcha_image_empty);
            isSubmit = false;
        }
        return isSubmit;
    }

    final void closeAndFinish() {
        // The timer is cancelled before finishing, so no tick fires on a closing screen.
        closeTimer();
        finish();
    }

    @Override
    protected void onDestroy() {
        closeTimer();
        // Pairs with addListener in onCreate; the listener is removed before the superclass tears
        // the screen down.
        UserManager.getInstance().removeLoginListener(eventListener);
        super.onDestroy();
    }

    public void closeTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    final void startCaptchaCountdown() {
        // Any running timer is cancelled first, so only one schedule exists. The first tick runs
        // at once (delay 0), then one runs every 1000 ms.
        closeTimer();
        timer = new Timer();
        timer.schedule(new CountdownTask(this), 0, 1000);
    }

    /**
     * Built when the activity object is constructed, so it already exists when onCreate registers
     * it.
     */
    protected LoginListener eventListener = new BindLoginListener(this);

    private void showProgressDialog() {
        Logger.debug("ResetPasswordActvity", "showProgressDialog");
        // Built once and reused until dismissProgressDialog clears it. It can be cancelled with
        // the back key but not by touching outside it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage("努力登录中");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new ProgressCancelListener(this));
        }
        loadingDialog.show();
    }

    final void dismissProgressDialog() {
        Logger.debug("ResetPasswordActvity", "dismissProgressDialog");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so the next showProgressDialog builds a fresh dialog.
            loadingDialog = null;
        }
    }

    /**
     * Logs in with the typed phone as the user id and the same phone-plus-password MD5 used for
     * binding. Only phone and password are validated here.
     */
    public void MD5Login() {
        if (!checkPhoneNum() || !checkPassword()) {
            return;
        }
        User user = new User();
        user.userId = usernameInput.getText().toString();
        user.password = Md5Util.md5(user.userId + passwordInput.getText().toString());
        // The previous login state is reset before the new attempt. The progress dialog is shown
        // only when login reports that it started.
        UserManager.getInstance().resetLogin();
        if (UserManager.getInstance().login(this, LoginType.LOGIN_MD5, user)) {
            showProgressDialog();
        }
    }

    public void showTip(int res) {
        showTip(getResources().getString(res));
    }

    public void showTip(String res) {
        Toast.makeText(getApplicationContext(), res, Toast.LENGTH_SHORT).show();
        return;
    }

    class CaptchaCountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long now = System.currentTimeMillis();
            // A negative count means the countdown has ended: the label goes back to its plain
            // text, the button is enabled again and the timer stops.
            if (CaptchaCountdown.seconds < 0) {
                captchaTimeButton.setText(String.format("获取验证码", CaptchaCountdown.seconds));
                captchaTimeButton.setEnabled(true);
                closeTimer();
                return;
            }
            // The count is recomputed from the start time on every message, so late ticks do not
            // drift. For example, 15.9 s elapsed gives 15 by integer division, so 60 - 15 = 45.
            CaptchaCountdown.seconds = (int) (60L - (now - CaptchaCountdown.startTime) / 1000L);
            // From about 61 s on the result is negative. No label is drawn, and the next message
            // takes the reset branch above.
            if (CaptchaCountdown.seconds < 0) {
                return;
            }
            captchaTimeButton.setText(String.format("获取验证码(%ds)", CaptchaCountdown.seconds));
            captchaTimeButton.setEnabled(false);
            // The stored value ends one below the shown one. At exactly 60 s the label reads
            // "(0s)" and -1 is stored, so the following tick re-enables the button.
            CaptchaCountdown.seconds--;
        }

    }

}
