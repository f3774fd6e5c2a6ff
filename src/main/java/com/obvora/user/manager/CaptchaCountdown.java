/*
 * Asks the server to send a verification code for a type and account. On success, it starts a
 * process-wide 60-second countdown by stamping static fields that pages read. Every public send
 * method leads to the same private request, and the caller's listener gets the result with a
 * user-facing message.
 */
package com.obvora.user.manager;

import com.obvora.platform.net.GameRequest;
import com.obvora.user.model.CaptchaType;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 请服务器给手机或邮箱发验证码, 发出后开始全进程共用的 60 秒倒计时 (页面重开后接着倒数).
 * remainingSeconds/startTimeMillis 与 seconds/startTime 是不同页面读的同一个倒计时, 不在倒计时时为 -1.
 */
public class CaptchaCountdown {

    static final String SEND_URL = "https://www.portal.example/lbs/user/captcha/send.json";

    /**
     * Both pairs are written together on each successful send and never reset here, so -1 only
     * means no send has succeeded in this process.
     */
    public static int remainingSeconds = -1;
    public static long startTimeMillis;
    public static int seconds = -1;
    public static long startTime;

    private static CaptchaCountdown instance;

    /** 发送验证码的结果, msg 是给用户看的提示 */
    public interface OnSendCaptchaListener {
        void onSendCode(boolean success, String msg);
    }

    public static synchronized CaptchaCountdown getInstance() {
        if (instance == null) {
            instance = new CaptchaCountdown();
        }
        return instance;
    }

    public void sendCode(OnSendCaptchaListener listener, CaptchaType type, String account) {
        send(listener, type, account);
    }

    public void requestCaptcha(OnSendCaptchaListener listener, CaptchaType type, String account) {
        send(listener, type, account);
    }

    /** 找回密码的验证码 */
    public void sendCaptcha(OnSendCaptchaListener listener, String account) {
        send(listener, CaptchaType.CAPTCHA_PWD, account);
    }

    public void sendCaptcha(OnSendCaptchaListener listener, CaptchaType type, String account) {
        send(listener, type, account);
    }

    private void send(final OnSendCaptchaListener listener, CaptchaType type, String account) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("account", account));
        // The type goes by its enum constant name, so renaming a CaptchaType constant changes what
        // the server receives.
        params.add(new BasicNameValuePair("type", type.name()));
        GameRequest.post(SEND_URL, params, new GameRequest.RequestCallback() {
            @Override
            public void onError(Throwable error) {
                listener.onSendCode(false, "网络连接失败");
            }

            @Override
            public void onCompleted(boolean success, String data) {
                // Only a successful reply restarts the countdown; a failure leaves any running
                // countdown as it was.
                if (success) {
                    startTimeMillis = startTime = System.currentTimeMillis();
                    remainingSeconds = seconds = 60;
                }
                listener.onSendCode(success, messageOf(data, success ? "验证码已发送" : "验证码发送失败"));
            }
        });
    }

    /**
     * @return 服务器回复里的 msg, 没有时为 fallback
     */
    public static String messageOf(String data, String fallback) {
        try {
            String msg = new JSONObject(data).optString("msg");
            // An empty or missing msg falls back, so {"msg":""} and {} both return the fallback,
            // as does a body that is not JSON.
            return msg.length() > 0 ? msg : fallback;
        } catch (JSONException e) {
            return fallback;
        }
    }
}
