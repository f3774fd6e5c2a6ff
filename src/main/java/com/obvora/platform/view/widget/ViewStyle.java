/*
 * Holds one process-wide style number, which setDefaultStyle replaces.
 */
package com.obvora.platform.view.widget;

/**
 * 全局的界面样式编号.
 */
public class ViewStyle {

    private static int defaultStyle;

    public static void setDefaultStyle(int style) {
        defaultStyle = style;
    }
}
