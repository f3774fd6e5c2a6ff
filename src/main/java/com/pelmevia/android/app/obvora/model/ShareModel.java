/*
 * Plain serializable holder of share content: four strings, a prize flag and an int callback kind.
 * Until the setters run they stay null, false and 0, so an unset callback kind means no report.
 */
package com.pelmevia.android.app.obvora.model;

import java.io.Serializable;

/**
 * 分享内容, 放在分享对话框参数的 "share_model" 下.
 * sendCallBack: 分享成功后上报的类型 (1, 2 各自上报一次分享, 其他值不上报).
 * prizeShare: 分享成功后领取抽奖分享奖励.
 */
public class ShareModel implements Serializable {

    String mTitle;
    String mImgUrl;
    String mContent;
    String mTagUrl;
    boolean mPrizeShare;
    int mSendCallBack;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public String getTagUrl() {
        return mTagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.mTagUrl = tagUrl;
    }

    public boolean isPrizeShare() {
        return mPrizeShare;
    }

    public void setPrizeShare(boolean prizeShare) {
        this.mPrizeShare = prizeShare;
    }

    /**
     * Returns the int kind stored by setSendCallBack, or 0 if it was never set.
     */
    public int isSendCallBack() {
        return mSendCallBack;
    }

    public void setSendCallBack(int sendCallBack) {
        this.mSendCallBack = sendCallBack;
    }
}
