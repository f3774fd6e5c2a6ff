/*
 * Handles commands that arrive as broadcasts carrying an integer CMD_KEY, an optional CMD_ARGS
 * ContentValues and a BACKINTENT used for the reply. Login checks and login requests read the
 * login state from UserManager. They reply by tagging the back intent with the same command code,
 * adding a result ContentValues and broadcasting it. A login request that still needs a login
 * starts LoginActivity and hands it the back intent instead. Share and pay commands pass their
 * arguments on to ShareHelper and PayActivity.
 */
package com.obvora.platform.app;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.obvora.common.state.LoginState;
import com.obvora.platform.util.Logger;
import com.obvora.platform.pay.PayActivity;
import com.obvora.platform.share.ShareHelper;
import com.obvora.user.LoginType;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.User;
import com.obvora.platformsdk.ObvoraApiConstant;

public class ObvoraReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing CMD_KEY yields CMD_UNKNOWN, which falls to the default branch and is only
		// logged.
		int action = intent.getIntExtra("CMD_KEY", ObvoraApiConstant.CMD_UNKNOWN);
		Logger.debug("ObvoraReceiver", "action:" + action);

		switch (action) {
		case ObvoraApiConstant.CMD_CHECK_LOGIN:
			replyUserInfo(context, intent.getParcelableExtra("BACKINTENT"));
			break;
		case ObvoraApiConstant.CMD_LOGIN:
			handleLoginRequest(context, intent.getParcelableExtra("BACKINTENT"));
			break;
		case ObvoraApiConstant.CMD_SHARE:
			ShareHelper.share(context, (ContentValues) intent.getParcelableExtra("CMD_ARGS"));
			break;
		case ObvoraApiConstant.CMD_PAY:
			ContentValues args = intent.getParcelableExtra("CMD_ARGS");
			Intent backIntent = intent.getParcelableExtra("BACKINTENT");
			// Only the pay branch allows a missing back intent, and PayActivity then receives
			// null. When one is present it is tagged CMD_PAY so the eventual reply can be told
			// apart.
			if (backIntent != null) {
				backIntent.putExtra("CMD_KEY", ObvoraApiConstant.CMD_PAY);
			}
			PayActivity.start(context, args, backIntent);
			break;
		default:
			Logger.warn("ObvoraReceiver", "unknown action:" + action);
			break;
		}
	}

	private void replyUserInfo(Context context, Intent backIntent) {
		LoginState loginState = UserManager.getInstance().getLoginState();

		// The back intent must be non-null here. Tagging it CMD_CHECK_LOGIN lets the receiving
		// side tell this reply from a login reply.
		backIntent.putExtra("CMD_KEY", ObvoraApiConstant.CMD_CHECK_LOGIN);
		if (loginState == LoginState.Logined) {
			sendLoginResult(context, UserManager.getInstance().getUser(), backIntent);
		} else {
			sendLoginResult(context, null, backIntent);
		}
	}

	private void handleLoginRequest(Context context, Intent backIntent) {
		LoginState loginState = UserManager.getInstance().getLoginState();

		backIntent.putExtra("CMD_KEY", ObvoraApiConstant.CMD_LOGIN);
		// Logined replies at once. UnLogin, Logining and LoginFailed start auto login, which gets
		// the back intent so it can reply later. Any other state is answered with a failure
		// result.
		switch (loginState) {
		case Logined:
			sendLoginResult(context, UserManager.getInstance().getUser(), backIntent);
			break;
		case UnLogin:
		case Logining:
		case LoginFailed:
			LoginActivity.startAutoLogin(context, backIntent);
			break;
		default:
			Logger.warn("ObvoraReceiver", "login status is busy:" + loginState.toString());
			sendLoginResult(context, null, backIntent);
			break;
		}
	}

	/**
	 * With a user, the reply map holds "result" "0" plus the user's id, openId, token, nickname,
	 * head, login type code and sex code. Without one it holds only "result" "1". The map is
	 * attached as CMD_ARGS, and the caller-supplied back intent is broadcast as it stands.
	 */
	public static void sendLoginResult(Context context, User user, Intent backIntent) {
		ContentValues values = new ContentValues();
		if (user != null) {
			values.put("result", "0");
			values.put("userId", user.getUserId());
			values.put("openId", user.getOpenId());
			values.put("token", user.getToken());
			values.put("nickName", user.getNickName());
			values.put("head", user.getHead());
			values.put("loginType", getLoginTypeCode(user.getLoginType()));
			values.put("sex", getSexCode(user.getSex()));
		} else {
			values.put("result", "1");
		}

		backIntent.putExtra("CMD_ARGS", values);
		context.sendBroadcast(backIntent);
	}

	/**
	 * Maps 1 to "m", 2 to "f", and every other value, including 0, to "u".
	 */
	private static String getSexCode(int sex) {
		String sexString;
		switch (sex) {
		case 1:
			sexString = "m";
			break;
		case 2:
			sexString = "f";
			break;
		default:
			sexString = "u";
			break;
		}
		return sexString;
	}

	/**
	 * Turns the login type into the lowercase code sent in the reply; any type without a case here
	 * becomes "unknown".
	 */
	private static String getLoginTypeCode(LoginType login) {
		String type;
		switch (login) {
		case LOGIN_MD5:
			type = "md5";
			break;
		case LOGIN_QQ:
			type = "qq";
			break;
		case LOGIN_Wechat:
			type = "wechat";
			break;
		case LOGIN_SINAWEIBO:
			type = "sinaweibo";
			break;
		default:
			type = "unknown";
			break;
		}
		return type;
	}
}
