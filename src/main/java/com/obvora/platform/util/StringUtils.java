/*
 * String tests that accept null: none of them throws on null.
 */
package com.obvora.platform.util;

/**
 * 字符串判断.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNullOrEmpty(String str) {
        return isEmpty(str);
    }

    /** null, 空串或只有空白字符. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 有内容且不是 "null". */
    public static boolean isValid(String str) {
        // Both checks trim: "null", " NULL " and "   " are not valid, while "n" is.
        return !isBlank(str) && !"null".equalsIgnoreCase(str.trim());
    }

    public static boolean isHttpUrl(String str) {
        if (str == null) {
            return false;
        }
        String s = str.trim().toLowerCase();
        return s.startsWith("http://") || s.startsWith("https://");
    }

    /** 本地文件路径: 绝对路径或 file:// 地址. */
    public static boolean isFilePath(String str) {
        if (str == null) {
            return false;
        }
        String s = str.trim();
        return s.startsWith("/") || s.toLowerCase().startsWith("file://");
    }
}
