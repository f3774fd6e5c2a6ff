/*
 * Value holder for one scrolling notice, built from a JSON object by fromJson.
 */
package com.obvora.platform.gamePage.model;

import org.json.JSONObject;

/**
 * 大厅首页滚动的一条公告: 资讯 id, 标签 (0 无, 1-4 对应标签图) 和文字.
 */
public class GameHallItem {

    private String infoId;
    private int mark;
    private String content;

    public static GameHallItem fromJson(JSONObject json) {
        GameHallItem item = new GameHallItem();
        // Missing keys do not throw: optString gives an empty string and optInt gives 0, the
        // no-mark value.
        item.infoId = json.optString("infoId");
        item.mark = json.optInt("mark");
        item.content = json.optString("content");
        return item;
    }

    public String getInfoId() {
        return infoId;
    }

    public int getMark() {
        return mark;
    }

    public String getContent() {
        return content;
    }
}
