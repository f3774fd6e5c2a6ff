package com.pelmevia.android.app.obvora.datalayer.where;

import com.pelmevia.android.frame.datalayer.sql.Where;

/**
 * The cache scopes: each names the columns that the actions stamp on the rows they store, so that
 * an action replaces, and a screen loads, just the rows of one list.
 */
public class WhereProvider {

    /** NewItem rows of one news type (NewItem.Type). */
    public static Where type(int type) {
        return equal("type", String.valueOf(type));
    }

    /** Game / GameRecommend rows of one game list type. */
    public static Where onGame(int type) {
        return equal("type", String.valueOf(type));
    }

    /** Every cached game. */
    public static Where onGame() {
        return new Where(null, null);
    }

    /** Search rows (GiftItem, NewsInfo, ActTableModel) stored for one keyword. */
    public static Where keyword(String keyword) {
        return equal("keyword", keyword);
    }

    /** Game rows stored for one search keyword. */
    public static Where onGameSearch(String keyword) {
        return equal("keyword", keyword);
    }

    /** Slider rows of one slide position. */
    public static Where slider(int type) {
        return equal("type", String.valueOf(type));
    }

    /** Comment rows of one comment type, and of one subject (game, activity...) when id is given. */
    public static Where onSubject(String type, String id) {
        if (id == null) {
            return equal("commentType", type);
        }
        return new Where("commentType=? AND gameId=?", new String[]{type, id});
    }

    /** GamePlaying rows of one user. */
    public static Where user(String uid) {
        return equal("userId", uid);
    }

    /** GiftItemMain rows of one group: 1 hot, 2 new. */
    public static Where gifttype(int type) {
        return equal("gift_type", String.valueOf(type));
    }

    /** GameInfo / GameStrategy rows of one game. */
    public static Where onGameId(String gameId) {
        return equal("gameId", gameId);
    }

    /** CommentReply / CommentReplyItem / CommentGame rows of one comment. */
    public static Where onCommentId(String commentId) {
        return equal("commentId", commentId);
    }

    /** News rows of one home slide position. */
    public static Where newsType(int type) {
        return equal("newsListType", String.valueOf(type));
    }

    /** The NewItemInfo row of one article. */
    public static Where newsInfo(String newsId) {
        return equal("newsId", newsId);
    }

    /** The ActivityInfo row of one activity. */
    public static Where activityInfo(String activityId) {
        return equal("activityId", activityId);
    }

    /** MsgModel rows of one conversation. */
    public static Where fromMsgId(String postId) {
        return equal("fromMsgId", postId);
    }

    /** Ads rows of one ad type (Ads.Type). */
    public static Where ad(int type) {
        return equal("adType", String.valueOf(type));
    }

    private static Where equal(String column, String value) {
        return new Where(column + "=?", new String[]{value});
    }
}
