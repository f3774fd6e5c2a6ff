/*
 * Fetches one page of news items, optionally filtered by a keyword, and caches it. start sends
 * pagesize, the one-based page and the keyword, signed by an MD5 of the timestamp and a fixed
 * string. finish stamps each item with the keyword and inserts the page at offset page * pagesize.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import android.text.TextUtils;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.Where;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetNewsListAction extends AbsAction<BaseEntity<AbsList<NewsInfo>>> {

    private int pagesize;
    private int page;
    /**
     * Null when the two-argument constructor is used; each cached item is then stamped with null.
     */
    private String keyword;

    public GetNewsListAction(int pagesize, int page) {
        this(pagesize, page, null);
    }

    public GetNewsListAction(int pagesize, int page, String keyword) {
        this.pagesize = pagesize;
        this.page = page;
        this.keyword = keyword;
    }

    @Override
    public void finish(BaseEntity<AbsList<NewsInfo>> listActionEntity) throws ActionException {

        super.finish(listActionEntity);
        List<NewsInfo> list =listActionEntity.body().getList();
        if (list!=null) {
            for (NewsInfo info : list) {
               info.setKeyword(keyword);
            }
            // A null or empty keyword leaves where null, so the insert is unscoped. Otherwise
            // WhereProvider.keyword scopes it. For example, page 1 at 10 per page writes from row
            // 10.
            Where where = null;
            if (!TextUtils.isEmpty(keyword)) {
                where = WhereProvider.keyword(keyword);
            }
            SqlInsert<NewsInfo> dataOperator = new SqlInsert<>(NewsInfo.class,where);
            dataOperator.insert(list, page * pagesize, true);
        }
    }

    @Override
    public BaseEntity<AbsList<NewsInfo>> start() throws IOException {

        long timestamp = timesamp();
        return apis().getNewsList(pagesize,page+1, keyword,timestamp, MD5.toMd5(timestamp+"YOUR_API_SECRET")).execute().body();
    }
}
