/*
 * Shows an array of tag strings. notifyDataSetChanged(String[]) stores the array and refreshes,
 * and each holder sets its label to the string at its position.
 */
package com.pelmevia.android.app.obvora.view.game.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

/**
 * The game's tags in a row, one label each, in the order given (GameInfoFragment).
 */
public class TagsAdapter extends AbsAdapter {

    String[] mTags;

    public TagsAdapter(Context context) {
        super(context);
    }

    public void notifyDataSetChanged(String[] tags) {
        // The array is kept as given, not copied; null leaves zero items because getItemCount
        // checks for it.
        mTags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_tag;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new TagHolder(view);
    }

    @Override
    public int getItemCount() {
        return mTags == null ? 0 : mTags.length;
    }

    class TagHolder extends AbsViewHolder {

        @Bind(R.id.tv_tag)
        TextView mTvTag;

        public TagHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            // Reads the array at the holder's position; a null tag string shows as empty text.
            mTvTag.setText(mTags[position]);
        }
    }
}
