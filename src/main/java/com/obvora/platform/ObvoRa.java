/*
 * Application subclass that runs once per process start and sets up shared state before any screen
 * opens. It stores the application context in a static field returned by getContext. It then
 * initializes the app-wide helpers in a fixed order: first-launch check, log level, default view
 * style, config, error messages, channel, the share SDK, the platform manager and LbbcManager.
 * Last, it caches a device identify code in a static field.
 */
package com.obvora.platform;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.platform.config.ConfigManager;
import com.obvora.platform.core.PlatformManager;
import com.obvora.platform.launch.FirstLaunchChecker;
import com.obvora.platform.util.ChannelUtil;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.device.DeviceInfo;
import com.obvora.platform.view.widget.ViewStyle;

import java.util.List;

public class ObvoRa extends Application {
	/**
	 * Null until onCreate runs, so getContext returns null if it is called before the application
	 * is created.
	 */
	private static Context appContext = null; 
	public static List<Object> tasks = null;
	public static String mIdentifyCode;
	public static Context getContext(){
		return appContext;
	}
	
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		super.onCreate();
	    appContext = getApplicationContext();
	    
		FirstLaunchChecker.init(appContext);
		Logger.setLevel(Log.INFO);
		// Reads the style chosen by FirstLaunchChecker, so it must come after
		// FirstLaunchChecker.init.
		ViewStyle.setDefaultStyle(FirstLaunchChecker.style);
		ConfigManager.getInstance().init(getApplicationContext());
		ErrorMessages.init(this);
		ChannelUtil.init(this);		
		appContext.getPackageName();
		//在社交平台界面的初始化
		ShareSDK.initSDK(appContext);
		PlatformManager.getInstance()
		.init(this);
		LbbcManager.getInstance().init(this);
        
		mIdentifyCode = DeviceInfo.getIdentifyCode(this);
	}
}
