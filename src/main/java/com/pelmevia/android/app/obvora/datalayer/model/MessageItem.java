/*
 * System message read by Jackson; alongside the mapped fields, setters let the list change isNew
 * and its two local fields in place.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One system message. actionType and select are local state of the list.
 */
public class MessageItem implements Serializable {

    @JsonProperty("adminAvatar")
    String adminAvatar;

    @JsonProperty("adminNickname")
    String adminNickname;

    @JsonProperty("content")
    String content;

    @JsonProperty("createdTime")
    String createdTime;

    /**
     * This is an int rather than a boolean; setIsNew overwrites it locally, with no server call
     * from this class.
     */
    @JsonProperty("isNew")
    int isNew;

    /**
     * These start at 0 and false on each new object, and because they are not transient they are
     * kept when the item is Java-serialised.
     */
    int actionType;

    boolean select;

    public String getAdminAvatar() {
        return adminAvatar;
    }

    public String getAdminNickname() {
        return adminNickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
