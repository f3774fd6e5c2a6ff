/*
 * Shows a sign-up form with user name, nickname, password, repeat password and an image captcha,
 * and checks each field with a toast that names the first problem found. A login listener is added
 * to the shared UserManager in onCreate and removed in onDestroy. While registered, it closes the
 * screen when the login succeeds, or dismisses the progress dialog and shows a toast when it
 * fails. MD5Login builds a User whose password is the MD5 of the user id joined to the typed
 * password, and it shows a loading dialog only when UserManager accepts the request. The captcha
 * picture is fetched on demand, and its answer is kept in captchaCode.
 */
package com.obvora.user.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obvora.common.state.LoginState;
import com.obvora.common.widget.dialog.LoadingDialog;
import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.captcha.ImageCaptchaLoader;
import com.obvora.platform.util.AccountValidator;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.Md5Util;
import com.obvora.user.LoginType;
import com.obvora.user.listener.LoginListener;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.User;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {

    private EditText userNameInput;
    private EditText nickNameInput;
    private EditText passwordInput;
    private EditText passwordCheckInput;
    private EditText captchaInput;
    private ImageView captchaImage;
    private Button signUpButton;
    /**
     * Answer text reported by the most recent completed captcha load in requestImage; it holds
     * null until that callback has run once.
     */
    String captchaCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_signup);
        initViews();
        // Paired with removeLoginListener in onDestroy, so this listener is dropped from
        // UserManager when the activity is destroyed.
        UserManager.getInstance().addLoginListener(loginListener);
    }

    /**
     * Acts only on Logined and LoginFailed. LoginFailedPrenter, any other state and every
     * bind-state change are ignored.
     */
    protected LoginListener loginListener = new LoginListener() {

        @Override
        public void onLoginStateChged(LoginState state) {
            switch (state) {
                case Logined:
                    finishSignUp();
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
     * Dismisses the loading dialog before finishing, so a successful login closes both the dialog
     * and the screen.
     */
    final void finishSignUp() {
        dismissProgressDialog();
        finish();
    }

    protected void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        userNameInput = (EditText) findViewById(R.id.user_name);
        nickNameInput = (EditText) findViewById(R.id.user_nickname);
        passwordInput = (EditText) findViewById(R.id.password);
        passwordCheckInput = (EditText) findViewById(R.id.password_check);
        captchaInput = (EditText) findViewById(R.id.captcha_text);
        captchaImage = (ImageView) findViewById(R.id.captcha_image);
        signUpButton = (Button) findViewById(R.id.btn_signup);
        signUpButton.setOnClickListener(this);
        findViewById(R.id.change_image).setOnClickListener(this);
    }

    /**
     * Only the back and change-image ids do anything here; any other clicked view reaches the
     * default branch and is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            finish();
            break;

        case R.id.change_image:
            requestImage();
            break;

        default:
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: onPageStart here and onPageEnd in onPause bracket the time this
        // screen is in the foreground, under the page name from resources.
        MobclickAgent.onPageStart(getResources().getString(R.string.page_user_register));
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getResources().getString(R.string.page_user_register));
    }

    @Override
    protected void onDestroy() {
        UserManager.getInstance().removeLoginListener(loginListener);
        super.onDestroy();
    }

    /**
     * Asks the captcha loader to draw a new picture into captchaImage; the callback overwrites
     * captchaCode with the new answer, so only the latest picture's answer is kept.
     */
    public void requestImage() {
        ImageCaptchaLoader.getInstance().load(
                captchaImage, new ImageCaptchaLoader.CaptchaListener() {
                    @Override
                    public void onCompleted(String captcha) {
                        captchaCode = captcha;
                    }
                });
    }

    /**
     * Runs only when both the user name and the password checks pass. For id "alice" and password
     * "secret1", the hashed input is "alicesecret1". extra receives a copy of the user id. The
     * loading dialog appears only if login returns true, so a rejected request shows nothing.
     */
    public void MD5Login() {
        if (checkUserName() && checkPassword()) {
            User user = new User();
            user.userId = userNameInput.getText().toString();
            user.password = Md5Util
                    .md5(user.userId + passwordInput.getText().toString());
            user.extra = new String(user.userId);

            if (UserManager.getInstance().login(this, LoginType.LOGIN_MD5, user)) {
                showProgressDialog();
            }
        }
    }

    /**
     * An empty name gets the "empty" tip. A non-empty name that AccountValidator rejects gets the
     * format tip. Each failure shows its toast and returns false.
     */
    public boolean checkUserName() {
        String text = userNameInput.getText().toString();

        if (text.isEmpty()) {
            showTip(R.string.user_name_empty);
            return false;
        } else if (!AccountValidator.isValidUserName(text)) {
            showTip(R.string.user_name_format_error);
            return false;
        } else {
            return true;
        }
    }

    /**
     * An empty nickname shows the empty tip and returns false; any other text is accepted.
     */
    public boolean checkNickName() {
        String text = nickNameInput.getText().toString();

        if (text.isEmpty()) {
            showTip(R.string.user_nickname_empty);
            return false;
        }

        if (text.length() < 1) {
            showTip(R.string.user_nickname_len_error);
            return false;
        }

        return true;
    }

    /**
     * Fails on an empty password or one shorter than six characters. For example, "abc12" (5)
     * shows the length tip, while "abc123" passes.
     */
    public boolean checkPassword() {
        String text = passwordInput.getText().toString();

        if (text.isEmpty()) {
            showTip(R.string.password_empty);
            return false;
        }

        if (text.length() < 6) {
            showTip(R.string.password_len_error);
            return false;
        }

        return true;
    }

    /**
     * The typed captcha is checked first, then the stored answer from the last image load. Each
     * empty case has its own tip.
     */
    public boolean checkCaptcha() {
        if (captchaInput.getText().toString().isEmpty()) {
            showTip(R.string.captcha_empty);
            return false;
        } else if (captchaCode.isEmpty()) {
            showTip(R.string.captcha_image_empty);
            return false;
        }

        return true;
    }

    public void showTip(String tip) {
        Toast.makeText(getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves the string resource and reuses the text overload, so both forms show the same short
     * toast.
     */
    public void showTip(int id) {
        showTip(getResources().getString(id));
    }

    /**
     * Built lazily by showProgressDialog and reset to null by dismissProgressDialog, so each show
     * after a dismiss builds a fresh dialog.
     */
    LoadingDialog progressDialog;

    private void showProgressDialog() {
        Logger.debug("SignUpActivity", "showProgressDialog");
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setMessage("努力登录中");
            // The back key can cancel the dialog, but a touch outside cannot. The empty cancel
            // listener means cancelling only closes the dialog.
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
        // The null check lets this run when no dialog was ever shown, for example on LoginFailed
        // before any show.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
