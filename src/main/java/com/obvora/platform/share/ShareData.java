/*
 * Holds the four values one share needs; they are passed unchanged into ShareSDK's share
 * parameters.
 */
package com.obvora.platform.share;

/**
 * 一次分享的内容: 标题, 文字, 链接和图片地址.
 */
public class ShareData {

    public final String title;
    public final String text;
    public final String url;
    public final String imageUrl;

    public ShareData(String title, String text, String url, String imageUrl) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
    }
}
