package com.pelmevia.android.app.obvora.event;

/**
 * 刷新当前网页.
 */
public class RefreshEvent {
}
