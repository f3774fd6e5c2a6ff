/*
 * Shows the fixed user agreement text in a scrollable TextView that is built in code. start
 * launches it from any Context.
 */
package com.obvora.platform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 用户协议页.
 */
public class ProvisionActivity extends BaseActivity {

    /**
     * Plain text with newline-separated paragraphs; the TextView renders the breaks as they are.
     */
    private static final String PROVISION = "用户协议\n\n"
            + "1. 使用本平台前请阅读本协议。注册或使用即表示同意本协议。\n"
            + "2. 请妥善保管账号和密码，因账号保管不当造成的损失由用户自行承担。\n"
            + "3. 萝卜籽、礼包等虚拟物品仅限在本平台内使用，不可兑换为现金。\n"
            + "4. 请勿利用本平台发布违法或侵害他人权益的内容。\n"
            + "5. 本平台会依法保护用户的个人信息。";

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProvisionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("用户协议");
        ScrollView scroll = new ScrollView(this);
        TextView text = new TextView(this);
        // Converts 16dp to pixels. On a density-2.0 screen pad is 32 px, and at density 1.5 it is
        // 24; the cast truncates any fraction.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(PROVISION);
        // ScrollView takes one child and lets the long text scroll on short screens.
        scroll.addView(text);
        setContentView(scroll);
    }
}
