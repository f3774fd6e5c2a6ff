/*
 * Validates form input: phone numbers, passwords, a repeated password and numeric codes. The
 * checks that return a String run their tests in order and give back the first failing prompt, or
 * "" when all pass, so callers test the result with TextUtils.isEmpty. checkPasswdVaildDouble runs
 * checkPasswdVaild before it compares the two entries.
 */
package com.pelmevia.android.app.obvora.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验. 返回 String 的方法在输入合格时返回 "", 否则返回给用户看的提示.
 */
public class CheckUtil {

    /**
     * A leading 1 and ten more digits, eleven in all; isPhoneNumberValid trims first, so spaces
     * around the number still pass.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Four to eight digits; checkCodeVaild does not trim, so "1234 " fails.
     */
    private static final Pattern CODE = Pattern.compile("^\\d{4,8}$");
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 16;

    /**
     * 11 位, 以 1 开头的手机号.
     */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static String isPhoneNumberValidTwo(String phone) {
        // An entry of only spaces counts as missing, so it gets the empty-entry prompt rather than
        // the format prompt.
        if (TextUtils.isEmpty(phone) || phone.trim().length() == 0) {
            return "请输入手机号";
        }
        if (!isPhoneNumberValid(phone)) {
            return "手机号格式不正确";
        }
        return "";
    }

    public static String checkPasswdVaild(String password) {
        if (TextUtils.isEmpty(password)) {
            return "请输入密码";
        }
        // Length in chars, inclusive at both ends: 6 and 16 pass, 5 and 17 fail.
        if (password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) {
            return "密码长度为" + PASSWORD_MIN + "-" + PASSWORD_MAX + "位";
        }
        return "";
    }

    /**
     * 两次输入的密码: 先校验第一个, 再要求两者相同.
     */
    public static String checkPasswdVaildDouble(String password, String passwordAgain) {
        String toast = checkPasswdVaild(password);
        if (!TextUtils.isEmpty(toast)) {
            return toast;
        }
        // Reached only with a non-empty password, so equals is called on a non-null value; a null
        // passwordAgain gives the mismatch prompt.
        if (!password.equals(passwordAgain)) {
            return "两次输入的密码不一致";
        }
        return "";
    }

    /**
     * 短信验证码: 4 到 8 位数字.
     */
    public static String checkCodeVaild(String code) {
        if (TextUtils.isEmpty(code)) {
            return "请输入验证码";
        }
        if (!CODE.matcher(code).matches()) {
            return "验证码格式不正确";
        }
        return "";
    }
}
