/*
 * Password recovery by phone. requestCode sends a CAPTCHA_PWD code through CaptchaCountdown, which
 * also starts its countdown, and resetPassword posts the new password with the code. Both report
 * success and a user-facing message to a RequestListener.
 */
package com.obvora.user.manager;

import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.Md5Util;
import com.obvora.user.model.CaptchaType;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 找回密码: 请求验证码, 用验证码设置新密码.
 */
public class CaptchaRequester {

    static final String RESET_URL = "http://www.game-portal.example/lbs/user/mobile/pwd.json?";

    private static CaptchaRequester instance;

    /** 请求的结果, msg 是给用户看的提示 */
    public interface RequestListener {
        void onResult(boolean success, String msg);
    }

    public static synchronized CaptchaRequester getInstance() {
        if (instance == null) {
            instance = new CaptchaRequester();
        }
        return instance;
    }

    public void requestCode(String account, final RequestListener listener) {
        CaptchaCountdown.getInstance().sendCaptcha(new CaptchaCountdown.OnSendCaptchaListener() {
            @Override
            public void onSendCode(boolean success, String msg) {
                listener.onResult(success, msg);
            }
        }, CaptchaType.CAPTCHA_PWD, account);
    }

    /**
     * @param password 新密码的明文, 提交的是 MD5(mobile + password)
     */
    public void resetPassword(String mobile, String password, String captcha, final RequestListener listener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("mobile", mobile));
        // The digest covers the mobile followed by the password: mobile "100" and password "abc"
        // hash "100abc". This is the same order SignUpService uses at registration.
        params.add(new BasicNameValuePair("password", Md5Util.md5(mobile + password)));
        params.add(new BasicNameValuePair("captcha", captcha));
        GameRequest.post(RESET_URL, params, new GameRequest.RequestCallback() {
            @Override
            public void onError(Throwable error) {
                listener.onResult(false, "网络连接失败");
            }

            @Override
            public void onCompleted(boolean success, String data) {
                // The server's msg wins over the fallback text whether or not the request
                // succeeded.
                listener.onResult(success, CaptchaCountdown.messageOf(data, success ? "密码已重置" : "密码重置失败"));
            }
        });
    }
}
