package com.pelmevia.android.app.obvora.event;

/**
 * 评论已发表, 评论列表重新加载.
 */
public class CommentEvent {
}
