/*
 * Second step of a password change: a form with a captcha field, a new password and a repeat of
 * it, plus validators that show a toast and return false on the first rule broken.
 */
package com.obvora.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;

public class ChangePassword2Activity extends BaseActivity implements View.OnClickListener {
    private EditText captchaInput;
    private EditText passwordInput;
    private EditText repeatPasswordInput;
    private Button sureButton;
    Button backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_search_pwd);
        initViews();

    }

    protected void initViews() {
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        // In this layout the captcha is read from the view with id user_name.
        captchaInput = (EditText) findViewById(R.id.user_name);
        passwordInput = (EditText) findViewById(R.id.password);
        repeatPasswordInput = (EditText) findViewById(R.id.repeat_password);
        sureButton = (Button) findViewById(R.id.btn_sure);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            onBackPressed();
            break;
        default:
            break;
        }
    }

    public boolean checkCaptcha() {
        boolean isSubmit = true;
        String captcha = captchaInput.getText().toString();
        // Only emptiness is checked, so whitespace-only text passes.
        if (captcha.isEmpty()) {
            showTip(R.string.user_captcha_empty);
            isSubmit = false;
        }
        return isSubmit;
    }

    public boolean checkPassword() {
        boolean isSubmit = true;
        String userPassword = passwordInput.getText().toString();
        // Rules run in order: empty, shorter than six characters, then different from the repeat
        // field. "abc123" with "abc124" gets the mismatch message, while "abc12" stops at the
        // length message.
        if (userPassword.isEmpty()) {
            showTip(R.string.password_empty);
            isSubmit = false;
        } else if (userPassword.length() < 6) {
            showTip(R.string.password_len_error);
            isSubmit = false;
        } else if (!userPassword.equals(repeatPasswordInput.getText().toString())) {
            showTip(R.string.password_check_error);
            isSubmit = false;
        }
        return isSubmit;
    }

    public void showTip(String res) {
        // Uses the application context, so the toast is not tied to this activity.
        Toast.makeText(getApplicationContext(), res, Toast.LENGTH_SHORT).show();
        return;
    }

    public void showTip(int res) {
        showTip(getResources().getString(res));
    }
}
