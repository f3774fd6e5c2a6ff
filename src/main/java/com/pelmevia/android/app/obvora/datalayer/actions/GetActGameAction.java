/*
 * Requests one page of ActGameModel items filtered by a type string. Each call is signed with a
 * timestamp read at start.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.ActGameModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 *  活动游戏列表
 */
public class GetActGameAction extends AbsAction<BaseEntity<AbsList<ActGameModel>>> {
    private int pagesize;
    private int page;
    private String type;

    public GetActGameAction(int pagesize,int page,String type) {
        this.pagesize = pagesize;
        this.page = page;
        this.type = type;
    }


    @Override
    public BaseEntity<AbsList<ActGameModel>> start() throws IOException {
        long mTimer = timesamp();
        String md5 = MD5.toMd5(mTimer+ "YOUR_SIGN_KEY");
        // The page field is shifted by one before sending, so a stored 0 requests 1 and 2 requests
        // 3. Page size is passed before page.
        return apis().getActGame(pagesize,page + 1,type,mTimer,md5).execute().body();
    }
}
