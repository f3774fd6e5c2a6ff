/*
 * Delivers service replies back to ObvoraApi. It reads the command code and copies the CMD_ARGS
 * ContentValues into a JSONObject. Login replies go to the singleton's onLogin and pay replies to
 * onPay. Check-login replies are accepted and ignored, and any other code is only logged.
 */
package com.obvora.platformsdk;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ObvoraSdkReceiver extends BroadcastReceiver {
    private static final String TAG = "ObvoraSdkReceiver";
    /**
     * Matches the fallback action that ObvoraApi.getReceiverIntentName returns when PeerReceiver
     * cannot be loaded.
     */
    public static final String INTENT_NAME = "com.obvora.platformsdk.ObvoraSdkReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing CMD_KEY yields CMD_UNKNOWN and ends in the default branch.
        int action = intent.getIntExtra(ObvoraApiConstant.CMD_KEY, ObvoraApiConstant.CMD_UNKNOWN);
        Log.d(TAG, "action:" + action);
        switch (action) {
            case ObvoraApiConstant.CMD_LOGIN: {
                ContentValues cv = intent.getParcelableExtra(ObvoraApiConstant.CMD_ARGS);
                Set<String> keySet = cv.keySet();
                JSONObject object = new JSONObject();
                try {
                    for (String key : keySet) {
                        // Each value is read with getAsString, so numeric entries arrive in their
                        // string form.
                        object.put(key, cv.getAsString(key));
                    }
                    // onLogin runs only after every key has been copied. A JSONException skips it,
                    // and the login listener stays pending.
                    ObvoraApi.getInstance().onLogin(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case ObvoraApiConstant.CMD_CHECK_LOGIN: {
                break;
            }
            case ObvoraApiConstant.CMD_PAY: {
                ContentValues cv = intent.getParcelableExtra(ObvoraApiConstant.CMD_ARGS);
                Set<String> keySet = cv.keySet();
                JSONObject object = new JSONObject();
                try {
                    for (String key : keySet) {
                        object.put(key, cv.getAsString(key));
                    }
                    // As with login, a JSONException skips onPay, and the pay listener stays
                    // pending.
                    ObvoraApi.getInstance().onPay(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                Log.w(TAG, "unknown action:" + action);
        }
    }
}
