/*
 * Generic page wrapper for list responses. Jackson fills the total row count, the page count and
 * the items from the keys totalRows, totalPages and list. Subclasses such as AbcsList add extra
 * keys on top.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AbsList<T>{
    @JsonProperty("totalRows")
    int mTotalCount;

    @JsonProperty("totalPages")
    int mTotalPages;

    /**
     * This stays null when the response has no list key, so callers must check getList for null
     * before iterating.
     */
    @JsonProperty("list")
    List<T> mList;

    public int getTotalCount() {
        return mTotalCount;
    }

    public List<T> getList() {
        return mList;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    /**
     * This replaces the whole list reference, for example after a caller merges or filters the
     * items.
     */
    public void setList(List<T> mList) {
        this.mList = mList;
    }
}
