package com.pelmevia.android.app.obvora.utils;

import android.text.TextUtils;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.api.Fields;
import com.pelmevia.android.app.obvora.datalayer.model.User;

/**
 * The logged-in user's token, and web page URLs that carry it, so the page knows the user.
 */
public class AccessToken {

    /**
     * The token, or null when nobody is logged in.
     */
    public static String get() {
        if (RadishDataLayer.getInstance() == null || !RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            return null;
        }
        return RadishDataLayer.getInstance().getUserProvider().getUser().getAccessToken();
    }

    /**
     * The URL with the logged-in user's token as its one access_token; unchanged when nobody is
     * logged in.
     */
    public static String merge(String url) {
        return merge(url, get());
    }

    /**
     * The URL with the given user's token added; unchanged when there is no user or token.
     */
    public static String merge2(String url, User user) {
        return merge(url, user == null ? null : user.getAccessToken());
    }

    private static String merge(String url, String token) {
        if (url == null || TextUtils.isEmpty(token)) {
            return url;
        }
        String param = Fields.KEY_ASSESS_TOKEN + "=";
        if (url.matches(".*[?&]" + param + ".*")) {
            return url.replaceAll("([?&])" + param + "[^&#]*", "$1" + param + token);
        }
        int hash = url.indexOf('#');
        String base = hash < 0 ? url : url.substring(0, hash);
        String fragment = hash < 0 ? "" : url.substring(hash);
        return base + (base.contains("?") ? "&" : "?") + param + token + fragment;
    }
}
