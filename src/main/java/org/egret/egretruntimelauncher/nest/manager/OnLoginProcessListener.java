package org.egret.egretruntimelauncher.nest.manager;

import org.json.JSONObject;

/**
 * 登陆或检查登陆完成后的回调, result 为 Egret 形式的用户 JSON
 */
public interface OnLoginProcessListener {

	void finishLoginProcess(JSONObject result);
}
