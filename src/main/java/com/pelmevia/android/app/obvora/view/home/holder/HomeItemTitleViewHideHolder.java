/*
 * Holder for a row with no data of its own: it passes the module name "none" to its base and
 * leaves binding and clicks to the base class.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.view.View;

import com.pelmevia.android.app.obvora.view.home.holder.base.ModuleViewHolder;
import com.obvora.platform.R;

public class HomeItemTitleViewHideHolder extends ModuleViewHolder  {

    public static final int LIST_ITEM_ID = R.layout.list_item_title_hide;
    public HomeItemTitleViewHideHolder(View convertView) {
        super(convertView, "none");
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
