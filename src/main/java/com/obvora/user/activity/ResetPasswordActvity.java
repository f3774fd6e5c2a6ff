/*
 * Resets the password of an account named by a mobile number or an email address, after the user
 * requests a captcha, enters it and types the new password twice. A mobile account goes through
 * CaptchaRequester.resetPassword with the password as typed. An email account is posted through
 * GameRequest with the password hashed as md5 of user name plus password. The 60-second resend
 * countdown is kept in the static fields of CaptchaCountdown, so it outlives this screen.
 * startTimer runs CountdownTask once a second, and CountdownHandler recomputes the remaining
 * seconds from the start time.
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
import com.obvora.user.LoginType;
import com.obvora.user.listener.LoginListener;
import com.obvora.user.manager.CaptchaCountdown;
import com.obvora.user.manager.CaptchaRequester;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.CaptchaType;
import com.obvora.user.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ResetPasswordActvity extends BaseActivity implements View.OnClickListener {

    private Button changePasswordButton;

    private Button backButton;

    private EditText usernameInput;

    private EditText passwordInput;

    private EditText repeatPasswordInput;

    private EditText captchaInput;

    Button captchaTimeButton;
    LinearLayout captchaLayout;

    /**
     * Non-null only while a countdown timer is scheduled; startTimer and closeTimer keep at most
     * one.
     */
    private Timer countdownTimer;

    LoadingDialog progressDialog;

    /**
     * Created in onCreate before initViews and before any countdown tick.
     */
    CountdownHandler countdownHandler;

    /**
     * Prefills the user name field; kept across recreation under REQUESTCAPTCHAPHONENUM, the same
     * key that start uses for the extra.
     */
    private String phoneNumber;

    protected LoginListener resetListener = new ResetLoginListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepwd);
        
        // Saved state takes precedence over the launch extras; both may be null, and restoreState
        // then leaves phoneNumber null.
        if (savedInstanceState != null) {
        	restoreState(savedInstanceState);
        } else {
        	restoreState(getIntent().getExtras());
        }
        
        countdownHandler = new CountdownHandler();

        initViews();
        UserManager.getInstance().addLoginListener(resetListener);
    }
    
    @Override
	protected void onDestroy() {
		UserManager.getInstance().removeLoginListener(resetListener);
		super.onDestroy();
	}

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			phoneNumber = savedInstanceState.getString("REQUESTCAPTCHAPHONENUM");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putString("REQUESTCAPTCHAPHONENUM", phoneNumber);
	}

	public static void start(Context context, String phoneNum) {
		Intent intent = new Intent();
		intent.setClass(context, ResetPasswordActvity.class);
		Bundle bundle = new Bundle();
		bundle.putString("REQUESTCAPTCHAPHONENUM", phoneNum);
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
		changePasswordButton = (Button) findViewById(R.id.btn_changepwd);

		captchaInput.setOnFocusChangeListener(new CaptchaFocusChangeListener(this));

		captchaTimeButton.setOnClickListener(this);
		changePasswordButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		// A null phone number leaves the field empty.
		usernameInput.setText(phoneNumber);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.captcha_time:
			requestCaptcha();
			break;
		case R.id.btn_changepwd:
			submitReset();
			break;
		case R.id.back:
			exitPage();
			break;
		default:
			break;
		}
	}

	
	/**
	 * Stops the timer before finishing but leaves the shared CaptchaCountdown fields as they are,
	 * so onResume resumes the countdown if the screen is opened again in time.
	 */
	final void exitPage() {
		closeTimer();
		
		finish();
	}

	private void submitReset() {
		// The checks run in this order and stop at the first failure, so only one tip shows: user
		// name, password, captcha, then the repeated password.
		if (!(checkUserName() && checkPassword() && checkCaptcha() && checkRepeatPassword())) {
			return;
		}

		// The route depends on the account format that checkUserName has already accepted; a
		// mobile number goes to CaptchaRequester with the password as typed.
		if (AccountValidator.isMobile(usernameInput.getText().toString())) {
			CaptchaRequester.getInstance().resetPassword(usernameInput.getText().toString(),
					passwordInput.getText().toString(), captchaInput.getText().toString(),
					new CaptchaSubmitResponse(this));
		}

		// An email account is posted as form parameters built by buildRequestParams, and
		// ChangePasswordResponse receives the reply.
		if (AccountValidator.isEmail(usernameInput.getText().toString())) {
			GameRequest.post("http://www.game-portal.example/lbs/user/mobile/pwd.json?", buildRequestParams(),
					new ChangePasswordResponse(this));
		}
	}
	

	/**
	 * Not cancelable, so the dialog closes only through one of its two buttons, which are handled
	 * by SuccessConfirmListener and SuccessCancelListener.
	 */
	final void showSuccessDialog() {
		Resources res = getResources();
		String ok = res.getString(R.string.ok);
		String cancel = res.getString(R.string.cancel);

		AlertDialogBuilder builder = new AlertDialogBuilder(this);
		builder.setMessage(R.string.resetpwd_success_msg);
		builder.setPositiveButton(ok, new SuccessConfirmListener(this));
		builder.setNegativeButton(cancel, new SuccessCancelListener(this));
		builder.setCancelable(false);
		builder.show();
	}
	
	private List<NameValuePair> buildRequestParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String password = Md5Util.md5(usernameInput.getText().toString() + passwordInput.getText().toString());

		params.add(new BasicNameValuePair("mobile", usernameInput.getText().toString()));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("captcha", captchaInput.getText().toString()));

		return params;
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(getResources().getString(R.string.page_user_resetpassword));
		// A non-negative remainingSeconds means a countdown started earlier, possibly on an
		// earlier visit, is still running; the timer restarts, and the handler recomputes the true
		// remaining time from startTimeMillis.
		if (CaptchaCountdown.remainingSeconds >= 0) {
			startTimer();
		}
	}

	@Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getResources().getString(R.string.page_user_resetpassword));
        // Stopping the timer while paused loses no time, because the remaining seconds come from
        // the start time and not from a count of ticks.
        closeTimer();
    }

	/**
	 * Sets the shared countdown to 60 seconds from now and starts ticking.
	 */
	final void startCaptchaCountdown() {
		CaptchaCountdown.remainingSeconds = 60;
		CaptchaCountdown.startTimeMillis = System.currentTimeMillis();
		startTimer();
	}
	
	private void requestCaptcha() {
		String username = usernameInput.getText().toString();
		if (!checkUserName()) {
			return;
		}

		// Disabled before sending so it cannot be tapped again here while this request is under
		// way.
		captchaTimeButton.setEnabled(false);
		// Mobile and email accounts use different sendCaptcha overloads; only the email form
		// passes the captcha type.
		if (AccountValidator.isMobile(username)) {
			CaptchaCountdown.getInstance().sendCaptcha(new CaptchaInputCallback(this), username);
		}

		if (AccountValidator.isEmail(username)) {
			CaptchaCountdown.getInstance().sendCaptcha(new CaptchaSendCallback(this), CaptchaType.CAPTCHA_PWD,
					usernameInput.getText().toString());
		}
	}
	
	public boolean checkUserName() {

		String username = usernameInput.getText().toString();
		if (StringUtils.isEmpty(username)) {
			showTip(R.string.user_name_empty);
		} else if (!(AccountValidator.isMobile(username) || AccountValidator.isEmail(username))) {
			showTip(R.string.user_name_format_error);
		} else {
			return true;
		}
		return false;
	}

	public boolean checkPassword() {

		String password = passwordInput.getText().toString();
		if (StringUtils.isEmpty(password)) {
			showTip(R.string.password_empty);
		} else if (password.length() < 6) {
			showTip(R.string.password_len_error);
		} else {
			return true;
		}
		return false;
	}

	public boolean checkRepeatPassword() {

		String password = repeatPasswordInput.getText().toString();
		if (StringUtils.isEmpty(password)) {
			showTip(R.string.password_repeat_empty);
		} else if (password.length() < 6) {
			// The repeated field is checked on its own for emptiness and length before it is
			// compared with the first password.
			showTip(R.string.password_len_error);
		} else if (!password.equals(passwordInput.getText().toString())) {
			showTip(R.string.password_check_error);
		} else {
			return true;
		}
		return false;
	}

	public boolean checkCaptcha() {

		String captcha = captchaInput.getText().toString();
		// Only a blank captcha is rejected; no length or format check is made here.
		if (StringUtils.isBlank(captcha)) {
			showTip(R.string.captcha_empty);
		} else {
			return true;
		}
		return false;
	}

	

	public void showTip(int strId) {
		showTip(getResources().getString(strId));
	}

	public void showTip(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Timer.cancel stops later runs, and clearing the field makes a repeated call do nothing.
	 */
	public void closeTimer() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}

	/**
	 * Any running timer is cancelled first so two timers never tick at once; the first run is
	 * immediate, then every 1000 ms.
	 */
	private void startTimer() {
		
		closeTimer();

		countdownTimer = new Timer();
		countdownTimer.schedule(new CountdownTask(this), 0L, 1000L);
	}
	
	/**
	 * Logs in with the entered account, hashing the password as md5 of user name plus password,
	 * and shows the loading dialog only if UserManager started the request.
	 */
	public void MD5Login(){
		if (!checkUserName()) {
			return;
		}
		if (!checkPassword()) {
			return;
		}

		User user = new User();
		user.userName = usernameInput.getText().toString();

		// 已md5加密
		user.password = Md5Util.md5(user.userName + passwordInput.getText().toString());

		if (UserManager.getInstance().login(this, LoginType.LOGIN_MD5, user)) {
			showProgressDialog();
		}
		
	}
	/**
	 * Built once and reused until dismissProgressDialog clears it; the back key cancels it but
	 * touches outside do not.
	 */
	private void showProgressDialog() {
		Logger.debug("ResetPasswordActvity", "showProgressDialog");
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(this);
			progressDialog.setMessage("\u52aa\u529b\u767b\u5f55\u4e2d");
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new ProgressCancelListener(this));
		}

		progressDialog.show();
	}
	
	final void dismissProgressDialog() {
		Logger.debug("ResetPasswordActvity", "dismissProgressDialog");
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	/**
	 * An inner, non-static class, so it can update captchaTimeButton and call closeTimer directly.
	 */
	class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            long currentTimeMillis = System.currentTimeMillis();
            // Each tick recomputes from startTimeMillis, so late or missed ticks do not skew the
            // count. At 12.5 s after the start, 60 - 12500/1000 = 48 is shown and stored as 47. At
            // 60 s, 0 is shown and becomes -1; past 61 s, the recomputed -1 is not shown. In
            // either case the next tick takes the else branch, which re-enables the button and
            // stops the timer.
            if (CaptchaCountdown.remainingSeconds >= 0) {
            	// 按开始时间重新计算剩余秒数
            	CaptchaCountdown.remainingSeconds = (int) (60L -
            			(currentTimeMillis - CaptchaCountdown.startTimeMillis)/1000L);

            	if (CaptchaCountdown.remainingSeconds >= 0) {
            		captchaTimeButton.setText(String.format("\u83b7\u53d6\u9a8c\u8bc1\u7801(%ds)",
                            CaptchaCountdown.remainingSeconds));
            		captchaTimeButton.setEnabled(false);
            		// While the value stays non-negative, the next recompute overwrites this
            		// decrement; its visible effect is to turn 0 into -1, which ends the countdown
            		// on the next tick.
            		CaptchaCountdown.remainingSeconds--;
            	}
            }  else {
            	captchaTimeButton.setText(String.format("\u83b7\u53d6\u9a8c\u8bc1\u7801",
                        CaptchaCountdown.remainingSeconds));
            	captchaTimeButton.setEnabled(true);
                closeTimer();
            }
        }
    }
}
