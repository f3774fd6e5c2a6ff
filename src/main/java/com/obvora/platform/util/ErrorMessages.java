/*
 * Maps ErrorCode names to user-facing messages; init fills the map and getMessage looks the text
 * up by code name.
 */
package com.obvora.platform.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误码与提示文字.
 */
public class ErrorMessages {

    public enum ErrorCode {
        /** 连不上服务器或读写失败. */
        NETWORK_ERROR,
        /** 服务器回复了非 200 的状态. */
        SERVER_ERROR,
        /** 回复不是约定的 JSON. */
        PARSE_ERROR,
        /** 服务器回复了失败的结果码. */
        RESULT_ERROR
    }

    /**
     * Keyed by the enum's name, such as "NETWORK_ERROR", not by the enum itself.
     */
    private static final Map<String, String> messages = new HashMap<String, String>();

    /**
     * Must run before getMessage can return specific text; running it again only overwrites the
     * same four keys.
     */
    public static void init(Context context) {
        messages.put(ErrorCode.NETWORK_ERROR.name(), "网络连接失败，请检查网络");
        messages.put(ErrorCode.SERVER_ERROR.name(), "服务器繁忙，请稍后再试");
        messages.put(ErrorCode.PARSE_ERROR.name(), "数据解析失败");
        messages.put(ErrorCode.RESULT_ERROR.name(), "请求失败");
    }

    /** 未知的错误码返回通用提示. */
    public static String getMessage(String code) {
        String msg = messages.get(code);
        // Null, unknown codes and calls before init all get the generic failure text.
        return msg != null ? msg : "请求失败";
    }
}
