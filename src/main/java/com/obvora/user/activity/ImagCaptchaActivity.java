/*
 * Image-captcha step shared by password reset, registration and phone binding. The CaptchaType
 * passed in picks the title image, the input hint, and the screen opened by openNextActivity. A
 * captcha image is loaded on creation and again each time the image is tapped. Send validates the
 * account name (email or phone) and the typed text, then submits both with sessionKey and the type
 * through ImageCaptchaLoader, giving this activity to CaptchaSubmitCallback. The type survives
 * recreation as its enum name under IMAGCAPTCHATYPE.
 */
package com.obvora.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.captcha.ImageCaptchaLoader;
import com.obvora.platform.util.AccountValidator;
import com.obvora.platform.util.StringUtils;
import com.obvora.user.model.CaptchaType;

public class ImagCaptchaActivity extends BaseActivity implements View.OnClickListener {

    private ImageView titleImage;
    RelativeLayout captchaLayout;
    private EditText userNameInput;
    private EditText captchaInput;
    private ImageView captchaImage;
    private Button sendCaptchaButton;
    public static final String IMAGCAPTCHATYPE = "IMAGCAPTCHATYPE";
    public static final String TAG = "ImagCaptchaActivity";
    public static final int ImagCaptchaActivityCode = 2;

    private CaptchaType captchaType;
    /**
     * Sent with each submit; this class only reads it.
     */
    String sessionKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagcaptcha);
        if (savedInstanceState != null)
            restoreState(savedInstanceState);
        else
            restoreState(getIntent().getExtras());
        // restoreState has to run before initTitleAndHint, which switches on captchaType. A launch
        // without a type leaves it null, and switching on a null enum throws NullPointerException,
        // so launches should go through start.
        initViews();
        initTitleAndHint();
        requestImage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored by name() and read back with valueOf, so the saved string must match an enum
        // constant.
        outState.putString(IMAGCAPTCHATYPE, captchaType.name());
    }

    private void initTitleAndHint() {
        // No default branch: any other type keeps the layout's own image and hint.
        switch (captchaType) {
        case CAPTCHA_PWD:
            titleImage.setImageResource(R.drawable.reset);
            userNameInput.setHint(R.string.phone_or_email);
            break;
        case CAPTCHA_REGISTER:
            titleImage.setImageResource(R.drawable.user_registered);
            userNameInput.setHint(R.string.phonenum_hint);
            break;
        case CAPTCHA_BIND:
            titleImage.setImageResource(R.drawable.binding);
            userNameInput.setHint(R.string.phonenum_hint);
            break;
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getString(IMAGCAPTCHATYPE) != null)
            captchaType = CaptchaType.valueOf(savedInstanceState.getString(IMAGCAPTCHATYPE));
    }

    private void initViews() {
        userNameInput = (EditText) findViewById(R.id.username);
        captchaInput = (EditText) findViewById(R.id.captcha);
        titleImage = (ImageView) findViewById(R.id.title_img);
        sendCaptchaButton = (Button) findViewById(R.id.btn_sendcaptcha);
        captchaImage = (ImageView) findViewById(R.id.captcha_img);
        captchaLayout = (RelativeLayout) findViewById(R.id.captcha_layout);
        sendCaptchaButton.setOnClickListener(this);
        captchaImage.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        captchaInput.setOnFocusChangeListener(new CaptchaInputFocusListener(this));
    }

    public void requestImage() {
        // The image goes into captchaImage; CaptchaImageCallback receives this activity for the
        // result.
        ImageCaptchaLoader.getInstance().loadImage(captchaImage, new CaptchaImageCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.captcha_img:
            requestImage();
            break;
        case R.id.btn_sendcaptcha:
            sendCaptcha();
            break;
        case R.id.back:
            finish();
            break;
        }
    }

    public boolean checkCaptcha() {
        boolean isSubmit = true;
        String text = captchaInput.getText().toString();
        if (StringUtils.isBlank(text)) {
            showTip(R.string.captcha_empty);
            isSubmit = false;
        }
        return isSubmit;
    }

    public boolean checkUserName() {
        boolean isSubmit = true;
        String userName = userNameInput.getText().toString();
        if (StringUtils.isNullOrEmpty(userName)) {
            showTip(R.string.user_name_empty);
            isSubmit = false;
        } else if (!AccountValidator.isEmail(userName) && !AccountValidator.isPhoneNumber(userName)) {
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

    public static void start(Context context, CaptchaType captchaType) {
        Intent intent = new Intent();
        intent.setClass(context, ImagCaptchaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(IMAGCAPTCHATYPE, captchaType.name());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void sendCaptcha() {
        // The name is checked first, so one tap shows at most one toast.
        if (!checkUserName() || !checkCaptcha())
            return;
        ImageCaptchaLoader.getInstance().submitCaptcha(userNameInput.getText().toString(),
                captchaInput.getText().toString(), sessionKey, captchaType, new CaptchaSubmitCallback(this));
    }

    final void openNextActivity() {
        // Each branch passes the typed account name on; BindMobileActivity puts it into its own
        // phone field.
        switch (captchaType) {
        case CAPTCHA_BIND:
            BindMobileActivity.start(this, userNameInput.getText().toString());
            break;
        case CAPTCHA_PWD:
            ResetPasswordActvity.start(this, userNameInput.getText().toString());
            break;
        case CAPTCHA_REGISTER:
            SignUpByPhoneActivity.start(this, userNameInput.getText().toString());
            break;
        }
    }
}
