/*
 * Rebinds FriendTalkFragment to the account now held by UserSession, restarting both the
 * conversation list loader and the header loader whenever the fragment has a view.
 */
package com.obvora.platform.friendPage;

import com.obvora.user.listener.LoginListener;
import com.obvora.user.manager.UserSession;

/**
 * 登录或退出后: 对话列表和头部按新的账号重新读取.
 */
class FriendTalkLoginListener implements LoginListener {

    private final FriendTalkFragment fragment;

    FriendTalkLoginListener(FriendTalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        reload();
    }

    @Override
    public void onLogoutSuccess() {
        reload();
    }

    private void reload() {
        // Set first because both onCreateLoader methods read fragment.userId; restarting only one
        // of the loaders would leave the other still showing the old account.
        fragment.userId = UserSession.getInstance().getUserId();
        if (fragment.getView() != null) {
            fragment.getLoaderManager().restartLoader(fragment.talkLoaderId, null, fragment.talkLoaderCallbacks);
            fragment.getLoaderManager().restartLoader(fragment.headerLoaderId, null, fragment.headerLoaderCallbacks);
        }
    }
}
