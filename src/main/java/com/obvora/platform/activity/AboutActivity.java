/*
 * Shows the about screen with a back button and a provision link that opens ProvisionActivity. A
 * User is kept in the saved state: it is read from the Bundle on recreation and written back in
 * onSaveInstanceState. Only restoreState assigns it, so after a fresh start through start it stays
 * null, and null is what gets saved.
 */
package com.obvora.platform.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obvora.platform.R;
import com.obvora.user.model.User;

/**
 * 关于的界面
 * 
 * 
 */
public class AboutActivity extends Activity implements View.OnClickListener {

	public static final String USER = "USER";

	private Button backButton;
	private TextView provisionText;

	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Both branches build the same views; only the recreated path restores the user first.
		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
			initViews();
		} else {
			Intent intent = getIntent();
			initViews();
		}
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.back);
		provisionText = (TextView) findViewById(R.id.text_provision);
		backButton.setOnClickListener(this);
		provisionText.setOnClickListener(this);
	}

	protected void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			user = savedInstanceState.getParcelable(USER);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(USER, user);
	}

	/**
	 * Launches with no extras.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, AboutActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_provision:
			ProvisionActivity.start(this);
			break;
		case R.id.back:
			finish();
			break;
		}
	}

}
