/*
 * Binds one welfare activity from JSON, with id, name, time and type strings and an int is_new
 * flag. setIs_new is the only setter, so code can change that flag after binding.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A welfare activity in the in-game float panel.
 */
public class WelfareActModel implements Serializable {

    @JsonProperty("id")
    String id;

    @JsonProperty("name")
    String name;

    @JsonProperty("add_time")
    String add_time;

    /**
     * An int, 0 when the key is missing.
     */
    @JsonProperty("is_new")
    int is_new;

    /**
     * news_type and type are separate keys, and both are strings.
     */
    @JsonProperty("news_type")
    String news_type;

    @JsonProperty("type")
    String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getNews_type() {
        return news_type;
    }

    public String getType() {
        return type;
    }
}
