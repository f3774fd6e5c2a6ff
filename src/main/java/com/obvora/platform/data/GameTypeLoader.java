/*
 * Fetches the game categories from a fixed address and passes them to the caller's callback as
 * GameTyp objects, or passes the error message if the request fails. Nothing is cached, so each
 * call to load sends a new request.
 */
package com.obvora.platform.data;

import com.obvora.platform.bean.GameTyp;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 取游戏分类列表. 回复的 data 是分类数组 {"id", "name", "priority"}.
 */
public class GameTypeLoader {

    private static final String URL = "http://www.gameportal.example/api/games/types.json";

    private static GameTypeLoader instance;

    /** 分类的加载结果. */
    public interface Callback {
        void onLoaded(List<GameTyp> types);

        void onFailed(String message);
    }

    public static synchronized GameTypeLoader getInstance() {
        if (instance == null) {
            instance = new GameTypeLoader();
        }
        return instance;
    }

    public void load(final Callback callback) {
        GameRequest.get(URL, new RequestCallback() {
            @Override
            protected void onSuccess(Object jsonObject) {
                List<GameTyp> types = new ArrayList<GameTyp>();
                JSONArray array = ((JSONObject) jsonObject).optJSONArray("data");
                // A missing data array gives an empty list rather than an error, and entries that
                // are not JSON objects are skipped, so the result can be shorter than the array.
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject json = array.optJSONObject(i);
                    if (json != null) {
                        GameTyp type = new GameTyp();
                        type.fromJson(json);
                        types.add(type);
                    }
                }
                callback.onLoaded(types);
            }

            @Override
            public void onError(ErrorMessages.ErrorCode errorCode, String message) {
                // Only the message reaches the caller; the error code is not passed on.
                callback.onFailed(message);
            }
        });
    }
}
