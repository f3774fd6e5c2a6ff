/*
 * Forwards user-info change events to the user center. The event data is cast to User and may be
 * null, since UserManager sends null to UserInfoNotifier on logout.
 */
package com.obvora.user.activity;

import com.obvora.platform.event.DataChangeEvent;
import com.obvora.platform.event.DataChangeListener;
import com.obvora.user.model.User;

/**
 * 当前用户的信息变了: 刷新个人中心的头像, 萝卜币和昵称.
 */
class UserCenterDataListener implements DataChangeListener {

    private final UserCenterActivity activity;

    UserCenterDataListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged(DataChangeEvent event) {
        activity.updateUserInfo((User) event.data);
    }
}
