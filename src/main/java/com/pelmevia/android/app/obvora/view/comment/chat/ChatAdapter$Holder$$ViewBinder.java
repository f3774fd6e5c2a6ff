/*
 * Binds a conversation row's holder for ButterKnife: bind looks up the avatar, nickname, time and
 * text views by id and stores them on the holder, and unbind clears those four fields again.
 */
package com.pelmevia.android.app.obvora.view.comment.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

/**
 * Binds the four views of a conversation row.
 */
public class ChatAdapter$Holder$$ViewBinder<T extends ChatAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the row's layout, and the quoted
        // field name goes into that error.
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_photo, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickName'");
        target.mTvNickName = finder.castView(view, R.id.tv_nickname, "field 'mTvNickName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the row's views be freed once the holder is unbound.
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mTvTime = null;
        target.mTvContent = null;
    }
}
