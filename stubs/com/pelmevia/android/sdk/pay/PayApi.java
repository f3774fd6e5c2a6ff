// Stand-in for the maker's pay SDK (PayApi over the Alipay, Shengpay bank card and WeChat "xqt"
// payment SDKs). None of these payment services can be reached here, so every payment ends unpaid:
// Alipay reports failure through its callback, and the bank card and WeChat payments hand their
// failure back to the paying activity's onActivityResult, as those SDKs' screens do.
package com.pelmevia.android.sdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelmevia.android.sdk.pay.alipay.AlipayCallBack;
import com.shengpay.express.smc.enums.TransStatus;

import java.io.Serializable;
import java.lang.reflect.Method;

public class PayApi {

    /** Request and result codes of the bank card payment screen. */
    public static final int SFT_REQUEST_CODE = 1001;
    public static final int SFT_RESULT_CODE = 1002;

    private static final String NOT_AVAILABLE = "本机没有可用的支付服务";

    private static PayApi sInstance;

    public static synchronized PayApi getInstance() {
        if (sInstance == null) {
            sInstance = new PayApi();
        }
        return sInstance;
    }

    public void alipay(Activity activity, Serializable params, final AlipayCallBack callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onActionResult(false, "支付宝支付失败：" + NOT_AVAILABLE);
            }
        });
    }

    public void sftpay(Activity activity, Serializable params) {
        Intent result = new Intent();
        result.putExtra("returnValue", TransStatus.FAILED.name());
        answer(activity, SFT_REQUEST_CODE, SFT_RESULT_CODE, result);
    }

    public void wxxqtpay(Activity activity, Serializable params) {
        Intent result = new Intent();
        result.putExtra("respCode", "01");
        result.putExtra("errorCode", "-1");
        result.putExtra("respMsg", NOT_AVAILABLE);
        answer(activity, 0, Activity.RESULT_CANCELED, result);
    }

    private static void answer(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, resultCode, data);
                } catch (ReflectiveOperationException e) {
                    Log.e("PayApi", "payment result not delivered", e);
                }
            }
        });
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
