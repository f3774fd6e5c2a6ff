/*
 * Creates an order by choosing one of three payment endpoints from the paytype string. Each
 * endpoint gets the same paytype, ip, amount, timestamp and signature.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * 创建订单
 */
public class CreateOrderAction extends AbsAction<BaseEntity> {
    private String paytype;
    private String ip;
    private long amount;
    private long mTimer;

    public CreateOrderAction(String paytype, long amount, String ip) {
        mTimer = timesamp();
        this.paytype = paytype;
        this.amount = amount;
        this.ip = ip;
    }

    @Override
    public BaseEntity start() throws IOException {
        // The signature covers paytype, amount and timer, but not ip.
        String md5 = MD5.toMd5(paytype + String.valueOf(amount) + String.valueOf(mTimer) + "YOUR_SIGN_KEY");
        // Matching is exact and case-sensitive. A null paytype makes equals throw a
        // NullPointerException.
        if (paytype.equals("ALIPAY")) {
            return apis().payAlipay(paytype, ip, amount, mTimer, md5).execute().body();
        } else if (paytype.equals("SFTSDK")) {
            return apis().payBank(paytype, ip, amount, mTimer, md5).execute().body();
        } else if (paytype.equals("Weixinxqt")) {
            return apis().payWechat(paytype, ip, amount, mTimer, md5).execute().body();
        } else {
            // Any other paytype makes no request and returns null, so callers must handle a null
            // result.
            return null;
        }
    }
}
