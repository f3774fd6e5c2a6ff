/*
 * Registers a new account by posting the phone, nickname, hashed password and SMS code. The
 * listener then gets the outcome with the server's msg or a fallback text.
 */
package com.obvora.user.manager;

import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.Md5Util;
import com.obvora.user.model.SignUpByPhone;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 用手机号和短信验证码注册新账号.
 */
public class SignUpService {

    static final String SIGNUP_URL = "https://www.portal.example/lbs/user/mobile/register.json";

    private static SignUpService instance;

    /** 注册的结果, msg 是给用户看的提示 */
    public interface OnSignUpListener {
        void onSignUp(boolean success, String msg);
    }

    public static synchronized SignUpService getInstance() {
        if (instance == null) {
            instance = new SignUpService();
        }
        return instance;
    }

    /**
     * 提交注册; 密码以 MD5(phone + password) 提交, 与登录时的摘要一致.
     */
    public void submit(SignUpByPhone request, final OnSignUpListener listener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("mobile", request.phone));
        params.add(new BasicNameValuePair("nickName", request.nickName));
        // Phone comes before password, as in CaptchaRequester's reset, so both paths produce the
        // same digest for the same phone and password: phone "100" and password "abc" hash
        // "100abc".
        params.add(new BasicNameValuePair("password", Md5Util.md5(request.phone + request.password)));
        params.add(new BasicNameValuePair("captcha", request.captcha));
        GameRequest.post(SIGNUP_URL, params, new GameRequest.RequestCallback() {
            @Override
            public void onError(Throwable error) {
                // Network failures use a fixed message, since there is no server reply to read.
                listener.onSignUp(false, "网络连接失败");
            }

            @Override
            public void onCompleted(boolean success, String data) {
                listener.onSignUp(success, CaptchaCountdown.messageOf(data, success ? "注册成功" : "注册失败"));
            }
        });
    }
}
