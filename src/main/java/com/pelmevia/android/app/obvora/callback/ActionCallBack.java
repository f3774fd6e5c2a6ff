/*
 * Callback receiving a chosen action's code together with its message and data.
 */
package com.pelmevia.android.app.obvora.callback;

/**
 * 选择结果回调, code 区分所选的操作.
 */
public interface ActionCallBack {

    void onActionResult(int code, String msg, Object data);
}
