/*
 * Loads the hall front page data through GameRequest: two game lists, two icon addresses and the
 * scrolling notices. Each load method passes its address and a HallRequestType to request, which
 * reports onBegin, then on the main thread parses the reply into the field for that type and
 * reports onSuccess, or reports onError with a message. A successful parse replaces the field with
 * a new object, so callers should read results through the getters after onSuccess rather than
 * keep an older reference. With no listener set, loads still run and store their results without
 * reporting.
 */
package com.obvora.platform.gamePage.gamehallpage;

import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.gamePage.model.GameHallItem;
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
 * 大厅首页的数据: 猜你喜欢, 推荐游戏, 新游和礼包入口的图标, 滚动公告. 每个请求的开始, 成功
 * 和失败都以 HallRequestType 通知给 requestListener, 结果从对应的 get 方法取.
 */
public class HallDataManager {

    /**
     * Base for every endpoint below; GameRequest swaps its scheme and host through resolve when
     * the property is set.
     */
    private static final String API = "http://www.gameportal.example/api/";
    private static final String GUESS_URL = API + "games/guess.json";
    /**
     * The mark=1 parameter is part of the constant, so getRecommendUrl returns exactly the address
     * loadRecommendGames fetches.
     */
    private static final String RECOMMEND_URL = API + "games/getByMarkByPage.json?mark=1";
    private static final String NEW_GAME_ICON_URL = API + "ad/newgame_icon.json";
    private static final String NEW_BAG_ICON_URL = API + "ad/giftbag_icon.json";
    private static final String PUBLISH_URL = API + "publish/list.json";
    /**
     * The notice id is appended straight after id=, so an id of 42 gives this constant followed by
     * 42, before resolve.
     */
    private static final String PUBLISH_INFO_URL = API + "publish/info.html?id=";

    /** 一组游戏. */
    public static class GamesResult {
        /**
         * Filled only by parseGames; getGames returns this same list, not a copy.
         */
        private final List<GameInfo> games = new ArrayList<GameInfo>();

        public List<GameInfo> getGames() {
            return games;
        }
    }

    public static class NewGameIconResult {
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }
    }

    public static class NewBagIconResult {
        private String giftbagIconUrl;

        public String getGiftbagIconUrl() {
            return giftbagIconUrl;
        }
    }

    /**
     * Receives onBegin, onSuccess and onError for every request; it may stay null, and request
     * checks for that before each call.
     */
    private HallDataSource<HallRequestType> requestListener;
    /**
     * Results start empty so the getters never return null before the first load finishes.
     */
    private GamesResult guessResult = new GamesResult();
    private GamesResult recommendResult = new GamesResult();
    private NewGameIconResult newGameIconResult = new NewGameIconResult();
    private NewBagIconResult newBagIconResult = new NewBagIconResult();
    private List<GameHallItem> publishItems = new ArrayList<GameHallItem>();

    public void setRequestListener(HallDataSource listener) {
        this.requestListener = listener;
    }

    public void loadGuessGames() {
        request(GUESS_URL, HallRequestType.GUESS);
    }

    public void loadRecommendGames() {
        request(RECOMMEND_URL, HallRequestType.RECOMMEND);
    }

    public void loadNewGameIcon() {
        request(NEW_GAME_ICON_URL, HallRequestType.NEWGAMEICON);
    }

    public void loadNewBagIcon() {
        request(NEW_BAG_ICON_URL, HallRequestType.NEWBAGICON);
    }

    public void loadPublishInfo() {
        request(PUBLISH_URL, HallRequestType.PUBLISHINFO);
    }

    /** "查看更多" 推荐游戏的分页列表地址. */
    public String getRecommendUrl() {
        return RECOMMEND_URL;
    }

    /** 一条公告的资讯页地址 (网页在 GameRequest.resolve 指向的服务器上). */
    public String getPublishInfoUrl(String infoId) {
        // Resolved here because this address is handed to a caller instead of going through
        // GameRequest, which resolves its own requests.
        return GameRequest.resolve(PUBLISH_INFO_URL + infoId);
    }

    public GamesResult getGuessResult() {
        return guessResult;
    }

    public GamesResult getRecommendResult() {
        return recommendResult;
    }

    public NewGameIconResult getNewGameIconResult() {
        return newGameIconResult;
    }

    public NewBagIconResult getNewBagIconResult() {
        return newBagIconResult;
    }

    public List<GameHallItem> getPublishItems() {
        return publishItems;
    }

    /**
     * onBegin fires on the caller's thread before the request is queued; the success and error
     * callbacks arrive later on the main thread.
     */
    private void request(String url, final HallRequestType type) {
        if (requestListener != null) {
            requestListener.onBegin(type);
        }
        GameRequest.get(url, new RequestCallback() {
            @Override
            protected void onSuccess(Object jsonObject) {
                try {
                    // The cast holds because RequestCallback calls onSuccess only with the
                    // JSONObject it parsed from the reply.
                    parse(type, (JSONObject) jsonObject);
                } catch (JSONException e) {
                    // A parse failure goes through this callback's own onError, so the listener
                    // gets onError with the parse-error text; the return keeps onSuccess from
                    // being reported.
                    onError(ErrorMessages.ErrorCode.PARSE_ERROR,
                            ErrorMessages.getMessage(ErrorMessages.ErrorCode.PARSE_ERROR.name()));
                    return;
                }
                // Reported only after parse has replaced the field, so the listener can read the
                // matching getter at once.
                if (requestListener != null) {
                    requestListener.onSuccess(type);
                }
            }

            @Override
            public void onError(ErrorMessages.ErrorCode errorCode, String message) {
                if (requestListener != null) {
                    requestListener.onError(message, type);
                }
            }
        });
    }

    /**
     * Replaces only the field matching type. The list cases build a new object and assign it last,
     * so a JSONException keeps the old value; the icon cases assign an empty holder before reading
     * data, so a missing data object leaves a null address.
     */
    private void parse(HallRequestType type, JSONObject reply) throws JSONException {
        switch (type) {
            case GUESS:
                // A missing or non-array data gives an empty result, not an error, because
                // optJSONArray returns null and the parseGames loop checks for it.
                guessResult = parseGames(reply.optJSONArray("data"));
                break;
            case RECOMMEND:
                recommendResult = parseGames(reply.optJSONArray("data"));
                break;
            case NEWGAMEICON:
                newGameIconResult = new NewGameIconResult();
                // getJSONObject throws when data is absent, which becomes a parse error; a missing
                // iconUrl inside data gives an empty string.
                newGameIconResult.iconUrl = reply.getJSONObject("data").optString("iconUrl");
                break;
            case NEWBAGICON:
                newBagIconResult = new NewBagIconResult();
                newBagIconResult.giftbagIconUrl = reply.getJSONObject("data").optString("iconUrl");
                break;
            case PUBLISHINFO:
                List<GameHallItem> items = new ArrayList<GameHallItem>();
                JSONArray array = reply.optJSONArray("data");
                // Items go into a new list that is swapped in at the end, so an error midway
                // leaves the previous notices untouched.
                for (int i = 0; array != null && i < array.length(); i++) {
                    items.add(GameHallItem.fromJson(array.getJSONObject(i)));
                }
                publishItems = items;
                break;
            // BANNER is not parsed here and leaves every field unchanged.
            default:
                break;
        }
    }

    /**
     * Every element must be a JSON object, or getJSONObject throws and the whole list is
     * discarded; a null array gives an empty result.
     */
    private static GamesResult parseGames(JSONArray array) throws JSONException {
        GamesResult result = new GamesResult();
        for (int i = 0; array != null && i < array.length(); i++) {
            GameInfo info = new GameInfo();
            info.parseJson(array.getJSONObject(i));
            result.games.add(info);
        }
        return result;
    }
}
