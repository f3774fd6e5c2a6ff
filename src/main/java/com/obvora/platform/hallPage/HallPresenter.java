/*
 * Loads three parts of the hall page: a recommended list of GameBean, a nearby list of GameInfo,
 * and the game type list held by GameTypeLoader. load starts all three together; the replies come
 * back independently, each reported to the callback under its LoadType, so their order is not
 * fixed. The two game lists arrive on the main thread through GameRequest and replace their fields
 * whole. The type list is not stored here; only its outcome is reported. The callback must be set
 * before load, because every path calls it without a null check.
 */
package com.obvora.platform.hallPage;

import com.obvora.platform.bean.GameBean;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.bean.GameTyp;
import com.obvora.platform.data.GameTypeLoader;
import com.obvora.platform.listener.HallDataSource;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 大厅页的数据: 分组推荐的游戏, 附近的人在玩的游戏, 游戏分类. 每个加载的开始和结果以
 * LoadType 通知 callback.
 */
public class HallPresenter {

    private static final String RECOMMEND_URL = "http://www.gamehall.example/lbcsp/games/recommend.json";
    private static final String NEARBY_URL = "http://www.gamehall.example/lbcsp/games/nearby.json";

    private HallDataSource<LoadType> callback;
    /**
     * Empty until the first successful load, so the getters never return null.
     */
    private List<GameBean> recommendGames = new ArrayList<GameBean>();
    private List<GameInfo> nearbyGames = new ArrayList<GameInfo>();

    public void setCallback(HallDataSource callback) {
        this.callback = callback;
    }

    /**
     * The three loads are issued back to back without waiting, and each reports its own onBegin at
     * once.
     */
    public void load() {
        loadGames(RECOMMEND_URL, LoadType.RECOMMON);
        loadGames(NEARBY_URL, LoadType.NEARBY);
        loadGameTypes();
    }

    public List<GameBean> getRecommendGames() {
        return recommendGames;
    }

    public List<GameInfo> getNearbyGames() {
        return nearbyGames;
    }

    private void loadGames(String url, final LoadType type) {
        callback.onBegin(type);
        GameRequest.get(url, new RequestCallback() {
            @Override
            protected void onSuccess(Object jsonObject) {
                // A missing data array leaves array null; the loop checks then give an empty list,
                // which is reported as success.
                JSONArray array = ((JSONObject) jsonObject).optJSONArray("data");
                try {
                    // Only the recommended load parses into GameBean; every other type, here only
                    // NEARBY, parses into GameInfo.
                    if (type == LoadType.RECOMMON) {
                        List<GameBean> games = new ArrayList<GameBean>();
                        for (int i = 0; array != null && i < array.length(); i++) {
                            GameBean bean = new GameBean();
                            bean.parseJson(array.getJSONObject(i));
                            games.add(bean);
                        }
                        // The new list is swapped in only after every element parses, so a failure
                        // keeps the previous list.
                        recommendGames = games;
                    } else {
                        List<GameInfo> games = new ArrayList<GameInfo>();
                        for (int i = 0; array != null && i < array.length(); i++) {
                            GameInfo info = new GameInfo();
                            info.parseJson(array.getJSONObject(i));
                            games.add(info);
                        }
                        nearbyGames = games;
                    }
                } catch (JSONException e) {
                    // Takes the same path as a network error: the callback gets onError and never
                    // onSuccess.
                    onError(ErrorMessages.ErrorCode.PARSE_ERROR,
                            ErrorMessages.getMessage(ErrorMessages.ErrorCode.PARSE_ERROR.name()));
                    return;
                }
                callback.onSuccess(type);
            }

            @Override
            public void onError(ErrorMessages.ErrorCode errorCode, String message) {
                callback.onError(message, type);
            }
        });
    }

    private void loadGameTypes() {
        callback.onBegin(LoadType.GAMETYPLIST);
        GameTypeLoader.getInstance().load(new GameTypeLoader.Callback() {
            @Override
            public void onLoaded(List<GameTyp> types) {
                // The loaded types are not kept here; the callback only learns that the load
                // succeeded.
                callback.onSuccess(LoadType.GAMETYPLIST);
            }

            @Override
            public void onFailed(String message) {
                callback.onError(message, LoadType.GAMETYPLIST);
            }
        });
    }
}
