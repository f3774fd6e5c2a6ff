/*
 * Fetches the advice list of News from the API, signing the request with the MD5 of the seconds
 * timestamp joined to the HTTP key. On finish it inserts the returned list into the News table.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetAdviceAction extends AbsAction<BaseEntity<List<News>>> {
    @Override
    public BaseEntity<List<News>> start() throws IOException {
        long timesamp = timesamp();
        // One timestamp value feeds both the signature and the request, e.g. 12345 and key K hash
        // the string "12345K". Reading the clock twice could make the two differ.
        String sign = MD5.toMd5(timesamp + getKey());

        return apis().getAdviceList(timesamp, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<List<News>> body) throws ActionException {
        // The parent finish is empty, so this only keeps the inherited behaviour in step if it
        // ever does work.
        super.finish(body);
        SqlInsert<News> dataOperator = new SqlInsert<>(News.class);
        dataOperator.insert(body.body(), 0);
    }


    private List<News> mockTest(){
        List<News> adviceList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            News tempAdvice = new News();
            tempAdvice.setImageUrl("http://g.hiphotos.baidu.com/image/h%3D200/sign=84a637e708d79123ffe093749d355917/0823dd54564e92589f2fe1019882d158cdbf4ec1.jpg");
            adviceList.add(tempAdvice);
        }
        return adviceList;
    }
}
