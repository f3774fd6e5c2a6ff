package com.obvora.platform.web;

/**
 * 页面 JS 接口的共同部分: 页面要求返回.
 */
public abstract class JavascriptBridgeBase {

    public abstract void back();
}
