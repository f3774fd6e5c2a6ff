/*
 * Bridges a game's pay request to EgretSDKManager: it reads the pay parameters from the proxy
 * object by reflection and passes them to the SDK manager's pay. It then hands the JSON result the
 * SDK reports back to the same proxy through its reflected callback.
 */
package org.egret.egretruntimelauncher.nest;

import org.egret.egretruntimelauncher.nest.manager.EgretSDKManager;
import org.egret.egretruntimelauncher.nest.manager.OnPayProcessListener;
import org.egret.egretruntimelauncher.utils.EgretReflectUtils;
import org.egret.egretruntimelauncher.utils.LogUtil;
import org.json.JSONObject;

/**
 * Nest平台支付实现，调用接入的SDK根据参数实现支付过程，结果通过反射回调返回给游戏
 */
public class NestPayImpl {
	
	private static final String TAG = "NestPayImpl";
	public NestPayImpl() {
	}
	
	public void pay(final Object proxy){
		LogUtil.d(TAG, "pay");
		
		// The proxy is kept final so the listener below can reach it again when the SDK answers,
		// possibly later on the UI thread.
		JSONObject jsonObject = EgretReflectUtils.getNestProxyParam(proxy);
		LogUtil.d(TAG, "launcher pay params:" + jsonObject.toString());
		EgretSDKManager.getInstance().pay(jsonObject, new OnPayProcessListener() {
			
			@Override
			public void finishPayProcess(JSONObject result) {
				//result为SDK返回的JSON
				EgretReflectUtils.invokeNestProxyCallback(proxy, result);
			}
		});
	}
}
