package com.pelmevia.android.app.obvora.event;

/**
 * 搜索框输入变化, 联想词列表按 keyword 刷新. null 表示清空.
 */
public class AutoKeyword {

    String mKeyword;

    public AutoKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public String getKeyword() {
        return mKeyword;
    }
}
