/*
 * Shows one section title in the home list and, when tapped, posts a GameEvent with the title type
 * on the default EventBus. The title and type are fixed at construction, and onBindView only
 * writes the stored text, so the bound position never changes what appears.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.event.GameEvent;
import com.pelmevia.android.app.obvora.view.home.HomeItem;
import com.pelmevia.android.app.obvora.view.home.holder.base.ModuleViewHolder;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class HomeItemTitleViewHolder extends ModuleViewHolder {

    public static final int LIST_ITEM_ID = R.layout.list_item_title;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    String mTitle;
    int mTitleType;


    public HomeItemTitleViewHolder(View itemView, String title, int type) {
        super(itemView, "none");

        mTitle = title;
        mTitleType = type;

        // title type 22 is shown without compound drawables
        if(type == HomeItem.TYPE_GAME_TITLE_SERVICES){
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        mTvTitle.setText(mTitle);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The type number from the constructor is sent, not the title text, so subscribers tell
        // sections apart by that number.
        EventBus.getDefault().post(new GameEvent(mTitleType));
    }
}
