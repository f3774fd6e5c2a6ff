/*
 * Fetches news of one list type and caches it under that type. start signs a fresh timestamp with
 * the key and sends mType. finish stamps each item through setNewsListType and inserts from row 0
 * through a SqlInsert scoped by WhereProvider.newsType(mType).
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetNewsAction extends AbsAction<BaseEntity<List<News>>> {

    int mType;

    public GetNewsAction(int type) {
        mType = type;
    }

    @Override
    public BaseEntity<List<News>> start() throws IOException {

        long time = timesamp();
        String sign = MD5.toMd5(time + getKey());
        return apis().getNewList(mType, time, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<List<News>> adviceList) throws ActionException {
        super.finish(adviceList);
        SqlInsert<News> dataOperator = new SqlInsert<>(News.class, WhereProvider.newsType(mType));
        // The cast requires the body to be an ArrayList at runtime, whatever the declared List
        // type.
        ArrayList<News> newsList = (ArrayList<News>) adviceList.body();
        // A missing body becomes an empty list, so the insert for this type still runs, with no
        // rows.
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        for (int i = 0; i < newsList.size(); i++) {
            newsList.get(i).setNewsListType(mType);
        }
        dataOperator.insert(newsList, 0, true);
    }
}
