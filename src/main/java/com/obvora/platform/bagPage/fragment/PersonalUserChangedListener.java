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
        fragment.presenter3.loadPersonalBags();
    }

    @Override
    public void onLogoutSuccess() {
        fragment.presenter3.loadPersonalBags();
    }
}
