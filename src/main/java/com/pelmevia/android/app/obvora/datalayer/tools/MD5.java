/*
 * Turns a string into the MD5 digest of its UTF-8 bytes, written out as 32 lower-case hex digits.
 */
package com.pelmevia.android.app.obvora.datalayer.tools;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a UTF-8 string as 32 lower-case hex digits; used for request signs.
 */
public class MD5 {

    public static String toMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xf drops the sign extension of negative bytes, and byte 0x0A gives
                // "0a", so every byte yields exactly two digits and leading zeros stay.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
