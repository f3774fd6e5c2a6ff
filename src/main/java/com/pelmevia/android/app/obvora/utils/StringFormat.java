/*
 * Builds display strings from app string resources and highlights keyword matches. recharge and
 * sign fill a resource format with the given value through the application context; match returns
 * a styled copy of the text.
 */
package com.pelmevia.android.app.obvora.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.pelmevia.android.frame.PelmeviaApplication;

import java.util.Locale;

/**
 * 文本格式化.
 */
public class StringFormat {

    private static final int MATCH_COLOR = 0xfffa8333;

    /**
     * 金额: 格式串 formatId 填入 amount, 整数金额不带小数 ("90.0" 显示为 "90").
     */
    public static String recharge(int formatId, String amount) {
        String value = amount;
        // Only a literal trailing ".0" is removed: "90.0" becomes "90", while "90.00" and "90.5"
        // are unchanged.
        if (value != null && value.endsWith(".0")) {
            value = value.substring(0, value.length() - 2);
        }
        return PelmeviaApplication.getInstance().getString(formatId, value);
    }

    /**
     * 签到天数: 格式串 formatId 填入 days.
     */
    public static String sign(int formatId, String days) {
        return PelmeviaApplication.getInstance().getString(formatId, days);
    }

    /**
     * text 中与 keyword 相同 (不分大小写) 的部分高亮显示.
     */
    public static SpannableStringBuilder match(String text, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return builder;
        }
        String lowerText = text.toLowerCase(Locale.getDefault());
        String lowerKey = keyword.toLowerCase(Locale.getDefault());
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(MATCH_COLOR), start, start + lowerKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each search resumes after the previous match, so matches never overlap; for "aaa"
            // with keyword "aa" only 0 to 2 is highlighted.
            start = lowerText.indexOf(lowerKey, start + lowerKey.length());
        }
        return builder;
    }
}
