/*
 * Supplies the cartoon list to the shared PortalListLoader. Each JSON item becomes a
 * PictureParcelable, its row text is the name and description on two lines, and a tap opens
 * CartoonPagerActivity with the whole set. setFragment is optional and only changes which
 * component starts that activity.
 */
package com.obvora.platform.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obvora.platform.activity.CartoonPagerActivity;
import com.obvora.platform.bean.PictureParcelable;
import com.obvora.platform.view.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 漫画列表: 每项 {"id", "name", "info", "pictures": [图片地址]}; 点击进漫画页.
 */
public class CartoonListLoader extends PortalListLoader<PictureParcelable> {

    private Fragment fragment;

    public CartoonListLoader(Activity activity, PullToRefreshListView listView, String url) {
        super(activity, listView, url);
    }

    /** 漫画页从这个 Fragment 打开. */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    static PictureParcelable parsePictures(JSONObject json) throws JSONException {
        PictureParcelable p = new PictureParcelable();
        // getInt makes the id required: a missing or non-numeric id throws JSONException, while a
        // missing name or info becomes an empty string.
        p.id = json.getInt("id");
        p.name = json.optString("name");
        p.info = json.optString("info");
        JSONArray pictures = json.optJSONArray("pictures");
        // A missing pictures array leaves the list empty instead of failing.
        for (int i = 0; pictures != null && i < pictures.length(); i++) {
            p.pictures.add(pictures.getString(i));
        }
        return p;
    }

    @Override
    PictureParcelable parseItem(JSONObject json) throws JSONException {
        return parsePictures(json);
    }

    @Override
    String getText(int position, PictureParcelable item) {
        return item.name + "\n" + item.info;
    }

    @Override
    void openItem(int position, PictureParcelable item) {
        Intent intent = new Intent(activity, CartoonPagerActivity.class);
        // The whole set travels as a Parcelable extra under PICTURES_KEY, so the receiving screen
        // has to read it back with the same key.
        intent.putExtra("PICTURES_KEY", item);
        // When a fragment is set, the launch goes through that fragment; otherwise the activity
        // starts it.
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }
}
