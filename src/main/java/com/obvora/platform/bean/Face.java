/*
 * Immutable pair of the text token sent for an emoticon and the drawable resource id used to show
 * it.
 */
package com.obvora.platform.bean;

/**
 * 一个表情: 发送时的文字 (如 "[微笑]") 和显示的图.
 */
public class Face {

    private final String token;
    private final int drawable;

    public Face(String token, int drawable) {
        this.token = token;
        this.drawable = drawable;
    }

    public String getToken() {
        return token;
    }

    public int getDrawable() {
        return drawable;
    }
}
