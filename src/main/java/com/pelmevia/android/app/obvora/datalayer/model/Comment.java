/*
 * Comment model that is parsed from JSON and stored as a row. The comment id, like flag and like
 * count use explicit column names. Replies, photos and attached games are kept as JSON-text list
 * columns. getMany and getGameMany instead query separate CommentReplyItem and CommentGame rows
 * whose commentId equals this comment's id. Those rows are only found if they were saved with
 * setCommentId set to the same id. The game id and comment type have no JSON mapping and are set
 * by callers. The Type annotation lists the string values for the type.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.pelmevia.android.database.activeandroid.query.Select;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Comment extends AbsModel{

    @Column(name = "mCommentId")
    @JsonProperty("id")
    String mCommentId;

    @Column
    @JsonProperty("user_id")
    String mUserId;

    @Column
    @JsonProperty("user_nickname")
    String mNickName;

    @Column
    @JsonProperty("user_avatar")
    String mAvatar;

    @Column
    @JsonProperty("content")
    String mContent;

    @Column
    @JsonProperty("comments")
    int mReplyCount;

    /**
     * Only 1 means liked, and isLike turns it into a boolean.
     */
    @Column(name = "mIsLike")
    @JsonProperty("is_like")
    int mIsLike;

    @Column(name = "mLikeCount")
    @JsonProperty("likes")
    int mLikeCount;

    /**
     * This field and the next have no JsonProperty. Callers set them through setGameId and
     * setCommentType, and they are saved under the explicit column names gameId and commentType.
     */
    @Column(name = "gameId")
    String mGameId;

    @Column(name = "commentType")
    String mCommentType;


    @Column
    @JsonProperty("add_time")
    String mAddTime;

    @Column
    @JsonProperty("is_gem")
    int mIsGem;

    /**
     * Only the value 1 counts, so a missing is_gem key gives false.
     */
    public boolean isGem() {
        return mIsGem == 1;
    }


    /**
     * This reads reply rows from the database by the commentId column, not from mCommentItems. It
     * returns an empty result when no reply was saved with a matching id.
     */
    public List<CommentReplyItem> getMany(){
        return new Select().from(CommentReplyItem.class).where("commentId=?",mCommentId).execute();
    }

    /**
     * This works like getMany but for CommentGame rows. It depends on each game having been given
     * this comment's id through CommentGame.setCommentId.
     */
    public List<CommentGame> getGameMany(){
        return new Select().from(CommentGame.class).where("commentId=?",mCommentId).execute();
    }


    /**
     * These are the replies embedded in the response, stored as JSON text inside this row. They
     * are separate from the reply rows that getMany reads.
     */
    @Column(collection = List.class,element = CommentReplyItem.class,isJsonText = true)
    @JsonProperty("comment_list")
    List<CommentReplyItem> mCommentItems;

    @Column(collection = List.class,element = String.class,isJsonText = true)
    @JsonProperty("photos")
    List<String> mPhotos;


    @Column(collection = List.class,element = CommentGame.class,isJsonText = true)
    @JsonProperty("game_info")
    List<CommentGame> mGameList;


    /**
     * The initializer makes 0 the value when user_rank is absent.
     */
    @Column
    @JsonProperty("user_rank")
    int mUserRank = 0;

    /**
     * This carries neither a Column nor a JsonProperty annotation. It is set and read only through
     * setNextType and getNextType.
     */
    private int nextType;

    public List<CommentGame> getGameList() {
        return mGameList;
    }

    public void setCommentType(String mCommentType) {
        this.mCommentType = mCommentType;
    }

    public String getAddTime() {
        return mAddTime;
    }

    public List<CommentReplyItem> getCommentItems() {
        return mCommentItems;
    }

    public void setGameId(String mGameId) {
        this.mGameId = mGameId;
    }

    public String getContent() {
        return mContent;
    }

    public String getNickName() {
        return mNickName;
    }

    public List<String> getPhotos() {
        return mPhotos;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public int getReplyCount() {
        return mReplyCount;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public String getCommentId() {
        return mCommentId;
    }

    public void setLikeCount(int mLikeCount) {
        this.mLikeCount = mLikeCount;
    }

    public boolean isLike() {
        return mIsLike == 1;
    }

    public int getUserRank() {
        return mUserRank;
    }

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public int getNextType() {
        return nextType;
    }

    public void setNextType(int nextType) {
        this.nextType = nextType;
    }

    public void setmIsLike(int mIsLike) {
        this.mIsLike = mIsLike;
    }

    /**
     * This annotation is retained only in source. It lists the named string values ALL, NORMAL,
     * ACTIVE, GIRL and GAME, which match the String type of mCommentType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{
        String ALL = "-1";
        String NORMAL = "1";
        String ACTIVE = "0";
        String GIRL = "3";
        String GAME = "2";
    }

}
