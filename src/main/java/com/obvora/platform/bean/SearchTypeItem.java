/*
 * Immutable entry of the search-type picker, pairing a display name and an icon resource with a
 * SearchType from the searchPage package, not the bean class of the same name.
 */
package com.obvora.platform.bean;

import com.obvora.platform.searchPage.SearchType;

/**
 * 搜索种类选择框的一项: 名称, 种类和图标.
 */
public class SearchTypeItem {

    private final String name;
    private final SearchType type;
    private final int icon;

    public SearchTypeItem(String name, SearchType type, int icon) {
        this.name = name;
        this.type = type;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public SearchType getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }
}
