/*
 * First step of phone-based password recovery: checks that the entered account is a mobile number,
 * then asks CaptchaRequester to send a code to it. The number is also handed to
 * CodeRequestResponse along with the request. Email addresses are refused here, unlike the user
 * name checks on the other screens.
 */
package com.obvora.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.util.AccountValidator;
import com.obvora.user.manager.CaptchaRequester;

public class SerachPassword1Activity extends BaseActivity implements View.OnClickListener {

	Button backButton;

	private EditText userNameInput;
	private Button confirmButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_search_pwd_identifycode);
		initViews();
	}

	protected void initViews() {
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		userNameInput = (EditText) findViewById(R.id.user_name);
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
			requestIdentifyingCode();
			break;
		default:
			break;
		}
	}

	public void requestIdentifyingCode() {

		if (!checkUserName()) {
			return;
		}
		// The number is read again for the response object, so it carries the same value that was
		// sent.
		CaptchaRequester.getInstance().requestCode(userNameInput.getText().toString(), new CodeRequestResponse(this, userNameInput.getText().toString()));
	}

	public boolean checkUserName() {

		String username = userNameInput.getText().toString();
		// Only a mobile number is accepted; an email address gets the format error tip.
		if (username.isEmpty()) {
			showTip(R.string.user_name_empty);
		} else if (AccountValidator.isMobile(username)) {
			return true;
		} else {
			showTip(R.string.user_name_format_error);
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
