/*
 * Relays start commands to ObvoraReceiver. Each start intent with a known CMD_KEY is copied into a
 * broadcast scoped to this package, carrying the same CMD_KEY, CMD_ARGS and BACKINTENT extras. The
 * relay runs in onStartCommand before the intent is handed to IntentService, whose queued handler
 * does nothing with it.
 */
package com.obvora.platform.app;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;

import com.obvora.platform.util.Logger;
import com.obvora.platformsdk.ObvoraApiConstant;

public class ObvoraService extends IntentService {
	
	public ObvoraService() {
		super("ObvoraService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		
	}

	@Override
	public void onCreate() {
		Log.d("ObvoraService", "onCreate");
		super.onCreate();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		Log.d("ObvoraService", "onStart startId:" + startId);
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("ObvoraService", "onStartCommand startId:" + startId);
		
		// Forwarding happens here, on the thread that delivers start commands, before the
		// superclass queues the intent.
		forwardCommand(intent);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.d("ObvoraService", "onBind");
		return super.onBind(intent);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("ObvoraService", "onDestroy");
	}
	
	private void forwardCommand(Intent intent) {
		if (intent == null) {
			return;
		}
		int action = intent.getIntExtra("CMD_KEY", ObvoraApiConstant.CMD_UNKNOWN);
		// Intents without a command are dropped here, so ObvoraReceiver never gets CMD_UNKNOWN
		// through this path.
		if (action == ObvoraApiConstant.CMD_UNKNOWN) {
			Logger.error("ObvoraService", "Unknown cmd!");
			return;
		}

		Intent broadCasetIntent = new Intent("com.obvora.platform.app.ObvoraReceiver");
		// the target SDK hands a broadcast to a manifest receiver only when it names the package
		broadCasetIntent.setPackage(getPackageName());
		broadCasetIntent.putExtra("CMD_KEY", action);
		// Optional extras are copied only when present, so an absent argument stays absent instead
		// of becoming a null-valued key.
		Parcelable extra = intent.getParcelableExtra("CMD_ARGS");
		if (extra != null) {
			broadCasetIntent.putExtra("CMD_ARGS", extra);
		}
		extra = intent.getParcelableExtra("BACKINTENT");
		if (extra != null) {
			broadCasetIntent.putExtra("BACKINTENT", extra);
		}
		getApplication().sendBroadcast(broadCasetIntent);
	}
}
