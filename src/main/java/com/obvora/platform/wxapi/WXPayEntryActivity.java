package com.obvora.platform.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvora.platform.R;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.pay.PayActivity;
import com.tencent.a.b.g.a_2;
import com.tencent.a.b.g.b;
import com.tencent.a.b.g.c;

/**
 * 微信支付页面注册同名页面来获取微信支付结果
 */
public class WXPayEntryActivity extends Activity implements b {

    private a_2 api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpay_result);

        api = c.a(this, "YOUR_WECHAT_APP_ID");
        api.a(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.a(intent, this);
    }

    @Override
    public void onReq(com.tencent.a.b.d.a_2 req) {
    }

    @Override
    public void onResp(com.tencent.a.b.d.b resp) {
        Logger.info("WXPayEntryActivity", "Pay Resp, type:" + resp.a() + " errCode:" + resp.a);
        // 5: pay response type
        if (resp.a() == 5) {
            int isSuccess = 0;
            String resTip = "";
            //微信支付成功的code是0
            if (resp.a == 0 && (resp.b == null || StringUtils.isEmpty(resp.b))) {
                Logger.info("WXPayEntryActivity", "Pay Finish SUCCESS.");
                isSuccess = 0;
                resTip = getString(R.string.pay_success);
            } else  if (resp.a == -2){
                // -2: cancelled by the user
                isSuccess = 2;
            } else if ( resp.b != null) {
                Logger.error("WXPayEntryActivity", "resp.errStr:" + resp.b);
                isSuccess = 1;
                resTip = getString(R.string.wxpay_result_callback_msg,
                        resp.b+"; code=" + String.valueOf(resp.a));
            } else {
                isSuccess = 1;
                resTip = getString(R.string.wxpay_result_callback_msg,
                        "code=" + String.valueOf(resp.a));
            }

            PayActivity.startWhenComplete(this, isSuccess, resTip);

            finish();
        }
    }
}
