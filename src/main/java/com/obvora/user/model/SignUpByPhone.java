package com.obvora.user.model;

/**
 * 手机注册提交的内容; password 是明文, 由 SignUpService 加密后提交.
 */
public class SignUpByPhone {
    public String phone = "";
    public String nickName = "";
    public String password = "";
    public String captcha = "";
}
