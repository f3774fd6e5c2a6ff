/*
 * Requests one page of strategy-type NewItem entries matching a keyword and returns it to the
 * caller. This class adds no finish() step.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetGameStrategyListAction extends AbsAction<BaseEntity<AbsList<NewItem>>> {
    /**
     * mType is fixed to NewItem.Type.STRATEGY; the constructor sets only the page, size and
     * keyword.
     */
    int mType = NewItem.Type.STRATEGY,mPageSize,mPageIndex;
    String mKeyword;
    public GetGameStrategyListAction(int page,int pageSize,String keyword){
        mPageSize = pageSize;
        mPageIndex = page;
        mKeyword = keyword;
    }
    @Override
    public BaseEntity<AbsList<NewItem>> start() throws IOException {
        long t = timesamp();
        String sign = MD5.toMd5(t+"YOUR_MD5_KEY");
        // Page is sent plus one; only the timestamp and key are signed. A null keyword is left out.
        return apis().getRelStrategyItemList(mType,mKeyword,null,mPageIndex+1,mPageSize,t,sign).execute().body();
    }
}
