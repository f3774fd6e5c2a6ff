package com.obvora.user;

/**
 * 登录方式: 账号密码 (MD5) 或第三方账号.
 */
public enum LoginType {
    LOGIN_UNKNOWN,
    LOGIN_MD5,
    LOGIN_Wechat,
    LOGIN_QQ,
    LOGIN_SINAWEIBO
}
