// Stand-in for the maker's push SDK event: what a push message asks the app to open (its page type,
// item, url, and for chat messages the post and the sender). It travels in an Intent as a
// Serializable.
package com.pelmevia.android.sdk.event;

import java.io.Serializable;

public class PushEvent implements Serializable {

    private String type;
    private String itemId;
    private String url;
    private String postId;
    private String isAtMe;
    private String fromUserId;
    private String nickName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getIsAtMe() {
        return isAtMe;
    }

    public void setIsAtMe(String isAtMe) {
        this.isAtMe = isAtMe;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
