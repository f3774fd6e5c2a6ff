/*
 * Fetches the topic list from the server and caches it locally. start() signs the request with the
 * MD5 of the timestamp joined to getKey(). finish() writes the returned topics into the Topic
 * table through SqlInsert, so it depends on start() having produced a response body.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.Topic;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

/**
 * Description : 话题
 */
public class GetTopicAction extends AbsAction<BaseEntity<List<Topic>>> {
    @Override
    public BaseEntity<List<Topic>> start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(time + getKey());
        return apis().getTopicList(time, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<List<Topic>> listActionEntity) throws ActionException {
        SqlInsert<Topic> dataOperator = new SqlInsert<Topic>(Topic.class);
        dataOperator.insert(listActionEntity.body(), 0, true);
    }
}
