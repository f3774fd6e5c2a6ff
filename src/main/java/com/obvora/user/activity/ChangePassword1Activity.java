/*
 * First step of a password change: it takes an email address and, once it is valid, asks
 * CaptchaRequester to send a code to it. CodeRequestCallback receives this activity to handle the
 * reply.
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

public class ChangePassword1Activity extends BaseActivity implements View.OnClickListener {
    private EditText userNameInput;
    private Button sureButton;
    Button backButton;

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
        sureButton = (Button) findViewById(R.id.btn_sure);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            // Back goes through onBackPressed, not finish, so normal back handling applies.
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
        if (checkUserName()) {
            // The code is requested only after checkUserName passes, using the raw field text.
            CaptchaRequester.getInstance().requestCode(userNameInput.getText().toString(), new CodeRequestCallback(this));
        }
    }

    public boolean checkUserName() {
        boolean isSubmit = true;
        String userName = userNameInput.getText().toString();
        // Only an email address is accepted here: an empty field gets the empty message, and a
        // phone number gets the format error.
        if (userName.isEmpty()) {
            showTip(R.string.user_name_empty);
            isSubmit = false;
        } else if ((!AccountValidator.isEmail(userName))) {
            showTip(R.string.user_name_format_error);
            isSubmit = false;
        }
        return isSubmit;
    }

    public void showTip(String res) {
        Toast.makeText(getApplicationContext(), res, Toast.LENGTH_SHORT).show();
        return;
    }

    public void showTip(int res) {
        showTip(getResources().getString(res));
    }
}
