/*
 * Section title row whose text and title type are fixed at construction. Every bind shows the same
 * title whatever the position, and a click posts a GameEvent carrying the title type on the
 * default EventBus.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.event.GameEvent;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class HomeItemTitleViewHolder extends AbsViewHolder {
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    public static final int LIST_ITEM_ID = R.layout.list_item_title;
    String mTitle;
    /**
     * Passed through unchanged as the GameEvent payload when the row is clicked.
     */
    int mTitleType;
    public HomeItemTitleViewHolder(View itemView, String title,int titleType) {
        super(itemView);
        mTitle = title;
        mTitleType = titleType;
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        mTvTitle.setText(mTitle);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        EventBus.getDefault().post(new GameEvent(mTitleType));
    }
}
