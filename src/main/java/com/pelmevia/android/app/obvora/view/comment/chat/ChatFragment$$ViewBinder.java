/*
 * Connects a ChatFragment to its layout: the conversation list and reply box go into its fields,
 * and a click on the send view calls onSendClick.
 */
package com.pelmevia.android.app.obvora.view.comment.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

/**
 * Binds the conversation list, the reply text and the send button.
 */
public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_chat, "field 'mRvChat'");
        target.mRvChat = finder.castView(view, R.id.rv_chat, "field 'mRvChat'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.tv_send, "method 'onSendClick'");
        // DebouncingOnClickListener ignores a click that quickly follows another, so a double tap
        // does not send the reply twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onSendClick();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the two field references are cleared here; the send view keeps its listener.
        target.mRvChat = null;
        target.mEtContent = null;
    }
}
