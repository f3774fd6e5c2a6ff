/*
 * Callback set for login state. The default onLoginStateChged splits states into success, failure
 * and logout calls, so an implementer that overrides onLoginStateChged itself no longer gets those
 * three calls.
 */
package com.obvora.user.listener;

import com.obvora.common.state.LoginState;

/**
 * 登录状态的监听. UserManager 每次状态变化都调用 onLoginStateChged; 它默认再分成
 * onLoginSuccess / onLoginFailed / onLogoutSuccess, 监听者只实现自己关心的.
 */
public interface LoginListener {

    default void onLoginStateChged(LoginState state) {
        switch (state) {
        case Logined:
            onLoginSuccess();
            break;
        case LoginFailed:
        case LoginFailedPrenter:
            onLoginFailed(state);
            break;
        case UnLogin:
            onLogoutSuccess();
            break;
        // Logining and any other state reach no callback.
        default:
            break;
        }
    }

    /**
     * 绑定手机后重新登录 (UserManager.resetLogin 之后的登录) 的状态变化.
     */
    default void onBindLoginStateChged(LoginState state) {
    }

    default void onLoginSuccess() {
    }

    default void onLoginFailed(LoginState reason) {
    }

    default void onLogoutSuccess() {
    }
}
