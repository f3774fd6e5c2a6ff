package com.obvora.platform.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图列表. 回复的 data 是数组, 每项 {"id", "imageUrl", "caption"}.
 */
public class BannerList {

    public List<Banner> items = new ArrayList<Banner>();

    public static class Banner {
        public int id;
        public String imageUrl;
        public String caption;
    }

    public static BannerList fromJson(JSONArray array) {
        BannerList list = new BannerList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json == null) {
                    continue;
                }
                Banner banner = new Banner();
                banner.id = json.optInt("id");
                banner.imageUrl = json.optString("imageUrl");
                banner.caption = json.optString("caption");
                list.items.add(banner);
            }
        }
        return list;
    }
}
