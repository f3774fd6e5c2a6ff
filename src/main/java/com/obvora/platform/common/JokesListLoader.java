/*
 * Plugs jokes into the shared portal paging list. Each page entry is read into a parcelable joke
 * and shown as its title above its content. A tap opens the detail screen with the whole loaded
 * list and the index that was tapped.
 */
package com.obvora.platform.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.obvora.platform.activity.JokesDetailActivity;
import com.obvora.platform.bean.JokesData;
import com.obvora.platform.bean.JokesParcelable;
import com.obvora.platform.view.pulltorefresh.PullToRefreshListView;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 笑话列表: 每项 {"id", "title", "author", "time"(秒), "type", "content", "imageUrl", "votes",
 * "views", "link"}; 点击从这一条开始翻看.
 */
public class JokesListLoader extends PortalListLoader<JokesParcelable> {

    public JokesListLoader(Activity activity, PullToRefreshListView listView, String url) {
        super(activity, listView, url);
    }

    @Override
    JokesParcelable parseItem(JSONObject json) {
        // Every field is read with an opt getter, so a missing key gives 0 or an empty string
        // instead of throwing; this parser never raises JSONException.
        JokesData data = new JokesData();
        data.id = json.optInt("id");
        data.title = json.optString("title");
        data.author = json.optString("author");
        data.time = json.optLong("time");
        data.type = json.optInt("type");
        data.content = json.optString("content");
        data.imageUrl = json.optString("imageUrl");
        data.votes = json.optInt("votes");
        data.views = json.optInt("views");
        data.link = json.optString("link");
        return new JokesParcelable(data);
    }

    @Override
    String getText(int position, JokesParcelable item) {
        return item.title + "\n" + item.content;
    }

    @Override
    void openItem(int position, JokesParcelable item) {
        Intent intent = new Intent(activity, JokesDetailActivity.class);
        // Copies every item loaded so far, so the detail screen gets the tapped joke together with
        // all the others currently held.
        intent.putParcelableArrayListExtra("JOKES_KEY", new ArrayList<Parcelable>(items));
        intent.putExtra("JOKESID_KEY", position);
        activity.startActivity(intent);
    }
}
