/*
 * Serializable event holding two nullable strings, a keyword and a search type, so it can be put
 * into an Intent or Bundle extra. The getters return both strings unchanged.
 */
package com.pelmevia.android.app.obvora.event;

import java.io.Serializable;

/**
 * 打开搜索页. keyword 为预填的关键字, searchType 非空时只搜索游戏. 两者都可为 null.
 */
public class SearchEvent implements Serializable {

    String mKeyword;
    String mSearchType;

    public SearchEvent(String keyword, String searchType) {
        this.mKeyword = keyword;
        this.mSearchType = searchType;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public String getSearchType() {
        return mSearchType;
    }
}
