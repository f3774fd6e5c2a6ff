/*
 * Searches activities by keyword and caches the results. start() sends the keyword with a signed
 * timestamp. finish() tags each returned row with the keyword and inserts the page into the
 * ActTableModel table. The page index and size given to the constructor are never sent to the
 * server; they only decide where finish() places the rows.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import android.text.TextUtils;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.ActTableModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.Where;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

/**
 * Description : 搜索活动
 */
public class SearchActivityAction extends AbsAction<BaseEntity<AbsList<ActTableModel>>> {

    String mKeyword;
    int mPageIndex;
    int mPageSize;


    public SearchActivityAction(int pageIndex,int pageSize,String keyword) {
        mKeyword = keyword;
        mPageIndex = pageIndex;
        mPageSize = pageSize;
    }

    @Override
    public BaseEntity<AbsList<ActTableModel>> start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(time + getKey());
        return apis().searchActivity(mKeyword, time, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<AbsList<ActTableModel>> listActionEntity) throws ActionException {
        // Any exception here is caught and dropped, including a null body from a failed request,
        // so caching problems never surface from finish().
        try {
            List<ActTableModel> list = listActionEntity.body().getList();
            Where where = null;
            // Rows are tagged and a keyword Where is built only for a non-empty keyword; otherwise
            // where stays null when passed to SqlInsert.
            if (!TextUtils.isEmpty(mKeyword)) {
                for (int i = 0; list != null && i < list.size(); i++) {
                    list.get(i).setKeyword(mKeyword);
                }
                where = WhereProvider.keyword(mKeyword);
            }
            // The start offset is pageIndex times pageSize; for example page 2 with size 10
            // inserts from position 20.
            new SqlInsert<ActTableModel>(ActTableModel.class, where).insert(list, mPageIndex * mPageSize, true);
        } catch (Exception e) {}
    }

}
