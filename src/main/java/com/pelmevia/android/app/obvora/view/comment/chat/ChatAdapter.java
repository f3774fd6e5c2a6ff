/*
 * Shows a conversation as a list of rows, each inflated from list_item_chat and filled from one
 * MsgModel by its Holder. The message list is kept by reference and set through
 * notifyDataSetChanged(List); until then it is null and the count is zero.
 */
package com.pelmevia.android.app.obvora.view.comment.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.MsgModel;
import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

/**
 * Rows of a conversation: avatar, nickname, time and text of each message.
 */
public class ChatAdapter extends AbsAdapter {

    List<MsgModel> mMessages;

    public ChatAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the list and redraws; passing null empties the view.
     */
    public void notifyDataSetChanged(List<MsgModel> messages) {
        mMessages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_chat;
    }

    @Override
    public AbsViewHolder createViewHolder(View itemView, int viewType) {
        return new Holder(itemView);
    }

    @Override
    public int getItemCount() {
        return mMessages == null ? 0 : mMessages.size();
    }

    class Holder extends AbsViewHolder {

        @Bind(R.id.iv_photo)
        URLRoundedView mIvAvatar;
        @Bind(R.id.tv_nickname)
        TextView mTvNickName;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_content)
        TextView mTvContent;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            // position is below getItemCount, so the list is not null here.
            MsgModel message = mMessages.get(position);
            mIvAvatar.setAvatarURI(message.getUser_avatar());
            mTvNickName.setText(message.getUser_nickname());
            mTvTime.setText(message.getAdd_time());
            mTvContent.setText(message.getContent());
        }
    }
}
