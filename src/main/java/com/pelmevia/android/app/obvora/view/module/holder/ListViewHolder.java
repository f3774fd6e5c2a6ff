/*
 * Base holder for home rows that embed a RecyclerView and size themselves from a row count. The
 * constructor asks the subclass for numberOfRows, then sets the item view's height to that many
 * rows of the itemHeight dimension. The height is scaled from a 720-pixel-wide design to the
 * screen width. The constructor also keeps the list in mList.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.math.BigDecimal;
import java.util.List;

public abstract class ListViewHolder<T> extends AbsViewHolder{
    public static final int LIST_ITEM_ID = R.layout.list_item_home_list;
    @Bind(R.id.rv_home_feature)
    RecyclerView mRvFeature;
    List<T> mList;
    /**
     * This is called from the constructor before subclass field initialisers run, so
     * implementations must rely only on the argument.
     */
    public abstract int numberOfRows(List<T> games);
    public ListViewHolder(View itemView,List<T> games) {
        super(itemView);
        int rows = numberOfRows(games);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // scale the row height from a 720px-wide design to the actual screen width
        BigDecimal lv = new BigDecimal(720).divide(new BigDecimal(SettingUtil.getScreenWidth(itemView.getContext())),2, BigDecimal.ROUND_HALF_EVEN);
        BigDecimal chageHeight = new BigDecimal(itemView.getResources().getDimensionPixelSize(itemHeight()));
        // Example: on a 1080px screen the ratio is 720/1080 = 0.67. If the dimension resolves to
        // 240px, the height becomes 240/0.67 = 358.21, and two rows give (int) 716.42 = 716.
        double itemHeight = chageHeight.divide(lv,2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
        params.height = (int)( rows * itemHeight );
        itemView.setLayoutParams(params);
        mList = games;
    }
    /**
     * Resource id of the per-row height, which subclasses may override.
     */
    public int itemHeight(){
        return R.dimen.px240;
    }
}
