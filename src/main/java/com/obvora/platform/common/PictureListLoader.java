/*
 * Lists picture sets in the portal paging list, reusing the cartoon list's parser for each entry.
 * Each row shows the name above the info text, and a tap opens the picture pager with only that
 * one set.
 */
package com.obvora.platform.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.obvora.platform.activity.PicturePagerActivity;
import com.obvora.platform.bean.PictureParcelable;
import com.obvora.platform.view.pulltorefresh.PullToRefreshListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 福利图列表: 每项一组图 (同漫画); 点击进看图页.
 */
public class PictureListLoader extends PortalListLoader<PictureParcelable> {

    public PictureListLoader(Activity activity, PullToRefreshListView listView, String url) {
        super(activity, listView, url);
    }

    @Override
    PictureParcelable parseItem(JSONObject json) throws JSONException {
        // A JSONException from the shared parser passes up to the base loader, which reports it as
        // a parse error.
        return CartoonListLoader.parsePictures(json);
    }

    @Override
    String getText(int position, PictureParcelable item) {
        return item.name + "\n" + item.info;
    }

    @Override
    void openItem(int position, PictureParcelable item) {
        // The pager expects a list extra, so the one tapped set is wrapped in a one-element list.
        ArrayList<Parcelable> list = new ArrayList<Parcelable>();
        list.add(item);
        Intent intent = new Intent(activity, PicturePagerActivity.class);
        intent.putParcelableArrayListExtra("PICTURES_KEY", list);
        activity.startActivity(intent);
    }
}
