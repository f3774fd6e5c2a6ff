// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk; its vendor jar is served by no registry
// reached here). WeChat is not installed: a pay request is answered unpaid, and WeChat sign-in is
// not available.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context);
    }
}
