/*
 * Static checks of account text against three patterns. The mobile and email checks trim the input
 * first, the user name check does not, and null gives false in all of them.
 */
package com.obvora.platform.util;

import java.util.regex.Pattern;

/**
 * 账号格式校验: 手机号, 邮箱, 用户名.
 */
public class AccountValidator {

    /**
     * 1 followed by exactly ten more digits, 11 in all.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** 字母开头, 字母数字下划线, 4-16 位. */
    private static final Pattern USER_NAME = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{3,15}$");

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isPhoneNumber(String text) {
        // The same check as isMobile; so is isValidPhone.
        return isMobile(text);
    }

    public static boolean isValidPhone(String text) {
        return isMobile(text);
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isValidUserName(String text) {
        return text != null && USER_NAME.matcher(text).matches();
    }
}
