/*
 * Posts a comment, with optional image references, on a game or guide identified by a reference id
 * and a type; the signature covers type, reference id, timestamp and getKey() in that order, so
 * content and images are sent unsigned.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;
import java.util.List;

/**
 * Description : 游戏/攻略 发表评论
 */
public class PostCommentAction extends SimpleAction {

    String mRefId = "0";
    String mContent;
    String mType = Comment.Type.GAME;
    List<String> mImageList;

    public PostCommentAction(String refId, String type, String content, List<String> imageList) {
        mRefId = refId;
        mImageList = imageList;
        mContent = content;
        mType = type;
    }

    @Override
    public BaseEntity start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(mType + mRefId + time + getKey());
        String strArr = "";
        // Joins the image entries with commas: ["a","b"] builds "a,b," and the substring cuts the
        // trailing comma to give "a,b"; a null or empty list leaves the empty string.
        if (mImageList != null && mImageList.size() > 0) {
            for (int i = 0; i < mImageList.size(); i++) {
                strArr += mImageList.get(i) + ",";
            }
            strArr = strArr.substring(0, strArr.length() - 1);
        }
        // Integer.valueOf needs mType to be numeric text, otherwise NumberFormatException is
        // thrown before any request is sent.
        return apis().postComment(Integer.valueOf(mType), mRefId, mContent, strArr, time, sign).execute().body();
    }
}
