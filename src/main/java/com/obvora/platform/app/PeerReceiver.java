/*
 * Receives command replies and turns each one into a callback on the PeerListener given through
 * setListener. For login check, login and pay replies it copies every key of the CMD_ARGS
 * ContentValues into a JSONObject and passes that object on. A finish command calls onFinish with
 * no arguments. Broadcasts that arrive while no listener is set are logged and dropped.
 */
package com.obvora.platform.app;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.obvora.platform.util.Logger;
import com.obvora.platformsdk.ObvoraApiConstant;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PeerReceiver extends BroadcastReceiver {
	/**
	 * Replaced on each setListener call; while it is null, onReceive drops every broadcast.
	 */
	private PeerListener listener;
	
	public void setListener(PeerListener l) {
		listener = l;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (listener == null) {
			Logger.error("PeerReceiver", "listener is null.");
			return;
		}
		
		int action = intent.getIntExtra("CMD_KEY", ObvoraApiConstant.CMD_UNKNOWN);
		Logger.debug("PeerReceiver", "action:" + action);
		
		switch (action) {
		case ObvoraApiConstant.CMD_CHECK_LOGIN:
			// Every value is read with getAsString, so the listener sees strings only. A reply
			// built by ObvoraReceiver.sendLoginResult with no user, for example, arrives as
			// {"result":"1"}.
			ContentValues args1 = intent.getParcelableExtra("CMD_ARGS");
			Set<String> keys1 = args1.keySet();
			JSONObject vals1 = new JSONObject();
			try {
				for (String s : keys1) {
					vals1.put(s, args1.getAsString(s));
				}
				// The callback fires only after all keys are copied; a JSONException skips it and
				// is logged instead.
				listener.onCheckLogin(vals1);
			} catch (JSONException e) {
				Logger.logException("PeerReceiver", e);
			}
			break;
		case ObvoraApiConstant.CMD_LOGIN :
			ContentValues args2 = intent.getParcelableExtra("CMD_ARGS");
			Set<String> keys2 = args2.keySet();
			JSONObject vals2 = new JSONObject();
			try {
				for (String s : keys2) {
					vals2.put(s, args2.getAsString(s));
				}
				listener.onLogin(vals2);
			} catch (JSONException e) {
				Logger.logException("PeerReceiver", e);
			}
			break;
		case ObvoraApiConstant.CMD_PAY :
			ContentValues args4 = intent.getParcelableExtra("CMD_ARGS");
			Set<String> keys4 = args4.keySet();
			JSONObject vals4 = new JSONObject();
			try {
				for (String s : keys4) {
					vals4.put(s, args4.getAsString(s));
				}
				listener.onPay(vals4);
			} catch (JSONException e) {
				Logger.logException("PeerReceiver", e);
			}
			break;
		// Finish carries no arguments, so no CMD_ARGS is read.
		case ObvoraApiConstant.CMD_FINISH :
			listener.onFinish();
			break;
		default :
			Logger.debugNoTag("unknown action:" + action);
			break;
		}
	}

}
