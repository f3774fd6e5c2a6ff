/*
 * Dismiss listener base that keeps the data passed at construction in mData for the subclass's
 * callback.
 */
package com.pelmevia.android.app.obvora.callback;

import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;

/**
 * 对话框关闭时的回调, 带着打开对话框时的数据. 放在对话框参数的 "dismiss" 下, 所以必须可序列化.
 */
public abstract class OnDismissListener<T> implements BaseDialogFragment.OnDismissListener {

    protected T mData;

    public OnDismissListener(T data) {
        this.mData = data;
    }
}
