/*
 * Loads one page of gifts and can cache that page in the local database. The constructor used
 * decides whether a keyword or a game id is sent. Each constructor fixes the page, the page size
 * and a timesamp() value. start() signs the timer and calls getAllGift. When isCache() is true,
 * finish() tags each returned item with the keyword and inserts the list at the offset of its
 * page.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import android.text.TextUtils;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.Where;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetGiftListAction extends AbsAction<BaseEntity<AbsList<GiftItem>>> {
    private String mKeyword;
    private int mPage;
    private int mPageSize;
    private long mTimer;
    private String mGameId;

    public GetGiftListAction(int page, int pageSize, String keyword) {
        this.mPage = page;
        this.mPageSize = pageSize;
        this.mKeyword = keyword;
        this.mTimer = timesamp();
    }

    /**
     * This game-only form always asks for page index 0 with five items and sets no keyword, so
     * mKeyword keeps its default of null.
     */
    public GetGiftListAction(String gameId) {
        this.mPage = 0;
        this.mPageSize = 5;
        this.mGameId = gameId;
        this.mTimer = timesamp();
    }

    public GetGiftListAction(String gameId, int page, int pageSize) {
        this.mPage = page;
        this.mPageSize = pageSize;
        this.mGameId = gameId;
        this.mTimer = timesamp();
    }

    @Override
    public BaseEntity<AbsList<GiftItem>> start() throws IOException {
        // Only the timer and the key string are hashed here. The keyword, game id and paging
        // values are sent without being part of the signature.
        String md5 = MD5.toMd5(mTimer + "YOUR_SIGN_KEY");
        // Pages are zero-based in this class but the server receives mPage + 1, so mPage 0
        // requests page 1.
        return apis().getAllGift(mPage + 1, mPageSize,
                mKeyword,  mGameId,mTimer, md5).execute().body();
    }

    @Override
    public void finish(BaseEntity<AbsList<GiftItem>> listActionEntity) throws ActionException {
        super.finish(listActionEntity);
        if (isCache()) {//1.缓存到本地
            List<GiftItem> list = listActionEntity.body().getList();
            for (GiftItem item : list) {
                item.setKeyword(mKeyword);
            }
            // When the keyword is null or empty, the insert runs with a null where clause instead
            // of a keyword filter.
            Where where = null;
            if (!TextUtils.isEmpty(mKeyword)) {
                where =WhereProvider.keyword(mKeyword);
            }
            SqlInsert<GiftItem> dataOperator = new SqlInsert<GiftItem>(GiftItem.class, where);
            // Rows are written from offset mPage * mPageSize. For example, page 2 with a size of
            // 10 starts at row 20.
            dataOperator.insert(list, mPage * mPageSize, true);
        }
    }
}
