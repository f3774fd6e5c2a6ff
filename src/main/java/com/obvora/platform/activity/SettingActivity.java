/*
 * Settings page with three buttons built in code: about, clear image cache, and log out. All three
 * share this activity as their click listener, and onClick tells them apart by reference. onResume
 * shows the logout button only while UserManager reports Logined, so it reappears after a login
 * made elsewhere. Logging out hides it at once.
 */
package com.obvora.platform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.common.state.LoginState;
import com.obvora.user.manager.UserManager;

/**
 * 设置: 关于, 清除图片缓存, 退出登录 (已登录时).
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private Button aboutButton;
    private Button clearButton;
    private Button logoutButton;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Framework ids give the buttons distinct ids without a layout resource.
        aboutButton = addButton(root, android.R.id.button1, "关于");
        clearButton = addButton(root, android.R.id.button2, "清除缓存");
        logoutButton = addButton(root, android.R.id.button3, "退出登录");
        setContentView(root);
    }

    /**
     * Creates a button, registers this activity as its listener and appends it to root; the call
     * order therefore sets the on-screen order.
     */
    private Button addButton(LinearLayout root, int id, String text) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(this);
        root.addView(button);
        return button;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only in onCreate, because the login state can change while
        // another page is in front.
        boolean loggedIn = UserManager.getInstance().getLoginState() == LoginState.Logined;
        logoutButton.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == aboutButton) {
            AboutActivity.start(this);
        } else if (v == clearButton) {
            // Clears both the memory and disk caches of the shared ImageLoader, so images load
            // again from their source afterwards.
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            Toast.makeText(this, "缓存已清除", Toast.LENGTH_SHORT).show();
        } else if (v == logoutButton) {
            UserManager.getInstance().logout();
            // Hidden here because onResume will not run again until the page is left and returned
            // to.
            logoutButton.setVisibility(View.GONE);
            Toast.makeText(this, "已退出登录", Toast.LENGTH_SHORT).show();
        }
    }
}
