/*
 * Collects feedback text and posts it together with the logged-in user's contact info, token and
 * id. When nobody is logged in, the commit button opens LoginActivity instead of sending. Content
 * must be 10 to 200 characters long. The request's result is reported only through short toasts.
 */
package com.obvora.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obvora.common.state.LoginState;
import com.umeng.analytics.MobclickAgent;
import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.Logger;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UserAskActivity extends BaseActivity implements android.view.View.OnClickListener {

    Button backButton;
    EditText contentInput;
    Button commitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_ask);
        initViews();
    }

    void initViews() {
        backButton = (Button) findViewById(R.id.back);
        contentInput = (EditText) findViewById(R.id.text_content);
        commitButton = (Button) findViewById(R.id.btn_commit);

        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getResources().getString(
                R.string.page_user_feedback));
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getResources().getString(
                R.string.page_user_feedback));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            onBackPressed();
            break;

        case R.id.btn_commit:
            // Without a login the feedback is not sent; the user has to tap commit again after
            // logging in.
            if (UserManager.getInstance().getLoginState() != LoginState.Logined) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                String content = contentInput.getText().toString();
                // Both bounds are inclusive: lengths 10 and 200 pass, while 9 or 201 show the long
                // toast. length counts UTF-16 chars.
                if (content.length() > 200 || content.length() < 10) {
                    Toast.makeText(getApplicationContext(), "请输入10-200字内容",
                            Toast.LENGTH_LONG).show();
                    return;
                }

                submitFeedback(contentInput.getText().toString());
            }
            break;

        default:
            break;
        }
    }

    /**
     * Logs each parameter value except the token, then posts the same four parameters.
     */
    void submitFeedback(String content) {
        User user = UserManager.getInstance().getUser();
        // getParameters builds a new four-entry list on every call. Because it uses the same user
        // and content each time, the logged values match those posted.
        for (int i = 0; i < getParameters(user, content).size(); i++) {
            NameValuePair parameter = getParameters(user, content).get(i);
            // the session token is kept out of the log
            if (!"token".equals(parameter.getName())) {
                Logger.log(parameter.getValue());
            }
        }

        GameRequest.post("https://www.portal.example/lbs/feedback/submit.json",
                getParameters(user, content), new GameRequest.RequestCallback() {
                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(getApplicationContext(), "提交失败",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted(boolean success, String data) {
                        if (success) {
                            Toast.makeText(getApplicationContext(), "提交成功",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "提交失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Dereferences user, so the caller must pass a non-null user; submitFeedback is reached only
     * after the Logined check. Order is contactInfo (from extra), token, userId, content.
     */
    public List<NameValuePair> getParameters(User user, String content) {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("contactInfo", user.extra));
        parameters.add(new BasicNameValuePair("token", user.token));
        parameters.add(new BasicNameValuePair("userId", user.userId));
        parameters.add(new BasicNameValuePair("content", content));
        return parameters;
    }
}
