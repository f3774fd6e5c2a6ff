/*
 * On login or logout, points FriendFragment at the account now held by UserSession, then refreshes
 * its login prompt and restarts its conversation loader.
 */
package com.obvora.platform.friendPage;

import com.obvora.user.listener.LoginListener;
import com.obvora.user.manager.UserSession;

/**
 * 登录或退出后: 好友页按新的账号显示登录提示和会话.
 */
class FriendLoginListener implements LoginListener {

    private final FriendFragment fragment;

    FriendLoginListener(FriendFragment fragment) {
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
        // userId is stored before restartLoader because onCreateLoader reads it; when the fragment
        // has no view yet, only this field changes.
        fragment.userId = UserSession.getInstance().getUserId();
        if (fragment.getView() != null) {
            fragment.updateLoginState();
            fragment.getLoaderManager().restartLoader(fragment.loaderId, null, fragment.cursorLoaderCallbacks);
        }
    }
}
