package com.pelmevia.android.app.obvora.view.comment.post;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Photo strip of the comment composer: the chosen photos, then an "add" cell while fewer than
 * MAX_COUNT are chosen. A tap posts the cell's PostImage on EventBus; the composer opens the
 * gallery for the add cell and removes a photo otherwise.
 */
public class PostAdapter extends AbsAdapter {

    /**
     * Most photos one comment carries (three rows of the three-column grid of a comment row).
     */
    public static final int MAX_COUNT = 9;

    List<PostImage> mImages = new ArrayList<>();

    /**
     * Starts with the add cell alone, so an open strip always offers a pick.
     */
    public PostAdapter(Context context) {
        super(context);
        mImages.add(new PostImage(R.drawable.ic_add));
    }

    /**
     * Copies the composer's photos and appends the add cell when there is room for another one.
     */
    public void notifyDataSetChanged(List<PostImage> images) {
        mImages = new ArrayList<>();
        if (images != null) {
            mImages.addAll(images);
        }
        if (mImages.size() < MAX_COUNT) {
            mImages.add(new PostImage(R.drawable.ic_add));
        }
        notifyDataSetChanged();
    }

    /**
     * Paths of the chosen photos, in the order shown; the add cell is left out.
     */
    public List<String> getImageList() {
        List<String> list = new ArrayList<>();
        for (PostImage image : mImages) {
            if (image.getType() != R.drawable.ic_add) {
                list.add(image.getUrl());
            }
        }
        return list;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_post_image;
    }

    @Override
    public AbsViewHolder createViewHolder(View itemView, int viewType) {
        return new Holder(itemView);
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    class Holder extends AbsViewHolder {

        @Bind(R.id.iv_photo)
        ImageView mIvPhoto;
        @Bind(R.id.tv_label)
        TextView mTvLabel;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            PostImage image = mImages.get(position);
            if (image.getType() == R.drawable.ic_add) {
                Glide.clear(mIvPhoto);
                mIvPhoto.setImageResource(R.drawable.ic_add);
                mTvLabel.setText(R.string.post_image_add);
            } else {
                Glide.with(mContext).load(new File(image.getUrl())).centerCrop().into(mIvPhoto);
                mTvLabel.setText(R.string.post_image_remove);
            }
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            EventBus.getDefault().post(mImages.get(mPosition));
        }
    }
}
