/*
 * Passes the user carried by data-change events to MainActivity.refreshUserIcon so the top avatar
 * follows user changes.
 */
package com.obvora.platform.activity;

import com.obvora.platform.event.DataChangeEvent;
import com.obvora.platform.event.DataChangeListener;
import com.obvora.user.model.User;

/**
 * 用户信息变化时刷新 MainActivity 顶部的头像.
 */
class UserStateListener implements DataChangeListener {

    private final MainActivity activity;

    UserStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged(DataChangeEvent event) {
        // A null event and non-User data both end in refreshUserIcon(null), so the activity must
        // accept null.
        Object data = event != null ? event.data : null;
        activity.refreshUserIcon(data instanceof User ? (User) data : null);
    }
}
