package com.obvora.platform.bagPage.fragment;

import com.obvora.user.listener.LoginListener;

/**
 * 登录或退出后重新加载我的礼包.
 */
class PersonalUserChangedListener implements LoginListener {

    private final PersonalBagFragment fragment;

    PersonalUserChangedListener(PersonalBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        fragment.bagManager.loadPersonalBags();
    }

    @Override
    public void onLogoutSuccess() {
        fragment.bagManager.loadPersonalBags();
    }
}
