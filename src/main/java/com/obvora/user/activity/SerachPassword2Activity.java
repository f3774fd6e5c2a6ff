/*
 * Second step of phone-based password recovery: the user enters the received code and a new
 * password twice. CaptchaRequester.resetPassword is then called with the phone number from the
 * launching intent. The returned message is always shown as a toast, and the screen closes only
 * when the request reports success.
 */
package com.obvora.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.user.manager.CaptchaRequester;

public class SerachPassword2Activity extends BaseActivity implements View.OnClickListener {

	Button backButton;
	private EditText captchaInput;
	private EditText passwordInput;
	private EditText repeatPasswordInput;
	private Button confirmButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_search_pwd);
		initViews();
	}

	protected void initViews() {
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);

		// In this layout the captcha field is the view with id user_name.
		captchaInput = (EditText) findViewById(R.id.user_name);
		passwordInput = (EditText) findViewById(R.id.password);
		repeatPasswordInput = (EditText) findViewById(R.id.repeat_password);
		confirmButton = (Button) findViewById(R.id.btn_sure);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.btn_sure:
			resetPassword();
			break;
		default:
			break;
		}
	}

	public void resetPassword() {

		// The captcha is checked first, then the password, whose check also covers the repeated
		// entry.
		if (!checkCaptcha() || !checkPassword()) {
			return;
		}
		// The phone number comes from the REQUESTCAPTCHAPHONENUM extra, and getStringExtra returns
		// null if the launcher did not set it. The password is sent as typed, not hashed.
		CaptchaRequester.getInstance().resetPassword(getIntent().getStringExtra("REQUESTCAPTCHAPHONENUM"),
				passwordInput.getText().toString(), captchaInput.getText().toString(), new CaptchaRequester.RequestListener() {
			@Override
			public void onResult(boolean success, String msg) {
				showTip(msg);
				if (success) {
					finish();
				}
			}
		});
	}

	public boolean checkCaptcha() {

		String captcha = captchaInput.getText().toString();
		if (captcha.isEmpty()) {
			showTip(R.string.user_captcha_empty);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * The rules are checked in order: empty, shorter than six characters, then different from the
	 * repeat field. The first rule that fails chooses the tip.
	 */
	public boolean checkPassword() {

		String password = passwordInput.getText().toString();
		if (password.isEmpty()) {
			showTip(R.string.password_empty);
		} else if (password.length() < 6) {
			showTip(R.string.password_len_error);
		} else if (!password.equals(repeatPasswordInput.getText().toString())) {
			showTip(R.string.password_check_error);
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
}
