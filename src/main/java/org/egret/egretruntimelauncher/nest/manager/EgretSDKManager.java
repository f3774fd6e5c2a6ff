/*
 * Drives login and payment through an external platform app. init stores the activity, ids and
 * default preferences. login and checkLogin send a command to the platform's service and keep the
 * listener, which onLogin or onCheckLogin later call with the reply turned into the game's user
 * JSON. A successful reply is kept in mUserJson, and pay checks it for a WeChat login before
 * handing the order to PayManager. init must run before login, checkLogin or pay, because each of
 * them uses mActivity.
 */
package org.egret.egretruntimelauncher.nest.manager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.obvora.platform.R;
import com.obvora.platform.pay.PayData;
import com.obvora.platform.pay.PayManager;
import com.obvora.platformsdk.ObvoraApiConstant;

import org.egret.egretruntimelauncher.config.RuntimeConfiguration;
import org.egret.egretruntimelauncher.utils.LogUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class EgretSDKManager {
	public static final int LoginRequestCode = 1;
	protected static final String TAG = "EgretSDKManager";

	Activity mActivity;

	/**
	 * Created on the first getInstance call and shared from then on.
	 */
	public static EgretSDKManager instance;
	private String gameId;
	private SharedPreferences pref;
	/**
	 * Stored only when the service start succeeds; a later reply goes to whichever listener was
	 * stored last.
	 */
	private OnLoginProcessListener mLoginProcessListener, mCheckLoginProcessListener;
	private EgretWebViewDialog mWebView;
	private String spId;
	
	/**
	 * Last reply with result "0" from login or check-login, or null after a failed reply; pay
	 * refuses to run while it is null.
	 */
	JSONObject mUserJson;

	public static EgretSDKManager getInstance() {
		if (instance == null)
			instance = new EgretSDKManager();

		return instance;
	}

	public void init(Activity activity, String gameId,String spId) {
		this.mActivity = activity;
		this.gameId = gameId;
		this.spId = spId;
		pref = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * 通过启动平台服务检查登陆状态，结果通过onCheckLogin返回
	 * 
	 * @param process
	 *            OnLoginProcessListener对象，用于在检查登陆完成后通知调用者
	 */
	public void checkLogin(JSONObject config,OnLoginProcessListener process) {
		// The service is addressed by action and package; BACKINTENT carries a PeerReceiver intent
		// along with the command.
		Intent serIntent = new Intent();
		serIntent.setAction("com.obvora.platform.app.ObvoraService");
		serIntent.setPackage("com.obvora.platform");
		serIntent.putExtra("CMD_KEY", ObvoraApiConstant.CMD_CHECK_LOGIN);
		serIntent.putExtra("BACKINTENT", new Intent("com.obvora.platform.app.PeerReceiver"));
		// startService returns null when no matching service can be found, which takes the
		// fallback branch.
		ComponentName compon = mActivity.startService(serIntent);
		if(compon != null){
			mCheckLoginProcessListener = process;
		}else{
			// On failure the caller gets an immediate result of -1 and no listener is stored.
			Toast.makeText(mActivity, mActivity.getResources().getString(R.string.start_service_failed), Toast.LENGTH_SHORT).show();
			try {
				JSONObject json = new JSONObject();
				json.put("result", -1);
				process.finishLoginProcess(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void onCheckLogin(JSONObject obj){
		Log.d(TAG, "onCheckLogin");
		try {
			// If the result key is missing, getString throws and mUserJson keeps its previous
			// value.
			if("0".equals(obj.getString("result"))){
				mUserJson = obj;
			}else{
				mUserJson = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		 JSONObject rlt = convert2EgretUserJson(obj);
		 // The reply is dropped when conversion fails or no listener was stored.
		 if(rlt != null && mCheckLoginProcessListener != null){
			 mCheckLoginProcessListener.finishLoginProcess(rlt);
		 }
	}

	/*************** 登陆相关操作 ***************/

	/**
	 * 通过启动平台服务进行登陆，结果通过onLogin返回
	 * 
	 * @param process
	 *            OnLoginProcessListener对象，用于在登陆完成后通知调用者
	 */
	public void login(JSONObject config,OnLoginProcessListener process) {

		LogUtil.d("EgretSDKManager","login");
		Intent serIntent = new Intent();
		serIntent.setAction("com.obvora.platform.app.ObvoraService");
		serIntent.setPackage("com.obvora.platform");
		serIntent.putExtra("CMD_KEY", ObvoraApiConstant.CMD_LOGIN);
		serIntent.putExtra("BACKINTENT", new Intent("com.obvora.platform.app.PeerReceiver"));
		// Same start and fallback as checkLogin but with the login command, so the two replies
		// reach separate listeners.
		ComponentName compon = mActivity.startService(serIntent);
		if(compon != null){
			mLoginProcessListener = process;
		}else{
			Toast.makeText(mActivity, mActivity.getResources().getString(R.string.start_service_failed), Toast.LENGTH_SHORT).show();
			try {
				JSONObject json = new JSONObject();
				json.put("result", -1);
				process.finishLoginProcess(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Mirrors onCheckLogin, finishing through the login listener instead.
	 */
	public void onLogin(JSONObject obj){
		Log.d(TAG, "onLogin");
		try {
			if("0".equals(obj.getString("result"))){
				mUserJson = obj;
			}else{
				mUserJson = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		 JSONObject rlt = convert2EgretUserJson(obj);
		 if(rlt != null && mLoginProcessListener != null){
			 mLoginProcessListener.finishLoginProcess(rlt);
		 }
		 
	}
	
	/**
	 * Maps a platform reply to the game's user fields. For example, result "0", userId "u1",
	 * nickName "n1" and head "h1" give result "0", spLogin "1", userId "u1", userName "n1",
	 * userImg "h1", an empty userSex and the app key from RuntimeConfiguration. Any other result
	 * gives only result -1, a number rather than a string. A missing field throws, and the method
	 * returns null.
	 */
	private JSONObject convert2EgretUserJson(JSONObject originUserJson){
		JSONObject rltJson = null;
		try {
			rltJson = new JSONObject(); 
			if("0".equals(originUserJson.getString("result"))){
				rltJson.put("result", "0");
				rltJson.put("spLogin", "1");
				rltJson.put("userId", originUserJson.getString("userId"));
				rltJson.put("userName", originUserJson.getString("nickName"));
				rltJson.put("userImg", originUserJson.getString("head"));
				rltJson.put("userSex", "");
				rltJson.put("appKey", RuntimeConfiguration.getInstance().getAppKey());
			}else{
				rltJson.put("result", -1);
			}
		} catch (JSONException e) {
			rltJson = null;
			e.printStackTrace();
		}
		return rltJson;
	}

	/*************** 支付相关操作 ***************/

	/**
	 * 支付接口，仅支持微信登陆的用户，在UI线程中执行
	 * 
	 * @param paramJson
	 *            支付参数：money、appId、attach、productName、reqid、uid、sign
	 * @param listener
	 *            支付完成后的回调
	 */
	public void pay(final JSONObject paramJson, final OnPayProcessListener listener) {
		// The check and the pay call run on the UI thread, so this method returns before any
		// result is reported.
		mActivity.runOnUiThread(new Runnable() {			
			public void run() {
				try {
					// If mUserJson lacks loginType, getString throws and is caught below without
					// calling the listener.
					if(mUserJson == null || !"wechat".equals(mUserJson.getString("loginType"))){
						Toast.makeText(mActivity, 
								mActivity.getResources().getString(R.string.pay_error_need_wechat),
								Toast.LENGTH_SHORT).show();
						finishPayProcess(listener,"-2",  "");//直接返回支付异常
						return;
					}
						// All seven parameters must be present with usable types; a missing one
						// ends the run in the catch below without calling the listener.
						int money = paramJson.getInt("money");
						String appId = paramJson.getString("appId");
						String attach = paramJson.getString("attach");
						String productName = paramJson.getString("productName");
						String reqid = paramJson.getString("reqid");
						String uid = paramJson.getString("uid");
						String sign = paramJson.getString("sign");
						PayData mPayData = new PayData(appId, attach, money, productName, reqid, uid, sign);
						// The result is reported as soon as PayManager.pay returns: "0" when it
						// returns true, "-2" when it returns false.
						if(!PayManager.getInstance().pay(mActivity, mPayData, null)){
							finishPayProcess(listener,"-2",  "");//直接返回支付异常
						}else{
							finishPayProcess(listener,"0",  null);//设置支付成功
						}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});	
	}
	
	/**
	 * Builds a result object and adds an errorMessage key, with an empty value, whenever
	 * errorString is non-null, so the failure calls passing "" include it and the success call
	 * passing null does not.
	 */
	final void finishPayProcess(OnPayProcessListener listener,String result, String errorString){
		try {
			JSONObject json = new JSONObject();
			json.put("result", result);
			if(errorString != null){
				json.put("errorMessage", "");
			}
			listener.finishPayProcess(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
