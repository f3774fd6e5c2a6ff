/*
 * Client-side singleton that asks an external service (action ObvoraService, package
 * com.obvora.platform) to run login, share and pay, and holds the listeners waiting for results.
 * Each request packs a command code and string arguments into an Intent and starts that service.
 * login and the listener form of pay also attach a BACKINTENT naming the receiver action for the
 * reply. When replies arrive, ObvoraSdkReceiver calls onLogin or onPay. These store the user
 * (login only) and notify the pending listener once. pay uses the stored login to tag its
 * loginType.
 */
package com.obvora.platformsdk;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ObvoraApi {
    private static final String TAG = "ObvoraApi";
    /**
     * Created on the first getInstance call and shared afterwards, so the receiver and callers see
     * the same user and listeners.
     */
    private static ObvoraApi mInstance;
    /**
     * Result of the last login. pay copies its loginType when payUID matches its userId.
     */
    private JSONObject mUser;
    /**
     * The pending listeners are one-shot: each is cleared before it is invoked, so a later result
     * with no new request notifies nobody.
     */
    private OnLoginListener mLoginListener;
    private OnPayListener mPayListener;

    public static ObvoraApi getInstance() {
        if (mInstance == null) {
            synchronized (ObvoraApi.class){
                if (mInstance == null) {
                    mInstance = new ObvoraApi();
                }
            }
        }
        return mInstance;
    }

    public void onLogin(JSONObject object) {
        Log.d(TAG, "onLogin");
        mUser = object;
        if (mLoginListener != null) {
            Log.d(TAG, "onLogin notify listener");
            // The listener is cleared before it is called. A listener that starts a new login from
            // its own callback therefore keeps the new registration.
            OnLoginListener listener = mLoginListener;
            mLoginListener = null;
            listener.onLogin(object);
        }
    }

    /**
     * Returns true only when startService finds the service. The listener is registered only then,
     * so a failed start shows a toast and leaves any earlier listener in place.
     */
    public boolean login(Context context, OnLoginListener listener) {
        boolean result = false;

        Intent i = new Intent();
        i.setAction("com.obvora.platform.app.ObvoraService");
        i.setPackage("com.obvora.platform");
        i.putExtra(ObvoraApiConstant.CMD_KEY, ObvoraApiConstant.CMD_LOGIN);
        // The BACKINTENT carries only an action string, the one chosen by getReceiverIntentName.
        i.putExtra(ObvoraApiConstant.BACKINTENT, new Intent(getReceiverIntentName()));

        if (context.startService(i) == null) {
            Toast.makeText(context, "启动服务失败：请先安装示例平台。", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
            mLoginListener = listener;
        }
        return result;
    }

    public boolean share(Context context, JSONObject object) {
        boolean result = false;
        Intent i = new Intent();
        i.setAction("com.obvora.platform.app.ObvoraService");
        i.setPackage("com.obvora.platform");
        i.putExtra(ObvoraApiConstant.CMD_KEY, ObvoraApiConstant.CMD_SHARE);

        ContentValues contentValues = new ContentValues();
        try {
            // Every value is read with getString, which coerces non-string values to strings. Any
            // JSONException aborts the request with false, and no service is started.
            for (Iterator<String> iter = object.keys();iter.hasNext();) {
                String key = iter.next();
                String value = object.getString(key);
                contentValues.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        i.putExtra(ObvoraApiConstant.CMD_ARGS, contentValues);

        if (context.startService(i) == null) {
            Toast.makeText(context, "启动服务失败：请先安装示例平台。", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return  result;
    }

    public void onPay(JSONObject object) {
        Log.d(TAG, "onPay");
        if (mPayListener != null) {
            Log.d(TAG, "onPay notify listener");
            OnPayListener listener = mPayListener;
            mPayListener = null;
            listener.onPay(object);
        }
    }

    public boolean pay(Context context, JSONObject object) {
        Log.d(TAG, "pay");
        boolean result = false;
        Intent i = new Intent();
        i.setAction("com.obvora.platform.app.ObvoraService");
        i.setPackage("com.obvora.platform");
        i.putExtra(ObvoraApiConstant.CMD_KEY, ObvoraApiConstant.CMD_PAY);

        ContentValues contentValues = new ContentValues();
        try {
            for (Iterator<String> iter = object.keys();iter.hasNext();) {
                String key = iter.next();
                String value = object.getString(key);
                contentValues.put(key, value);
            }

            // A missing payUID makes getString throw, which lands in the catch. An empty one is
            // rejected here. Either way pay returns false without starting the service.
            String uidToPay = object.getString(ObvoraApiConstant.PAY_UID);
            if (uidToPay == null || uidToPay.length() <= 0) {
                Log.e(TAG, "PAY_UID is null or empty!");
                return false;
            }
            // Example: with mUser {userId:"42", loginType:"qq"}, payUID "42" sends loginType "qq",
            // and payUID "7" sends "unknown". This put overrides any loginType in the caller's
            // object. If mUser has no userId, getString throws and pay returns false.
            if (mUser != null && uidToPay.equals(mUser.getString(ObvoraApiConstant.USERID))) {
                contentValues.put(ObvoraApiConstant.LOGIN_TYPE, mUser.getString(ObvoraApiConstant.LOGIN_TYPE));
            } else {
                contentValues.put(ObvoraApiConstant.LOGIN_TYPE, ObvoraApiConstant.LOGIN_TYPE_UNKNOWN);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        i.putExtra(ObvoraApiConstant.CMD_ARGS, contentValues);

        if (context.startService(i) == null) {
            Log.e(TAG, "Start service error.");
            Toast.makeText(context, "启动服务失败：请先安装示例平台。", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
            // This form attaches no BACKINTENT and leaves no pay listener pending, so a later
            // onPay notifies nobody.
            mPayListener = null;
        }

        return result;
    }

    /**
     * Builds the same arguments as the other pay. It also attaches the BACKINTENT and, only when
     * the service starts, registers the listener.
     */
    public boolean pay(Context context, JSONObject object, OnPayListener listener) {
        Log.d(TAG, "pay");
        boolean result = false;
        Intent i = new Intent();
        i.setAction("com.obvora.platform.app.ObvoraService");
        i.setPackage("com.obvora.platform");
        i.putExtra(ObvoraApiConstant.CMD_KEY, ObvoraApiConstant.CMD_PAY);

        ContentValues contentValues = new ContentValues();
        try {
            for (Iterator<String> iter = object.keys();iter.hasNext();) {
                String key = iter.next();
                String value = object.getString(key);
                contentValues.put(key, value);
            }

            String uidToPay = object.getString(ObvoraApiConstant.PAY_UID);
            if (uidToPay == null || uidToPay.length() <= 0) {
                Log.e(TAG, "PAY_UID is null or empty!");
                return false;
            }
            if (mUser != null && uidToPay.equals(mUser.getString(ObvoraApiConstant.USERID))) {
                contentValues.put(ObvoraApiConstant.LOGIN_TYPE, mUser.getString(ObvoraApiConstant.LOGIN_TYPE));
            } else {
                contentValues.put(ObvoraApiConstant.LOGIN_TYPE, ObvoraApiConstant.LOGIN_TYPE_UNKNOWN);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        i.putExtra(ObvoraApiConstant.CMD_ARGS, contentValues);

        i.putExtra(ObvoraApiConstant.BACKINTENT, new Intent(getReceiverIntentName()));

        if (context.startService(i) == null) {
            Log.e(TAG, "Start service error.");
            Toast.makeText(context, "启动服务失败：请先安装示例平台。", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
            mPayListener = listener;
        }
        return result;
    }

    public interface OnLoginListener {
        void onLogin(JSONObject object);
    }

    public interface OnPayListener {
        void onPay(JSONObject object);
    }

    /**
     * Uses the PeerReceiver action when that class can be loaded in this process, and the
     * ObvoraSdkReceiver action otherwise. Nothing is registered here; only the action string is
     * chosen.
     */
    public String getReceiverIntentName() {
        String intentName = "com.obvora.platformsdk.ObvoraSdkReceiver";
        try {
            Class.forName("com.obvora.platform.app.PeerReceiver");
            intentName = "com.obvora.platform.app.PeerReceiver";
            Log.d(TAG, "return PeerReceiver");
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "return ObvoraSdkReceiver");
            intentName = "com.obvora.platformsdk.ObvoraSdkReceiver";
        }
        return intentName;
    }
}
