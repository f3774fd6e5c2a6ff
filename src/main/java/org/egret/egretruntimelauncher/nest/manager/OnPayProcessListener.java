package org.egret.egretruntimelauncher.nest.manager;

import org.json.JSONObject;

/**
 * 支付完成后的回调, result 为 {"result": ..., "errorMessage": ...}
 */
public interface OnPayProcessListener {

	void finishPayProcess(JSONObject result);
}
