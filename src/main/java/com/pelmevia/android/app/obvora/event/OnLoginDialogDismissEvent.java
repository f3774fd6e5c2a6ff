package com.pelmevia.android.app.obvora.event;

/**
 * 登录对话框已关闭 (登录成功或取消).
 */
public class OnLoginDialogDismissEvent {
}
