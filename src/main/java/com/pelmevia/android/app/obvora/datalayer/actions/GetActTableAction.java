/*
 * Requests one page of ActTableModel entries. It follows the same pattern as GetActGameAction
 * without the type filter.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.ActTableModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * 活动页面配置
 */
public class GetActTableAction extends AbsAction<BaseEntity<AbsList<ActTableModel>>> {
    private int pagesize;
    private int page;

    public GetActTableAction(int pagesize,int page) {
        this.pagesize = pagesize;
        this.page = page;
    }

    @Override
    public BaseEntity<AbsList<ActTableModel>> start() throws IOException {
        // A fresh timestamp per start means repeated calls on one instance each carry a new
        // signature.
        long mTimer = timesamp();
        String md5 = MD5.toMd5(mTimer+ "YOUR_SIGN_KEY");
        // page + 1 is sent, so a stored page of 0 requests 1.
        return apis().getActTable(pagesize,page + 1,mTimer,md5).execute().body();
    }
}
