/*
 * Holds one inbox message as bound from JSON through its @JsonProperty names, plus two fields with
 * no such name that list code sets through setActionType and setSelect. Only actionType, isNew and
 * select have setters, so every other field stays as the server sent it.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One message of the user's inbox. actionType and select are local state of the list.
 */
public class MsgListModel implements Serializable {

    @JsonProperty("msgId")
    String msgId;

    @JsonProperty("type")
    int type;

    int actionType;

    @JsonProperty("userId")
    String userId;

    @JsonProperty("nickname")
    String nickname;

    @JsonProperty("avatar")
    String avatar;

    @JsonProperty("content")
    String content;

    @JsonProperty("createTime")
    String createTime;

    /**
     * Kept as an int, not a boolean; setIsNew lets code change it after the message is loaded.
     */
    @JsonProperty("isNew")
    int isNew;

    @JsonProperty("commentId")
    String commentId;

    /**
     * Defaults to false, so each newly bound message starts unselected.
     */
    boolean select;

    public String getMsgId() {
        return msgId;
    }

    public int getType() {
        return type;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getCommentId() {
        return commentId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
