/*
 * Shows the account login screen, where the user logs in with a mobile number or email and a
 * password, or with one of three social login types, and reports the outcome to the caller. Every
 * login goes through the UserManager singleton: this activity registers a listener with it in
 * onCreate and removes it in onDestroy. It shows a loading dialog only when UserManager.login or
 * autoLogin reports that a request was started. When launched with AUTO_LOGIN, a delayed handler
 * message starts the auto-login after the layout is built. Leaving by the back key or the back
 * button goes through exitWithResult, which sends the result through the stored back broadcast
 * intent, if there is one, and then finishes.
 */
package com.obvora.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.obvora.common.state.LoginState;
import com.obvora.common.widget.dialog.LoadingDialog;
import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.app.ObvoraReceiver;
import com.obvora.platform.util.AccountValidator;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.Md5Util;
import com.obvora.platform.util.StringUtils;
import com.obvora.user.LoginType;
import com.obvora.user.listener.LoginListener;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.CaptchaType;
import com.obvora.user.model.User;

import java.lang.ref.WeakReference;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText userNameInput;
	private EditText passwordInput;
	private Button loginButton;
	private ImageView resetPasswordView;
	private Button qqLoginButton;
	private Button wxLoginButton;
	private Button sinaLoginButton;
	
	/**
	 * Non-null only while a login request is in progress; dismissProgressDialog resets it to null,
	 * and onResume uses that to decide whether to show the dialog again.
	 */
	LoadingDialog progressDialog;
	/**
	 * Read from the launch extras or from saved state; because onSaveInstanceState writes it back,
	 * an activity recreated with it set to true posts the auto-login message again.
	 */
	private boolean autoLogin;
	
	/**
	 * Registered with UserManager for the whole life of the activity, from onCreate to onDestroy.
	 */
	protected LoginListener loginListener = new LoginStateListener(this);
	
	/**
	 * Handles only message 1, which runs the auto-login; see LoginHandler.
	 */
	private Handler loginHandler = new LoginHandler(this);
	

	public static final int BAGPAGEACTIVITYCODE = 0x13;

	private Intent backBroadcastIntent; //返回广播, 用户登录结果通过该广播发回, 非Activity返回值
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A saved bundle takes precedence over the launch extras, so values restored after
		// recreation replace those the activity was started with; getExtras may be null for a
		// plain start, and restoreState ignores that.
		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
		} else {
			restoreState(getIntent().getExtras());
		}
		
		setContentView(R.layout.user_login);
		
		initViews();
		
		// Registered before any login can be started from this screen, including the delayed
		// auto-login below.
		UserManager.getInstance().addLoginListener(loginListener);
		
		if (autoLogin) {
			// Posted 50 ms later instead of called directly, so the auto-login runs from the
			// message queue after onCreate has returned.
			loginHandler.sendEmptyMessageDelayed(1, 50L);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		UserManager.getInstance().removeLoginListener(loginListener);
	}
	
	@Override
    public void onResume() {
        super.onResume();
        // A non-null dialog means a login was still running when the activity was paused, so the
        // dialog is shown again on return.
        if (progressDialog != null) {
        	showProgressDialog();
        }
        
        com.umeng.analytics.MobclickAgent.onPageStart(getResources().getString(R.string.page_user_login));
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getResources().getString(R.string.page_user_login));
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		if (backBroadcastIntent != null) {
			outState.putParcelable("BACK_BROADCAST_INTENT", backBroadcastIntent);
		}
		
		outState.putBoolean("AUTO_LOGIN", autoLogin);
	}
	
	/**
	 * Accepts null, as for a start without extras, and then leaves both fields at their defaults;
	 * AUTO_LOGIN defaults to false.
	 */
	protected void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			backBroadcastIntent = savedInstanceState.getParcelable("BACK_BROADCAST_INTENT");
			autoLogin = savedInstanceState.getBoolean("AUTO_LOGIN", false);
		}
	}
	
	protected void initViews() {
		
		userNameInput = (EditText) findViewById(R.id.user_name);
		passwordInput = (EditText) findViewById(R.id.password);
		loginButton = (Button) findViewById(R.id.btn_login);
		qqLoginButton = (Button) findViewById(R.id.btn_login_qq);
		wxLoginButton = (Button) findViewById(R.id.btn_login_wx);
		sinaLoginButton = (Button) findViewById(R.id.btn_login_sina);
		resetPasswordView = (ImageView) findViewById(R.id.reset_password);
		
		resetPasswordView.setOnClickListener(this);
		findViewById(R.id.signup).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		loginButton.setOnClickListener(this);
		qqLoginButton.setOnClickListener(this);
		wxLoginButton.setOnClickListener(this);
		sinaLoginButton.setOnClickListener(this);
		
        // Prefills only for a saved account that used the password (MD5) login type; social login
        // types leave the fields empty.
        User user = UserManager.getInstance().getSavedUser();
        if (user != null && user.loginType == LoginType.LOGIN_MD5 && !StringUtils.isEmpty(user.userName)) {
        	userNameInput.setText(user.userName);
        	// The eight-space placeholder is eight characters long, so it passes the six-character
        	// minimum in checkPassword; attemptLogin recognises it and reuses the stored password
        	// instead of hashing it.
        	if (!StringUtils.isEmpty(user.password)) {
        		// 用占位符代替已保存的密码
        		passwordInput.setText("        ");
        	}
        }
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key is consumed here so that the result broadcast is sent before finishing,
		// instead of the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitWithResult();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Sends the current user if the state is Logined and a null user for any other state. It sends
	 * nothing when no back broadcast intent was supplied, and it dismisses the dialog before
	 * finishing.
	 */
	final void exitWithResult() {
		dismissProgressDialog();
		
		if (backBroadcastIntent != null) {
			if (UserManager.getInstance().getLoginState() == LoginState.Logined) {
				ObvoraReceiver.sendLoginResult(this, UserManager.getInstance().getCurrentUser(), backBroadcastIntent);
			} else {
				ObvoraReceiver.sendLoginResult(this, null, backBroadcastIntent);
			}
		}
		
		finish();
	}
	
	@Override
	public void onClick(View v) {

		// Sign-up and password reset both open the image captcha screen and differ only in the
		// captcha type.
		switch (v.getId()) {
		case R.id.back:
			exitWithResult();
			break;
		case R.id.btn_login:
			attemptLogin();
			break;
		case R.id.signup:
			ImagCaptchaActivity.start(this, CaptchaType.CAPTCHA_REGISTER);
			break;
		case R.id.reset_password:
			ImagCaptchaActivity.start(this, CaptchaType.CAPTCHA_PWD);
			break;
		case R.id.btn_login_wx:
			Logger.debug("LoginActivity", "btn_login_wx");
			loginWith(LoginType.LOGIN_Wechat);
			break;
		case R.id.btn_login_qq:
			loginWith(LoginType.LOGIN_QQ);
			break;
		case R.id.btn_login_sina:
			loginWith(LoginType.LOGIN_SINAWEIBO);
			break;
		default:
			break;
		}
	}
	
	private void attemptLogin() {
		
		// Each check shows its own tip, and the login stops at the first failure.
		if (!checkUserName()) {
			return;
		}
		if (!checkPassword()) {
			return;
		}
		
		User user = new User();
		user.userName = userNameInput.getText().toString();
		
		String psd = null;
		String userName = null;
		
        User savedUser = UserManager.getInstance().getSavedUser();
        if (savedUser != null && savedUser.loginType == LoginType.LOGIN_MD5 && !StringUtils.isEmpty(savedUser.userName)) {
        	userName = savedUser.userName;
        	psd = savedUser.password;
        }
		
        if ("        ".equals(passwordInput.getText().toString()) && userNameInput.getText().toString().equals(userName) && !StringUtils.isEmpty(psd)) {
        	//如果用户没有修改则使用上次登录密码
        	user.password = psd;
        } else {
			user.password = Md5Util.md5(user.userName + passwordInput.getText().toString());
        }
		
		// login returns false when no request was started, and then no dialog appears.
		if (UserManager.getInstance().login(this, LoginType.LOGIN_MD5, user)) {
			showProgressDialog();
		}
	}
	
	private void loginWith(LoginType loginType) {
		// Social login types pass no User; only the type is given to UserManager.
		if (UserManager.getInstance().login(this, loginType, null)) {
			showProgressDialog();
		}
	}
	
	private void showProgressDialog() {
		Logger.debug("LoginActivity", "showProgressDialog");
		// Built once per login and reused by onResume; the back key can cancel it but touches
		// outside cannot, and a cancel is handed to LoginCancelListener.
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(this);
			progressDialog.setMessage("\u52aa\u529b\u767b\u5f55\u4e2d");
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new LoginCancelListener(this));
		}
		
		progressDialog.show();
	}
	
	final void dismissProgressDialog() {
		Logger.debug("LoginActivity", "dismissProgressDialog");
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	/**
	 * Static, and holds the activity through a WeakReference, so a pending delayed message does
	 * not keep a destroyed activity reachable; once the activity is collected, the message does
	 * nothing.
	 */
	private static class LoginHandler extends Handler {
		private final WeakReference<LoginActivity> activityRef; 
		
		public LoginHandler(LoginActivity activity) {
			activityRef = new WeakReference<LoginActivity>(activity);
		}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 1:
            	Logger.debug("LoginActivity", "CMD_AUTOLOGIN");
            	// The dialog is shown only if UserManager reports that an auto-login was started.
            	if (activityRef.get() != null && UserManager.getInstance().autoLogin(activityRef.get())) {
            		activityRef.get().showProgressDialog();
            	}
            	break;
            	
            default:
                break;
            }
        }
    }
	
	public boolean checkUserName() {
		
		String username = userNameInput.getText().toString();
		if (username.isEmpty()) {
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
		if (password.isEmpty()) {
			showTip(R.string.password_empty);
		} else if (password.length() < 6) {
			showTip(R.string.password_len_error);
		} else {
			return true;
		}
		return false;
	}
	
	public void showTip(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	public void showTip(int strId) {
		showTip(getResources().getString(strId));
	}

	
	/**
	 * Starts with no extras, so there is no back broadcast and no auto-login; without
	 * FLAG_ACTIVITY_NEW_TASK it needs an Activity context.
	 */
	public static void start(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, LoginActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * FLAG_ACTIVITY_NEW_TASK lets this be called from a non-Activity context; the login result
	 * goes back through backBroadcastIntent.
	 */
	public static void start(Context context, Intent backBroadcastIntent) {
		Intent intent = new Intent();
		intent.setClass(context, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		Bundle extras = new Bundle();
		extras.putParcelable("BACK_BROADCAST_INTENT", backBroadcastIntent);
		intent.putExtras(extras);
		
		context.startActivity(intent);
	}
	
	/**
	 * Same as start with a back intent, plus AUTO_LOGIN, so onCreate schedules
	 * UserManager.autoLogin.
	 */
	public static void startAutoLogin(Context context, Intent backBroadcastIntent) {
		Intent intent = new Intent();
		intent.setClass(context, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		Bundle extras = new Bundle();
		extras.putParcelable("BACK_BROADCAST_INTENT", backBroadcastIntent);
		extras.putBoolean("AUTO_LOGIN", true);
		intent.putExtras(extras);
		
		context.startActivity(intent);
	}
	

	/**
	 * Starts for a result with auto-login but attaches no back broadcast intent, so exitWithResult
	 * sends no broadcast.
	 */
	public static void startAutoLoginForResult(Activity activity, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		
		Bundle extras = new Bundle();
		extras.putBoolean("AUTO_LOGIN", true);
		intent.putExtras(extras);

		activity.startActivityForResult(intent, requestCode);
	}
}
