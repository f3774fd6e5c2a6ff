/*
 * Fills a portal paging list with games parsed from each page entry. Each row shows the game's
 * name above its info text, with its rank in front when ranked is set, and a tap launches the
 * game.
 */
package com.obvora.platform.common;

import android.app.Activity;

import com.obvora.platform.activity.GameStartActivity;
import com.obvora.platform.bean.Game;
import com.obvora.platform.view.pulltorefresh.PullToRefreshListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老版门户的游戏列表 (热门, 排行...). ranked 为 true 时每行前加名次. 点击开始游戏.
 */
public class PagedListLoader extends PortalListLoader<Game> {

    private final boolean ranked;

    public PagedListLoader(Activity activity, PullToRefreshListView listView, String url, boolean ranked) {
        super(activity, listView, url);
        this.ranked = ranked;
    }

    @Override
    Game parseItem(JSONObject json) throws JSONException {
        Game game = new Game();
        game.parseJson(json);
        return game;
    }

    @Override
    String getText(int position, Game game) {
        // The rank is the zero-based position plus one, so the first row reads "1. " and then the
        // name; when ranked is false there is no prefix.
        return (ranked ? (position + 1) + ". " : "") + game.name + "\n" + game.info;
    }

    @Override
    void openItem(int position, Game game) {
        GameStartActivity.launch(activity, game);
    }
}
