package com.pelmevia.android.app.obvora.event;

import java.io.Serializable;

/**
 * 原生调用网页 js 的请求, what 为 js 方法的编号 (1 = 分享回调), model 为传给 js 的参数.
 */
public class AndroidCallJS implements Serializable {

    Object mModel;
    String mMethod;
    int mWhat;

    public AndroidCallJS(Object model, String method, int what) {
        this.mModel = model;
        this.mMethod = method;
        this.mWhat = what;
    }

    public Object getModel() {
        return mModel;
    }

    public String getMethod() {
        return mMethod;
    }

    public int getWhat() {
        return mWhat;
    }
}
