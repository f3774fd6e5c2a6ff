/*
 * Fetches the hot gift list and the new gift list in one request and caches them as two groups of
 * GiftItemMain rows. finish() stamps hot items with gift type 1 and new items with type 2. It then
 * inserts each list at offset 0 under the where clause for its type. insertGiftList does the same
 * tagging but writes the new list differently.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.GiftHot;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItemMain;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.ArrayList;

public class GetHotGiftAction extends AbsAction<BaseEntity<GiftHot>> {

    private long mTimer;

    public GetHotGiftAction() {
        mTimer = timesamp();
    }

    @Override
    public BaseEntity<GiftHot> start() throws IOException {
        String md5 = MD5.toMd5(mTimer + "YOUR_SIGN_KEY");
        return apis().getHostGift( mTimer, md5).execute().body();
    }

    @Override
    public void finish(BaseEntity<GiftHot> giftHotBaseEntity) throws ActionException {
        // The gift type set on each item matches the type in its where clause: 1 for the hot list
        // here and 2 for the new list below. This way each insert touches only its own group.
        SqlInsert<GiftItemMain> dataHot = new SqlInsert<GiftItemMain>(GiftItemMain.class, WhereProvider.gifttype(1));
        ArrayList<GiftItemMain> giftListHot = giftHotBaseEntity.body().getHot().getGiftList();
        for(int i = 0;i<giftListHot.size();i++){
            giftListHot.get(i).setGiftType(1);
        }
        dataHot.insert(giftListHot , 0, true);

        SqlInsert<GiftItemMain> dataNew = new SqlInsert<GiftItemMain>(GiftItemMain.class, WhereProvider.gifttype(2));
        ArrayList<GiftItemMain> giftListNew = giftHotBaseEntity.body().getNews().getGiftList();
        for(int i = 0;i<giftListNew.size();i++){
            giftListNew.get(i).setGiftType(2);
        }
        dataNew.insert(giftListNew , 0, true);
    }

    /**
     * Differs from finish() only in the second insert. The new items start right after the hot
     * ones and pass false as the last flag. For example, with 4 hot items the new list is inserted
     * from offset 4.
     */
    public void insertGiftList(BaseEntity<GiftHot> giftHot){

        SqlInsert<GiftItemMain> dataHot = new SqlInsert<GiftItemMain>(GiftItemMain.class, WhereProvider.gifttype(1));
        ArrayList<GiftItemMain> giftListHot = giftHot.body().getHot().getGiftList();
        for(int i = 0;i<giftListHot.size();i++){
            giftListHot.get(i).setGiftType(1);
        }
        dataHot.insert(giftListHot , 0, true);

        SqlInsert<GiftItemMain> dataNew = new SqlInsert<GiftItemMain>(GiftItemMain.class, WhereProvider.gifttype(2));
        ArrayList<GiftItemMain> giftListNew = giftHot.body().getNews().getGiftList();
        for(int i = 0;i<giftListNew.size();i++){
            giftListNew.get(i).setGiftType(2);
        }
        dataNew.insert(giftListNew , giftListHot.size(), false);
    }
}
