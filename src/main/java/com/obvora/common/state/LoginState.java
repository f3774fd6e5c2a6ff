package com.obvora.common.state;

/**
 * 账号的登录状态, 由 UserManager 维护并通过 LoginListener 通知.
 */
public enum LoginState {
    /** 未登录 (或已退出) */
    UnLogin,
    /** 正在登录 */
    Logining,
    /** 已登录 */
    Logined,
    /** 登录失败 */
    LoginFailed,
    /** 登录失败, 原因已经提示给用户 (例如该登录方式不可用) */
    LoginFailedPrenter
}
