package com.pelmevia.android.app.obvora.datalayer.tools;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Reversible encoding of a password before it is sent (an authcode-style stream cipher keyed by
 * MD5s of a shared key, Base64 without padding). No random key part, so one password always
 * encodes to the same text. The real key is not in this source: KEY is a placeholder.
 */
public class AuthCode {

    private static final String KEY = "YOUR_AUTHCODE_KEY";

    public static String encode(String text) {
        try {
            String key = MD5.toMd5(KEY);
            String keyA = MD5.toMd5(key.substring(0, 16));
            String keyB = MD5.toMd5(key.substring(16, 32));
            byte[] cryptKey = (keyA + MD5.toMd5(keyA)).getBytes("UTF-8");
            byte[] data = ("0000000000" + MD5.toMd5(text + keyB).substring(0, 16) + text).getBytes("UTF-8");

            int[] box = new int[256];
            for (int i = 0; i < 256; i++) {
                box[i] = i;
            }
            for (int i = 0, j = 0; i < 256; i++) {
                j = (j + box[i] + (cryptKey[i % cryptKey.length] & 0xff)) % 256;
                int tmp = box[i];
                box[i] = box[j];
                box[j] = tmp;
            }
            byte[] out = new byte[data.length];
            for (int a = 0, j = 0, i = 0; i < data.length; i++) {
                a = (a + 1) % 256;
                j = (j + box[a]) % 256;
                int tmp = box[a];
                box[a] = box[j];
                box[j] = tmp;
                out[i] = (byte) (data[i] ^ box[(box[a] + box[j]) % 256]);
            }
            return Base64.encodeToString(out, Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
