/*
 * Binds the four reply-row views of ReplyListAdapter's holder by id with the required lookup and
 * cast, so a missing or mistyped view fails at bind time with the field's name. unbind drops all
 * four references. It registers no listeners, leaving clicks to the holder's own binding code.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class ReplyListAdapter$ViewHolder$$ViewBinder<T extends ReplyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
