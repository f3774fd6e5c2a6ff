/*
 * Fills a reply-row holder's avatar, content, time and reply views from the row's view, and throws
 * an exception naming the field if an id is missing or the view has the wrong type. unbind nulls
 * all four references. It attaches no listeners; the holder sets its own click handler while
 * binding.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class ReplyList2Adapter$ViewHolder$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.comment.ReplyList2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_photo, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_reply, "field 'mTvReply'");
        target.mTvReply = finder.castView(view, R.id.tv_reply, "field 'mTvReply'");
    }

    @Override
    public void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvContent = null;
        target.mTvTime = null;
        target.mTvReply = null;
    }
}
