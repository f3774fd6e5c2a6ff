/*
 * A separate notifier instance for user info; UserManager sends it the new User, or null on
 * logout.
 */
package com.obvora.user.manager;

/**
 * 当前用户的信息变化时通知监听者, 事件数据是新的 User (退出后为 null); 登记和通知同 LoginStateNotifier.
 */
public class UserInfoNotifier extends LoginStateNotifier {

    private static UserInfoNotifier instance;

    public static synchronized UserInfoNotifier getInstance() {
        if (instance == null) {
            instance = new UserInfoNotifier();
        }
        return instance;
    }
}
