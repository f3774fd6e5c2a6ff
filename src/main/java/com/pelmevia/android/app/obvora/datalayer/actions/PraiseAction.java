/*
 * Likes a news item by id. start() signs the request with the MD5 of the id, a fresh timestamp and
 * a fixed key string in that order, and finish() only defers to AbsAction's finish without extra
 * handling.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;

import java.io.IOException;

/**
 * 点赞
 */
public class PraiseAction extends AbsAction<BaseEntity> {

    private String news_id;

    public PraiseAction(String news_id) {
        this.news_id = news_id;
    }

    @Override
    public void finish(BaseEntity entity) throws ActionException {
        super.finish(entity);
    }

    @Override
    public BaseEntity start() throws IOException {
        long timestamp = timesamp();
        return apis().praise(news_id, timestamp, MD5.toMd5(news_id + timestamp + "YOUR_SIGN_KEY")).execute().body();
    }
}
