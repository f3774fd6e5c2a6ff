/*
 * Paged list result that adds a faq_url string to the rows, totals and page count it inherits from
 * AbsList.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AbcsList<T> extends AbsList<T>{

    @JsonProperty("faq_url")
    private String faqUrl;

    public String getFaqUrl() {
        return faqUrl;
    }
}
