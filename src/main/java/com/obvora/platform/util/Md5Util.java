/*
 * Returns MD5.toMd5 of the text, including however that handles null.
 */
package com.obvora.platform.util;

import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

/**
 * MD5 摘要, 小写十六进制.
 */
public class Md5Util {

    public static String md5(String text) {
        return MD5.toMd5(text);
    }
}
