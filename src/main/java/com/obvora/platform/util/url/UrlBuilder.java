/*
 * Builds a URL in one StringBuilder. Each setter returns the builder for chaining, and build
 * returns the text so far without resetting it.
 */
package com.obvora.platform.util.url;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 拼接请求地址. 基础地址可以用 setBaseUrl 给出, 也可以用 append 给出 (带或不带 '?'),
 * addParam 按已有内容补上 '?' 或 '&', 参数值按 charset 编码 (默认 UTF-8).
 */
public class UrlBuilder {

    private final StringBuilder url = new StringBuilder();
    private String charset = "UTF-8";

    public UrlBuilder setBaseUrl(String baseUrl) {
        // Replaces everything built so far, added parameters included.
        url.setLength(0);
        url.append(baseUrl);
        return this;
    }

    public UrlBuilder append(String text) {
        url.append(text);
        return this;
    }

    public UrlBuilder setCharset(String charset) {
        this.charset = charset;
        return this;
    }

    public UrlBuilder addParam(String key, String value) {
        // No '?' yet adds '?'; a '?' or '&' at the end adds nothing; otherwise '&' is added.
        // "a?x=1" plus y=2 gives "a?x=1&y=2", and "a?" plus y=2 gives "a?y=2".
        int query = url.indexOf("?");
        if (query < 0) {
            url.append('?');
        } else if (query != url.length() - 1 && url.charAt(url.length() - 1) != '&') {
            url.append('&');
        }
        // Both key and value are form-encoded, so a space becomes '+'.
        url.append(encode(key)).append('=').append(encode(value));
        return this;
    }

    public UrlBuilder addParameter(String key, String value) {
        return addParam(key, value);
    }

    private String encode(String value) {
        // A null key or value becomes empty, giving "k=" for a null value.
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name leaves the text unencoded.
            return value;
        }
    }

    public String build() {
        return url.toString();
    }

    @Override
    public String toString() {
        return build();
    }
}
