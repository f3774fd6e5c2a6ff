package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Activity entry that is parsed from JSON and also stored as a database row. Every JSON field is a
 * column. mKeyword is an extra column with no JSON mapping, set through setKeyword, so stored rows
 * can carry a caller-chosen tag. Values are kept as the server sends them: the view count and the
 * time are strings, and the hot flag is an int.
 */
public class ActTableModel extends AbsModel {
    //活动id
    @Column
    @JsonProperty("activity_id")
    private String activity_id;

    //活动名称
    @Column
    @JsonProperty("activity_name")
    private String activity_name;

    //跳转图片
    @Column
    @JsonProperty("activity_image_src")
    private String activity_image_src;

    //跳转链接
    @Column
    @JsonProperty("activity_link")
    private String activity_link;

    //查看数
    @Column
    @JsonProperty("activity_hot")
    private String activity_hot;

    //活动时间
    @Column
    @JsonProperty("activity_time")
    private String activity_time;

    //是否显示热门，1:显示，0:不显示
    @Column
    @JsonProperty("is_hot")
    private int  is_hot;

    /**
     * This field has no JsonProperty, and it is stored under the explicit column name keyword. Its
     * value comes from setKeyword rather than from the activity fields above.
     */
    @Column(name = "keyword")
    String mKeyword;

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_image_src() {
        return activity_image_src;
    }

    public void setActivity_image_src(String activity_image_src) {
        this.activity_image_src = activity_image_src;
    }

    public String getActivity_link() {
        return activity_link;
    }

    public void setActivity_link(String activity_link) {
        this.activity_link = activity_link;
    }

    public String getActivity_hot() {
        return activity_hot;
    }

    public void setActivity_hot(String activity_hot) {
        this.activity_hot = activity_hot;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }
}
