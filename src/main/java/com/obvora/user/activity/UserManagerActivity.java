/*
 * Profile screen showing head image, nickname, id, personal text and sex. Sex is changed through
 * an inflated selector dialog, nickname and personal text through child activities, and logout
 * through a confirm dialog. Every edit goes through doUpDateUserInfo, which sends userId, token
 * and one changed key; on success UserManager updates its copy and the views are refreshed. The
 * views also refresh whenever UserSession fires an event carrying a User. showDialog keeps one
 * dialog at a time and detaches the previous content view before building a new Dialog around the
 * given one.
 */
package com.obvora.user.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.event.Event;
import com.obvora.platform.event.EventListener;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.user.manager.UserManager;
import com.obvora.user.manager.UserSession;
import com.obvora.user.model.User;
import com.obvora.user.image.UserImageLoader;

public class UserManagerActivity extends BaseActivity implements View.OnClickListener {

    private ImageView manCheck;
    private ImageView womanCheck;
    /**
     * Inflated once in initSexAndExitDialogs and reused each time the sex selector or exit dialog
     * is shown.
     */
    public ViewGroup mSexSelector;
    public Button mButtonExitYes;
    public Button mButtonExitNo;
    public ViewGroup mExit;
    private ViewGroup sexLayout;
    private ViewGroup headLayout;
    private ViewGroup nickNameLayout;
    private ViewGroup personalLayout;
    /**
     * Most recently built dialog; mDialogContentView is the inflated view currently set as its
     * content.
     */
    public Dialog mDialog;
    public View mDialogContentView;
    private ImageView sexImage;
    private TextView sexText;
    private TextView nickNameText;
    private TextView personalDataText;
    private EventListener userInfoListener;
    private TextView userIdText;
    private TextView bindMobileText;
    ImageView headImage;
    private DisplayImageOptions imageOptions = ImageOptionsFactory.getOptions();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_manager);
        // The dialogs are inflated first because initViews attaches click listeners to views
        // inside mSexSelector.
        initSexAndExitDialogs();
        initViews();

        userInfoListener = new EventListener() {
            @Override
            public void onReceiveEvent(Event event, Object data) {
                // Event data is cast to User. updateViews does nothing for null.
                updateViews((User) data);
            }
        };
        UserSession.getInstance().addListener(userInfoListener);
    }

    /**
     * Inflated without a parent because each view later becomes a dialog window's content.
     */
    private void initSexAndExitDialogs() {
        mSexSelector = (ViewGroup) getLayoutInflater().inflate(
                R.layout.dialog_sexselector, null);
        mExit = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_exit,
                null);
        manCheck = (ImageView) mSexSelector.findViewById(R.id.im_man_check);
        womanCheck = (ImageView) mSexSelector.findViewById(R.id.im_woman_check);
        mButtonExitYes = (Button) mExit.findViewById(R.id.dialog_exit_btn_yes);
        mButtonExitNo = (Button) mExit.findViewById(R.id.dialog_exit_btn_no);

        mButtonExitNo.setOnClickListener(this);
        mButtonExitYes.setOnClickListener(this);
    }
    
    private void hideSexChecks() {
        manCheck.setVisibility(View.GONE);
        womanCheck.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed here to pair with the addListener call in onCreate.
        UserSession.getInstance().removeListener(userInfoListener);
    }

    protected void initViews() {
        headImage = (ImageView) findViewById(R.id.head_image);
        sexImage = (ImageView) findViewById(R.id.sex_imag);
        findViewById(R.id.back).setOnClickListener(this);
        sexLayout = (ViewGroup) findViewById(R.id.userinfo_sex);
        headLayout = (ViewGroup) findViewById(R.id.head);
        nickNameLayout = (ViewGroup) findViewById(R.id.userinfo_nickname);
        personalLayout = (ViewGroup) findViewById(R.id.userinfo_personal);
        mSexSelector.findViewById(R.id.man_layout).setOnClickListener(this);
        mSexSelector.findViewById(R.id.woman_layout).setOnClickListener(this);

        bindMobileText = (TextView) findViewById(R.id.bindmobile_data);
        personalDataText = (TextView) findViewById(R.id.personal_data);
        nickNameText = (TextView) findViewById(R.id.nick_name);
        userIdText = (TextView) findViewById(R.id.text_id);
        sexText = (TextView) findViewById(R.id.text_sex);

        headLayout.setOnClickListener(this);
        nickNameLayout.setOnClickListener(this);
        personalLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        findViewById(R.id.btn_exit).setOnClickListener(this);

        User user = UserManager.getInstance().getUser();
        updateViews(user);
    }

    /**
     * Clears both check marks, then shows the one for the current sex. For example, sex 2 sets the
     * woman text, the women drawable and the woman check. Sex 0 shows the undefined text with no
     * image. Any other value hides both checks and leaves the text and image as they were.
     */
    final void updateViews(User user) {
        if (user != null) {
            UserImageLoader.display(headImage, user.image, imageOptions, R.drawable.defaulticon);

            Resources resource = getResources();

            nickNameText.setText(user.nickName);
            userIdText.setText(user.getId());
            personalDataText.setText(user.personal);
            
            hideSexChecks();
            switch (user.getSex()) {
            case 0:
                sexText.setText(R.string.underfind);
                sexImage.setImageBitmap(null);
                break;

            case 1:
                sexText.setText(R.string.man);
                sexImage.setImageResource(R.drawable.man);
                manCheck.setVisibility(View.VISIBLE);
                break;

            case 2:
                sexText.setText(R.string.woman);
                sexImage.setImageResource(R.drawable.women);
                womanCheck.setVisibility(View.VISIBLE);
                break;
                
            default:
                break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        User user = UserManager.getInstance().getUser();
        switch (v.getId()) {
        case R.id.dialog_exit_btn_no:
            mDialog.dismiss();
            break;

        case R.id.dialog_exit_btn_yes:
            mDialog.dismiss();
            UserManager.getInstance().logout();
            this.finish();
            break;

        case R.id.man_layout:
            // 1 and 2 are the same sex codes that updateViews maps to man and woman.
            doUpDateUserInfo("sex", 1 + "");
            break;

        case R.id.woman_layout:
            doUpDateUserInfo("sex", 2 + "");
            break;

        case R.id.userinfo_nickname:
            Intent intentName = new Intent();
            intentName.setClass(this, ChangeNickNameActivity.class);
            intentName.putExtra("THECHANGENAME", nickNameText.getText().toString());
            // Request codes 1 and 2 are passed here, but onActivityResult switches on resultCode.
            startActivityForResult(intentName, 1);
            break;

        case R.id.userinfo_sex:
            showDialog(mSexSelector);
            break;
        case R.id.btn_exit:
            showDialog(mExit);
            break;

        case R.id.userinfo_personal:
            Intent intentData = new Intent();
            intentData.setClass(this, ChangePersonalDataActivity.class);
            intentData.putExtra("TEHCHANGPERSONALDATA",
                    personalDataText.getText().toString());
            startActivityForResult(intentData, 2);
            break;

        case R.id.back:
            finish();
            break;

        default:
            break;
        }

    }

    /**
     * Example: key "sex" with value "2" adds sex=2 after userId and token. The local user is
     * updated and redrawn only on success; on error only the stack trace is printed.
     */
    public void doUpDateUserInfo(String key, String newValue) {
        UrlBuilder urlb = new UrlBuilder();
        urlb.append("https://www.portal.example/lbs/user/updateUser.json?");
        urlb.addParameter("userId", UserManager.getInstance().getUser()
                .getUserId());
        urlb.addParameter("token", UserManager.getInstance().getUser()
                .getToken());
        urlb.addParameter(key, newValue);
        // the built url carries the session token, so only the updated key is logged
        Logger.log("UrlParse" + key);
        GameRequest.get(urlb.build(), new GameRequest.RequestCallback() {

            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
            }

            @Override
            public void onCompleted(boolean success, String data) {
                if (success) {
                    UserManager.getInstance().updateUser(key, newValue);
                    updateViews(UserManager.getInstance().getUser());
                }
            }

        });
        // Closes the selector as soon as the request is sent, without waiting for the reply.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getResources().getString(R.string.page_user_detail));
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getResources().getString(R.string.page_user_detail));
    }

    /**
     * An Android View with a parent cannot be given a second one, so the previous content view is
     * detached from the old dialog's window first. For example, opening the exit dialog after the
     * sex selector detaches mSexSelector. The dialog is shown before its content is set, and the
     * cast requires the root of each dialog layout to be a RelativeLayout.
     */
    public void showDialog(View v) {
        if (mDialog != null) {
            ((ViewGroup) mDialogContentView.getParent())
                    .removeView(mDialogContentView);
        }

        mDialogContentView = v;
        mDialog = new Dialog(this, R.style.Theme_dialog);
        if (mDialogContentView != null) {
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            mDialog.getWindow().setContentView(
                    (RelativeLayout) mDialogContentView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result codes come from the child activities, and data must carry the matching extra.
        // Any other code, for example a cancel, does nothing.
        switch (resultCode) {
        case ChangeNickNameActivity.THECHANGENAMECODE:
            doUpDateUserInfo("nickName", data.getExtras().getString(
                    "THECHANGENAME"));
            break;

        case ChangePersonalDataActivity.TEHCHANGPERSONALDATACODE:
            doUpDateUserInfo("personal", data.getExtras().getString(
                    "TEHCHANGPERSONALDATA"));
            break;

        default:
            break;
        }
    }

    /**
     * Launches this screen from any context without extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserManagerActivity.class));
    }

}
