/*
 * Loads the detail of one news item by its integer id. finish only delegates to the base class, so
 * nothing is written to the local store here.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;

import java.io.IOException;

/**信息
 */
public class GetNewsDetailAction extends AbsAction<BaseEntity<NewsInfo>> {

    private int id;
    public GetNewsDetailAction(int id) {
        this.id = id;
    }

    @Override
    public void finish(BaseEntity<NewsInfo> newsInfoEntity) throws ActionException {
        super.finish(newsInfoEntity);
    }

    @Override
    public BaseEntity<NewsInfo> start() throws IOException {
        long timestamp = timesamp();
        // The signature is the MD5 of the id, the timestamp and a fixed string joined as text, in
        // the same order the call passes id and timestamp.
        return apis().getNewsInfo(id,timestamp, MD5.toMd5(String.valueOf(id)+String.valueOf(timestamp)+"YOUR_API_SECRET")).execute().body();
    }
}
