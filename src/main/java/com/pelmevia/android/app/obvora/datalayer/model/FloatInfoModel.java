/*
 * Counts of new posts, new activities and gifts, plus a list of FloatInfoItemModel. These are
 * parsed without annotations, so each JSON key comes from the snake_case accessor names such as
 * getNew_post_number. Missing counts stay 0, and a missing recommend_game key leaves the list
 * null.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import java.io.Serializable;
import java.util.List;

public class FloatInfoModel implements Serializable {

    private int new_post_number;
    private int new_activity_number;
    private int gift_number;
    private List<FloatInfoItemModel> recommend_game;

    public int getNew_post_number() {
        return new_post_number;
    }

    public void setNew_post_number(int new_post_number) {
        this.new_post_number = new_post_number;
    }

    public int getNew_activity_number() {
        return new_activity_number;
    }

    public void setNew_activity_number(int new_activity_number) {
        this.new_activity_number = new_activity_number;
    }

    public int getGift_number() {
        return gift_number;
    }

    public void setGift_number(int gift_number) {
        this.gift_number = gift_number;
    }

    /**
     * This can return null when the response has no recommend_game key, so check it before use.
     */
    public List<FloatInfoItemModel> getRecommend_game() {
        return recommend_game;
    }

    public void setRecommend_game(List<FloatInfoItemModel> recommend_game) {
        this.recommend_game = recommend_game;
    }
}
