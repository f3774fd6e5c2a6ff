/*
 * Loads one page of comments for a post and caches them under that post id. The class extends
 * SimpleAction and is Serializable, so its own four fields are part of its serialized form.
 * start() signs the post id with a timer taken per call and with getKey(). finish() tags every
 * returned MsgModel with the post id and inserts the page under WhereProvider.fromMsgId(mPostId).
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.MsgModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class GetMessageListAction extends SimpleAction<AbsList<MsgModel>> implements Serializable {

    int mPageIndex;
    int mPageSize;
    String mPostId;
    String mFromUserId;

    public GetMessageListAction( String id, String fromUserId, int pageIndex, int pageSize) {
        this.mPageIndex = pageIndex;
        this.mPageSize = pageSize;
        this.mPostId = id;
        this.mFromUserId = fromUserId;
    }

    @Override
    public BaseEntity<AbsList<MsgModel>> start() throws IOException {
        long timer = timesamp();
        // Unlike the list actions that sign only the timer, this signature covers the post id,
        // then the timer, then getKey().
        final String md5 = MD5.toMd5(mPostId + timer + getKey());
        // The second argument is always the literal 1. The page is sent one-based as mPageIndex +
        // 1, and the user id is passed without being signed.
        return apis().getMyCommentList(mPostId, 1, mFromUserId, mPageIndex + 1, mPageSize, timer, md5).execute().body();
    }

    @Override
    public void finish(BaseEntity<AbsList<MsgModel>> listActionEntity) throws ActionException {
        super.finish(listActionEntity);

        List<MsgModel> list = listActionEntity.body().getList();

        // Setting fromMsgId on each model makes the stored rows match the fromMsgId where clause
        // used for the insert.
        for(int index = 0;index<list.size();index++){
            MsgModel model = list.get(index);
            model.setFromMsgId(mPostId);
        }

        SqlInsert<MsgModel> dataOperator = new SqlInsert<MsgModel>(MsgModel.class, WhereProvider.fromMsgId(mPostId));
        // For example, page 3 with a size of 10 is written starting at row 30.
        dataOperator.insert(list, mPageIndex * mPageSize, true);
    }


}
