package com.pelmevia.android.app.obvora.event;

/**
 * 评论列表滚回顶部.
 */
public class ScrollEvent {
}
