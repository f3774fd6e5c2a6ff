package com.obvora.user.model;

/**
 * 验证码的用途: 找回密码, 注册, 绑定手机.
 */
public enum CaptchaType {
    CAPTCHA_PWD,
    CAPTCHA_REGISTER,
    CAPTCHA_BIND
}
