/*
 * One page of the news list bound from JSON: the total row count and the page's NewsInfo items,
 * both kept as AbsModel columns.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A page of the news list with its total row count.
 */
public class NewsList extends AbsModel {

    @Column
    @JsonProperty("totalRows")
    int mTotalRows;

    /**
     * The NewsInfo items under the key list, flagged isJsonText for their column; getGameList
     * returns this list itself.
     */
    @Column(collection = List.class, element = NewsInfo.class, isJsonText = true)
    @JsonProperty("list")
    List<NewsInfo> mGameList;

    public int getTotalRows() {
        return mTotalRows;
    }

    public List<NewsInfo> getGameList() {
        return mGameList;
    }
}
