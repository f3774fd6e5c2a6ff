/*
 * Receives WeChat payment results. On creation and on every new intent it passes the intent to an
 * IWXAPI instance, which calls back onReq or onResp. For pay responses, onResp turns the result
 * into a status code and message, hands them to PayActivity.startWhenComplete and finishes.
 * Requests and other response types are ignored.
 */
package com.obvora.platform.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvora.platform.R;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.pay.PayActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付页面注册同名页面来获取微信支付结果
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpay_result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one. api was already
        // created in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.info("WXPayEntryActivity", "Pay Resp, type:" + resp.getType() + " errCode:" + resp.errCode);
        // 5: pay response type
        if (resp.getType() == 5) {
            // Status passed on: 0 for success, 2 for a user cancel, 1 for any other failure.
            // resTip stays empty on cancel.
            int isSuccess = 0;
            String resTip = "";
            //微信支付成功的code是0
            if (resp.errCode == 0 && (resp.errStr == null || StringUtils.isEmpty(resp.errStr))) {
                Logger.info("WXPayEntryActivity", "Pay Finish SUCCESS.");
                isSuccess = 0;
                resTip = getString(R.string.pay_success);
            } else  if (resp.errCode == -2){
                // -2: cancelled by the user
                isSuccess = 2;
            } else if ( resp.errStr != null) {
                // For example, errStr "sign error" with errCode -1 puts "sign error; code=-1" into
                // the wxpay_result_callback_msg format.
                Logger.error("WXPayEntryActivity", "resp.errStr:" + resp.errStr);
                isSuccess = 1;
                resTip = getString(R.string.wxpay_result_callback_msg,
                        resp.errStr+"; code=" + String.valueOf(resp.errCode));
            } else {
                isSuccess = 1;
                resTip = getString(R.string.wxpay_result_callback_msg,
                        "code=" + String.valueOf(resp.errCode));
            }

            PayActivity.startWhenComplete(this, isSuccess, resTip);

            // finish runs only inside the pay branch; any other response type leaves the activity
            // open.
            finish();
        }
    }
}
