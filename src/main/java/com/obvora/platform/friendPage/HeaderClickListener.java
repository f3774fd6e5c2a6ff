/*
 * Click handler for the conversation list header that opens SystemMsgActivity from the fragment.
 */
package com.obvora.platform.friendPage;

import android.content.Intent;
import android.view.View;

import com.obvora.lbbc.systemmsg.ui.SystemMsgActivity;

/**
 * 点对话列表头部: 打开系统消息.
 */
class HeaderClickListener implements View.OnClickListener {

    private final FriendTalkFragment fragment;

    HeaderClickListener(FriendTalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SystemMsgActivity.class));
    }
}
