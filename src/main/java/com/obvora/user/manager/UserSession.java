/*
 * Holds the session's user in a lazily created singleton; each update stores the user, then
 * notifies listeners through the Event base.
 */
package com.obvora.user.manager;

import com.obvora.platform.event.Event;
import com.obvora.user.model.User;

/**
 * 当前会话的用户. 每次 update 都通知登记的监听者, 带上新的用户 (退出后为 null).
 */
public class UserSession extends Event {

    private static UserSession instance;

    private User user;

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public User getUser() {
        return user;
    }

    /**
     * @return 当前用户的 userId, 没有登录时为 ""
     */
    public String getUserId() {
        return user == null ? "" : user.getUserId();
    }

    /**
     * Assigns before notifying, so listeners calling getUser() during the notification see the new
     * user.
     */
    public void update(User user) {
        this.user = user;
        notifyEvent(user);
    }
}
