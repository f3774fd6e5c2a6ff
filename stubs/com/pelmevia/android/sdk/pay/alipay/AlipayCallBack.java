// Stand-in for the maker's pay SDK: the callback that hears how an Alipay payment ended. On failure
// data is the reason as text, or null.
package com.pelmevia.android.sdk.pay.alipay;

public interface AlipayCallBack {

    void onActionResult(boolean isSuccess, Object data);
}
