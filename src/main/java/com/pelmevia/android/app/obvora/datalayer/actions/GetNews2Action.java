/*
 * Fetches the news list of type 1 and caches it. start signs a fresh timestamp with the key.
 * finish hands the returned list to a SqlInsert with no where scope, writing from row 0.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetNews2Action extends AbsAction<BaseEntity<List<News>>> {


    public GetNews2Action() {

    }

    @Override
    public BaseEntity<List<News>> start() throws IOException {

        long time = timesamp();
        String sign = MD5.toMd5(time + getKey());
        // The type is fixed at 1 here, while GetNewsAction passes its caller's type.
        return apis().getNewList(1, time, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<List<News>> adviceList) throws ActionException {
        super.finish(adviceList);
        // Built without a where clause, and no news list type is stamped on the rows before the
        // insert.
        SqlInsert<News> dataOperator = new SqlInsert<>(News.class);
        dataOperator.insert(adviceList.body(), 0, true);
    }

    private List<News> mockTest() {
        List<News> newses = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            News news = new News();
            news.setImageUrl("http://g.hiphotos.baidu.com/image/h%3D200/sign=84a637e708d79123ffe093749d355917/0823dd54564e92589f2fe1019882d158cdbf4ec1.jpg");
            newses.add(news);
        }
        return newses;
    }
}
