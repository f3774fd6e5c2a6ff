/*
 * Registers an account by phone number. It validates phone, nickname, password, captcha and repeat
 * password, then submits a SignUpByPhone request through SignUpService and, on success, shows a
 * dialog whose buttons both finish the activity. The captcha button asks CaptchaCountdown to send
 * an SMS code. If the send succeeds, a one-second Timer starts, and its task posts to
 * CaptchaTimerHandler, which updates the button on the main thread. The handler recomputes the
 * remaining seconds from CaptchaCountdown's static start time, so a countdown in progress is
 * picked up again in onResume after a pause or recreation. A preset phone number comes in through
 * the start intent and is carried through saved instance state.
 */
package com.obvora.user.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obvora.common.state.LoginState;
import com.obvora.common.widget.dialog.AlertDialogBuilder;
import com.obvora.common.widget.dialog.LoadingDialog;
import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.activity.ProvisionActivity;
import com.obvora.platform.util.AccountValidator;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.Md5Util;
import com.obvora.platform.util.StringUtils;
import com.obvora.user.LoginType;
import com.obvora.user.listener.LoginListener;
import com.obvora.user.manager.CaptchaCountdown;
import com.obvora.user.manager.SignUpService;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.CaptchaType;
import com.obvora.user.model.SignUpByPhone;
import com.obvora.user.model.User;

import java.util.Timer;
import java.util.TimerTask;

public class SignUpByPhoneActivity extends BaseActivity implements
	View.OnClickListener, View.OnFocusChangeListener {

    private EditText phoneInput;
    private EditText nickNameInput;
    private EditText passwordInput;
    private EditText passwordRepeatInput;
    private EditText captchaInput;
    private ImageView captchaImage;
    /**
     * Container around the captcha field; onFocusChange swaps its background between two
     * drawables.
     */
    LinearLayout captchaLayout;
    private Button signUpButton;
    private TextView provisionTip;
    Button captchaTimeButton;
    /**
     * Created in onCreate on the main thread, so timer ticks posted from the Timer thread run
     * their UI work there.
     */
    CaptchaTimerHandler timerHandler;
    private SignUpByPhone signUpRequest;
    /**
     * Starts empty. readPresetPhone replaces it with whatever the bundle holds under the key,
     * which is null when the key is absent.
     */
    private String presetPhone = "";
    /**
     * At most one live Timer. closeTimer cancels it and clears the field, and startCountdown
     * always calls closeTimer before making a new one.
     */
    private Timer countdownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_signupbyphone);
	// Saved state wins over the intent, so a recreated activity keeps the phone it had rather than
	// re-reading the launch extras.
	if (savedInstanceState != null) {
	    readPresetPhone(savedInstanceState);
	} else {
	    readPresetPhone(getIntent().getExtras());
	}

	timerHandler = new CaptchaTimerHandler();
	initViews();

	UserManager.getInstance().addLoginListener(loginListener);
    }

    /**
     * Uses the same bundle key that readPresetPhone and onSaveInstanceState use; all three must
     * stay in step.
     */
    public static void start(Context context, String phoneNn) {
	Intent intent = new Intent();
	intent.setClass(context, SignUpByPhoneActivity.class);
	Bundle args = new Bundle();
	args.putString("REQUESTCAPTCHAPHONENUM", phoneNn);
	intent.putExtras(args);
	context.startActivity(intent);
    }

    private void readPresetPhone(Bundle args) {
	if (args != null) {
	    presetPhone = args.getString("REQUESTCAPTCHAPHONENUM");
	}
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
	outState.putString("REQUESTCAPTCHAPHONENUM", presetPhone);
    }

    protected void initViews() {
	findViewById(R.id.back).setOnClickListener(this);
	phoneInput = (EditText) findViewById(R.id.phone);
	nickNameInput = (EditText) findViewById(R.id.user_nickname);
	passwordInput = (EditText) findViewById(R.id.password);
	provisionTip = (TextView) findViewById(R.id.provision_tip);
	passwordRepeatInput = (EditText) findViewById(R.id.password_repeat);
	captchaInput = (EditText) findViewById(R.id.captcha);
	captchaImage = (ImageView) findViewById(R.id.captcha_image);
	captchaLayout = (LinearLayout) findViewById(R.id.captcha_layout);
	captchaTimeButton = (Button) findViewById(R.id.captcha_time);
	signUpButton = (Button) findViewById(R.id.btn_signup);
	signUpButton.setOnClickListener(this);
	captchaTimeButton.setOnClickListener(this);
	provisionTip.setOnClickListener(this);
	captchaInput.setOnFocusChangeListener(this);
	// Prefills the phone field with the number passed in, or leaves it empty when there is none.
	phoneInput.setText(presetPhone);
	captchaInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

	    @Override
	    public void onFocusChange(View v, boolean hasFocus) {
		SignUpByPhoneActivity.this.onFocusChange(v, hasFocus);
	    }
	});
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.captcha_time:
	    requestCaptcha();
	    break;
	case R.id.btn_signup:
	    signup();
	    break;
	case R.id.back:
	    finishPhoneSignUp();
	    break;
	case R.id.provision_tip:
	    ProvisionActivity.start(this);
	    break;
	default:
	    break;
	}
    }

    /**
     * Stops the countdown timer before finishing, so no further ticks are posted to the handler.
     */
    final void finishPhoneSignUp() {
	closeTimer();
	finish();
    }

    public void closeTimer() {
	if (countdownTimer != null) {
	    countdownTimer.cancel();
	    countdownTimer = null;
	}
    }

    /**
     * Any existing timer is cancelled first, so two timers never tick together. Ticks fire
     * immediately (delay 0) and then every 1000 ms. The Timer thread only sends an empty message;
     * all view changes happen in the handler.
     */
    final void startCountdown() {
	closeTimer();
	countdownTimer = new Timer();
	countdownTimer.schedule(new TimerTask() {

	    @Override
	    public void run() {
		timerHandler.sendEmptyMessage(0);
	    }
	}, 0, 1000);
    }

    /**
     * The button is disabled before sending so repeated taps do not send again. On failure its
     * label is restored and it is re-enabled. The server message is toasted in both cases.
     */
    private void requestCaptcha() {
	if (checkPhoneNum()) {
	    captchaTimeButton.setEnabled(false);
	    CaptchaCountdown.getInstance().sendCode(new CaptchaCountdown.OnSendCaptchaListener() {

		@Override
		public void onSendCode(boolean success, String msg) {
		    if (success) {
			startCountdown();
		    } else {
			captchaTimeButton.setText(R.string.get_captcha_code);
			captchaTimeButton.setEnabled(true);
		    }
		    showTip(msg);
		}

	    }, CaptchaType.CAPTCHA_REGISTER, phoneInput.getText().toString());
	}
    }

    @Override
    public void onResume() {
	super.onResume();
	MobclickAgent.onPageStart(getResources()
		.getString(R.string.page_user_register));
	// A value of zero or more means a countdown is still running, possibly begun before a pause or
	// by an earlier instance, so ticking is restarted to refresh the label.
	if (CaptchaCountdown.remainingSeconds >= 0) {
	    startCountdown();
	}
    }

    @Override
    public void onPause() {
	super.onPause();
	// Ticking stops while paused. The countdown state lives in CaptchaCountdown's statics, so
	// onResume can continue it.
	closeTimer();
	MobclickAgent.onPageEnd(getResources()
		.getString(R.string.page_user_register));
    }

    /**
     * Checks run in order: phone, nickname, password, captcha, repeat password. The && stops at
     * the first failure, so only that field's tip appears. A failed submission toasts the message
     * only when it is non-empty.
     */
    public void signup() {
	if (checkPhoneNum() && checkNickName() && checkPassword()
		&& checkCaptcha() && checkRepeatPassword()) {
	    signUpRequest = new SignUpByPhone();
	    signUpRequest.phone = phoneInput.getText().toString();
	    signUpRequest.nickName = nickNameInput.getText().toString();
	    signUpRequest.password = passwordInput.getText().toString();
	    signUpRequest.captcha = captchaInput.getText().toString();
	    SignUpService.getInstance().submit(signUpRequest, new SignUpService.OnSignUpListener() {

		@Override
		public void onSignUp(boolean success, String msg) {
		    if (success) {
			showBindSuccessDialog();
		    } else {
			if (!StringUtils.isEmpty(msg)) {
			    showTip(msg);
			}
		    }
		}
	    });
	}
    }

    /**
     * Both buttons finish the activity. setCancelable(false) stops the back key from dismissing
     * the dialog, so the user must press one of them.
     */
    final void showBindSuccessDialog() {
	Resources resource = getResources();
	String ok = resource.getString(R.string.ok);
	String cancel = resource.getString(R.string.cancel);
	AlertDialogBuilder builder = new AlertDialogBuilder(this);
	builder.setMessage(R.string.bind_success_msg);
	builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
		finish();
	    }
	});
	builder.setNegativeButton(cancel,
		new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
			finish();
		    }
		});
	builder.setCancelable(false);
	builder.show();
    }

    /**
     * Reuses the user-name tip strings for an empty or invalid phone number. It returns true only
     * when AccountValidator accepts the number.
     */
    public boolean checkPhoneNum() {
	String text = phoneInput.getText().toString();

	if (StringUtils.isEmpty(text)) {
	    showTip(R.string.user_name_empty);
	} else if (!AccountValidator.isValidPhone(text)) {
	    showTip(R.string.user_name_format_error);
	} else {
	    return true;
	}
	
	return false;
    }

    public boolean checkNickName() {
	String text = nickNameInput.getText().toString();

	if (StringUtils.isEmpty(text)) {
	    showTip(R.string.user_nickname_empty);
	} else if (text.length() < 1) {
	    showTip(R.string.user_nickname_len_error);
	} else {
	    return true;
	}

	return false;
    }

    /**
     * Requires at least six characters. For example, "12345" shows the length tip.
     */
    public boolean checkPassword() {
	String text = passwordInput.getText().toString();

	if (StringUtils.isEmpty(text)) {
	    showTip(R.string.password_empty);
	} else if (text.length() < 6) {
	    showTip(R.string.password_len_error);
	} else {
	    return true;
	}

	return false;
    }

    /**
     * Applies the same emptiness and length rules as the password, then requires an exact match.
     * For example, password "abc123" with repeat "abc124" passes the length check but fails with
     * password_check_error.
     */
    public boolean checkRepeatPassword() {
	String text = passwordRepeatInput.getText().toString();

	if (StringUtils.isEmpty(text)) {
	    showTip(R.string.password_repeat_empty);
	} else if (text.length() < 6) {
	    showTip(R.string.password_len_error);
	} else if (!text.equals(passwordInput.getText().toString())) {
	    showTip(R.string.password_check_error);
	} else {
	    return true;
	}
	return false;
    }

    public boolean checkCaptcha() {
	if (StringUtils.isBlank(captchaInput.getText().toString())) {
	    showTip(R.string.captcha_empty);
	    return false;
	}

	return true;
    }

    public void showTip(String tip) {
	Toast.makeText(getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
    }

    public void showTip(int id) {
	showTip(getResources().getString(id));
    }

    /**
     * Hashes the phone number joined to the password, as the name-based screen does with the user
     * name, but leaves extra unset.
     */
    public void MD5Login() {
	if (checkPhoneNum() && checkPassword()) {
	    User user = new User();
	    user.userId = phoneInput.getText().toString();
	    user.password = Md5Util
		    .md5(user.userId + passwordInput.getText().toString());

	    if (UserManager.getInstance().login(this, LoginType.LOGIN_MD5, user)) {
		showProgressDialog();
	    }
	}
    }

    @Override
    protected void onDestroy() {
	UserManager.getInstance().removeLoginListener(loginListener);
	super.onDestroy();
    }

    /**
     * On Logined it dismisses the progress dialog and goes through finishPhoneSignUp, which also
     * stops the countdown timer.
     */
    protected LoginListener loginListener = new LoginListener() {

	@Override
	public void onLoginStateChged(LoginState state) {
	    switch (state) {
	    case Logined:
		dismissProgressDialog();
		finishPhoneSignUp();
		break;
	    case LoginFailed:
		dismissProgressDialog();
		showTip("登录失败");
		break;
	    case LoginFailedPrenter:
		break;
	    default:
		break;
	    }
	}

	@Override
	public void onBindLoginStateChged(LoginState state) {

	}
    };

    /**
     * Worked example with start time t0. At t0+12.4 s, 12400/1000 gives 12, so 48 is shown and
     * then stored as 47. At t0+60.5 s, 0 is shown and stored as -1, so the next tick takes the
     * else branch, re-enables the button and closes the timer.
     */
    class CaptchaTimerHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
	    super.handleMessage(msg);
	    long currentTimeMill = System.currentTimeMillis();
	    if (CaptchaCountdown.remainingSeconds >= 0) {
		// Integer division truncates to whole seconds. Because the value is rebuilt from the wall
		// clock on each tick, missed ticks, for example while paused, cause no drift.
		CaptchaCountdown.remainingSeconds = (int) (60 - (currentTimeMill - CaptchaCountdown.startTimeMillis) / 1000);
		if (CaptchaCountdown.remainingSeconds >= 0) {
		    captchaTimeButton.setText(String.format("获取验证码(%ds)",
			    CaptchaCountdown.remainingSeconds));
		    captchaTimeButton.setEnabled(false);
		    // Decrementing after display turns a shown 0 into -1, which ends the countdown on the
		    // next tick.
		    CaptchaCountdown.remainingSeconds--;
		}
	    } else {
		captchaTimeButton.setText(String.format("获取验证码",
			CaptchaCountdown.remainingSeconds));
		captchaTimeButton.setEnabled(true);
		// Stops ticking until requestCaptcha or onResume starts a new timer.
		closeTimer();

	    }
	}
    }

    /**
     * Created lazily and reset to null on dismiss, as on the name-based sign-up screen.
     */
    LoadingDialog progressDialog;

    private void showProgressDialog() {
	Logger.debug("SignUpActivity", "showProgressDialog");
	if (progressDialog == null) {
	    progressDialog = new LoadingDialog(this);
	    progressDialog.setMessage("努力登录中");
	    progressDialog.setCancelable(true);
	    progressDialog.setCanceledOnTouchOutside(false);
	    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
		}
	    });
	}
	progressDialog.show();
    }

    final void dismissProgressDialog() {
	Logger.debug("SignUpActivity", "dismissProgressDialog");
	if (progressDialog != null) {
	    progressDialog.dismiss();
	    progressDialog = null;
	}
    }

    /**
     * Reacts only to the captcha field, choosing one orange background while it has focus and the
     * other when it loses focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
	switch (v.getId()) {
	case R.id.captcha:
	    if (hasFocus) {
		captchaLayout.setBackgroundDrawable(getResources().getDrawable(
			R.drawable.edit_orangebg));
	    } else {
		captchaLayout.setBackgroundDrawable(getResources().getDrawable(
			R.drawable.edit_orangebg_h));
	    }

	    break;

	default:
	    break;
	}
    }

}
