/*
 * Shows a list of image URLs, one image per row, loading each one into a URLImageView. Tapping an
 * image starts an Intent for GameImageFragment whose extras carry the full URL list, the tapped
 * position and a false show_title flag.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.view.game.GameImageFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.io.Serializable;
import java.util.List;

public class SnapshotAdapter extends AbsAdapter {

    /**
     * Null until the first notifyDataSetChanged call, and getItemCount counts null as an empty
     * list.
     */
    List<String> mImageUrls;

    public SnapshotAdapter(Context context) {
        super(context);
    }

    public void notifyDataSetChanged(List<String> list) {
        mImageUrls = list;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_snapshots;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new SnapshotHolder(view);
    }

    @Override
    public int getItemCount() {
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    class SnapshotHolder extends AbsViewHolder {

        @Bind(R.id.iv_photo)
        URLImageView mIvPhoto;

        public SnapshotHolder (View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(final int position) {
            super.onBindView(position);
            mIvPhoto.setImageURI(mImageUrls.get(position));
            mIvPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("show_title", false);
                    // The list is cast to Serializable to go into the bundle, so the list passed
                    // to notifyDataSetChanged must be a serializable implementation.
                    bundle.putSerializable("game_image_list", (Serializable) mImageUrls);
                    // position is the final bind parameter captured by this listener; each bind
                    // makes a new listener, so a recycled holder sends its current position.
                    bundle.putSerializable("position", position);
                    Intent intent = new Intent(mContext, GameImageFragment.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
