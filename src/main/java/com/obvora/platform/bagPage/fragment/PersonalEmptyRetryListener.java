package com.obvora.platform.bagPage.fragment;

import android.view.View;

/**
 * 我的礼包为空且加载失败时的重试.
 */
class PersonalEmptyRetryListener implements View.OnClickListener {

    private final PersonalBagFragment fragment;

    PersonalEmptyRetryListener(PersonalBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.bagManager.loadPersonalBags();
    }
}
