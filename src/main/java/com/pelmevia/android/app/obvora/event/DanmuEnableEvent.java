package com.pelmevia.android.app.obvora.event;

/**
 * 弹幕开关改变.
 */
public class DanmuEnableEvent {
}
