/*
 * Exposes native actions and user data to page JavaScript through methods marked
 * @JavascriptInterface. The WebView calls those methods off the UI thread, so each action that
 * touches the UI is posted to the activity's UI thread as a runnable. The getters read straight
 * from the current activity and give an empty string unless it is a RichWebActivity.
 */
package com.obvora.platform.web;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebViewEngine;
import org.json.JSONException;
import org.json.JSONObject;

import com.obvora.platform.util.Logger;

public class LBJavascriptBridge extends JavascriptBridgeBase {

    private CordovaWebViewEngine webEngine;
    CordovaInterface activityHolder;

    public LBJavascriptBridge(CordovaWebViewEngine webEngine, CordovaInterface activityHolder) {
        this.webEngine = webEngine;
        this.activityHolder = activityHolder;
    }
    @JavascriptInterface
    public void back() {
        Activity activity = activityHolder.getActivity();
        activity.runOnUiThread(new BridgeBackRunnable(this, activity));
    }
    @JavascriptInterface
    public void config() {
        Log.d("LBJavascriptBridge", "config");
        Activity activity = this.activityHolder.getActivity();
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
        Activity activity = activityHolder.getActivity();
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
        Activity activity = activityHolder.getActivity();
        activity.runOnUiThread(new BridgeShareRunnable(this, title, content, shareUrl, imgUrl));
    }

    /***
     * 发起支付
     */
    @JavascriptInterface
    public void pay(final String orderId, final String subject, final int price, final String desc, final String rewardToken, final String tradeNo, final String payType){
        // The seven arguments are handed as they are to a runnable on the UI thread.
        Activity activity = activityHolder.getActivity();
        activity.runOnUiThread(new BridgePayRunnable(this, orderId, subject, price, desc, rewardToken, tradeNo, payType));
    }

    @JavascriptInterface
    public boolean needLoadCordovaJs(){
        Log.d("LBJavascriptBridge", "needLoadCordovaJs");
        return false;
    }

    /**
     * Null unless the activity is a RichWebActivity, which the getters above treat as no user.
     */
    final JSONObject getUserInfo(){
        JSONObject user = null;
        Activity activity = this.activityHolder.getActivity();
        if(activity instanceof RichWebActivity) {
            user = ((RichWebActivity) activity).getUserJson();
        }
        return user;
    }
}
