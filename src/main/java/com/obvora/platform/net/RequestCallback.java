/*
 * Turns GameRequest's raw callbacks into a JSON-object success path and an error-code path, giving
 * connection failures, unparseable bodies and server-reported failures separate codes.
 */
package com.obvora.platform.net;

import com.obvora.platform.util.ErrorMessages;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把回复解析成 JSONObject 的回调: 成功时 onSuccess(整个回复), 否则 onError(错误码, 提示).
 */
public abstract class RequestCallback implements GameRequest.RequestCallback {

    public abstract void onError(ErrorMessages.ErrorCode errorCode, String message);

    protected abstract void onSuccess(Object jsonObject);

    @Override
    public void onError(Throwable error) {
        // Every connection-level exception becomes NETWORK_ERROR; the exception itself is not
        // passed on.
        onError(ErrorMessages.ErrorCode.NETWORK_ERROR,
                ErrorMessages.getMessage(ErrorMessages.ErrorCode.NETWORK_ERROR.name()));
    }

    @Override
    public void onCompleted(boolean success, String data) {
        JSONObject json;
        try {
            json = new JSONObject(data);
        } catch (JSONException e) {
            // A body that is not JSON counts as a parse error if the request succeeded, and as a
            // server error if it did not.
            ErrorMessages.ErrorCode code = success ? ErrorMessages.ErrorCode.PARSE_ERROR
                    : ErrorMessages.ErrorCode.SERVER_ERROR;
            onError(code, ErrorMessages.getMessage(code.name()));
            return;
        }
        if (success) {
            onSuccess(json);
        } else {
            // The server's msg is shown when present; an empty or missing msg falls back to the
            // stock RESULT_ERROR text.
            String msg = json.optString("msg");
            onError(ErrorMessages.ErrorCode.RESULT_ERROR,
                    msg.length() > 0 ? msg : ErrorMessages.getMessage(ErrorMessages.ErrorCode.RESULT_ERROR.name()));
        }
    }
}
