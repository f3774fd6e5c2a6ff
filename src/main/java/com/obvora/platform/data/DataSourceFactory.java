/*
 * Supplies data sources for game lists. create makes a source the first time a key is asked for
 * and then returns that same one, so screens using the same key share its items, paging state and
 * callbacks. createDataSource makes a new source every time. Each source reads the reply's data
 * array into GameInfo objects.
 */
package com.obvora.platform.data;

import com.obvora.platform.bean.GameInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏列表的 DataSource. create 按 key (即列表地址) 共用一份, 已加载的条目在页面间保留;
 * createDataSource 每次新建.
 */
public class DataSourceFactory {

    private static DataSourceFactory instance;

    /**
     * Keyed by the string given to create, which is also used as the source's url; this class
     * never removes entries, so each source lasts as long as the factory.
     */
    private final Map<String, DataSource<GameInfo>> sources = new HashMap<String, DataSource<GameInfo>>();

    public static synchronized DataSourceFactory getInstance() {
        if (instance == null) {
            instance = new DataSourceFactory();
        }
        return instance;
    }

    public DataSource<GameInfo> create(String key) {
        DataSource<GameInfo> source = sources.get(key);
        if (source == null) {
            source = createDataSource(key);
            sources.put(key, source);
        }
        return source;
    }

    public DataSource<GameInfo> createDataSource(String url) {
        return new GameDataSource(url);
    }

    private static class GameDataSource extends DataSource<GameInfo> {

        GameDataSource(String url) {
            super(url);
        }

        @Override
        protected List<GameInfo> parseItems(JSONObject reply) throws JSONException {
            List<GameInfo> games = new ArrayList<GameInfo>();
            // A reply without a data array gives an empty page, which DataSource treats as the
            // last page.
            JSONArray array = reply.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    GameInfo info = new GameInfo();
                    info.parseJson(array.getJSONObject(i));
                    games.add(info);
                }
            }
            return games;
        }
    }
}
