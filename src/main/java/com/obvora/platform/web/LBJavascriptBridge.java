package com.obvora.platform.web;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.x;
import org.json.JSONException;
import org.json.JSONObject;

import com.obvora.platform.util.Logger;

public class LBJavascriptBridge extends JavascriptBridgeBase {

    private CordovaWebViewEngine webEngine;
    x activityHolder;

    public LBJavascriptBridge(CordovaWebViewEngine webEngine, x activityHolder) {
        this.webEngine = webEngine;
        this.activityHolder = activityHolder;
    }
    @JavascriptInterface
    public void back() {
        Activity activity = activityHolder.a();
        activity.runOnUiThread(new BridgeBackRunnable(this, activity));
    }
    @JavascriptInterface
    public void config() {
        Log.d("LBJavascriptBridge", "config");
        Activity activity = this.activityHolder.a();
        activity.runOnUiThread(new BridgeConfigRunnable(this));
    }

    @JavascriptInterface
    public String getUserId(){
        String userId = "";
        JSONObject user = getUserInfo();
        if(user != null) {
            try {
                userId = user.getString("userId");
            }catch(JSONException e){
                Logger.logException("LBJavascriptBridge", e);
            }
        }
        return userId;
    }

    @JavascriptInterface
    public String getServerToken(){
        String token = "";
        JSONObject user = getUserInfo();
        if(user != null) {
            try {
                token = user.getString("token");
            }catch(JSONException e){
                Logger.logException("LBJavascriptBridge", e);
            }
        }
        return token;
    }

    @JavascriptInterface
    public String getShareUrl(){
        String shareUrl = "";
        Activity activity = activityHolder.a();
        if (activity instanceof RichWebActivity) {
            shareUrl = ((RichWebActivity) activity).getShareUrl();
        }
        return shareUrl;
    }

    /**
     * 分享接口
     */
    @JavascriptInterface
    public void share(final String title, final String content, final String shareUrl, final String imgUrl){
        Activity activity = activityHolder.a();
        activity.runOnUiThread(new BridgeShareRunnable(this, title, content, shareUrl, imgUrl));
    }

    /***
     * 发起支付
     */
    @JavascriptInterface
    public void pay(final String orderId, final String subject, final int price, final String desc, final String rewardToken, final String tradeNo, final String payType){
        Activity activity = activityHolder.a();
        activity.runOnUiThread(new BridgePayRunnable(this, orderId, subject, price, desc, rewardToken, tradeNo, payType));
    }

    @JavascriptInterface
    public boolean needLoadCordovaJs(){
        Log.d("LBJavascriptBridge", "needLoadCordovaJs");
        return false;
    }

    final JSONObject getUserInfo(){
        JSONObject user = null;
        Activity activity = this.activityHolder.a();
        if(activity instanceof RichWebActivity) {
            user = ((RichWebActivity) activity).getUser();
        }
        return user;
    }
}
