/*
 * Keeps the search page's state: the current type, the keyword, the last page loaded, and whether
 * more pages exist. It also fetches the matching results over HTTP. search sets the type and
 * keyword, then loads page 1; refresh reloads page 1; loadMore asks for the next page. Each
 * request calls onBegin, then one of onSearchSuccess, onTipSuccess or onError. Game and user pages
 * accumulate in one list. setCallback must be called before any request.
 */
package com.obvora.platform.searchPage;

import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.user.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 搜索玩家或游戏 (按关键字分页, 每页 PAGE_SIZE 条), 以及取推荐提示的游戏. 结果累积, 每次
 * 成功都交出目前的全部结果.
 */
public class SearchPresenter {

    /**
     * Sent with every paged request, and also the threshold below which a page counts as the last
     * one.
     */
    public static final int PAGE_SIZE = 20;

    private static final String BASE = "http://www.gamehall.example/lbcsp/search/";

    /** 搜索结果. */
    public interface Callback {
        void onSearchSuccess(ArrayList<Object> results, SearchType type);

        void onTipSuccess(ArrayList<GameInfo> tips, SearchType type);

        void onError(String message, SearchType type);

        void onBegin(SearchType type);
    }

    private Callback callback;
    /**
     * Starts in tip mode, so loadMore does nothing until a real search has been made.
     */
    private SearchType currentType = SearchType.SEARCH_TIP;
    private String keyword;
    private int page;
    private boolean noMore;
    private final ArrayList<Object> results = new ArrayList<Object>();

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public SearchType getCurrentType() {
        return currentType;
    }

    public boolean hasNoMore() {
        return noMore;
    }

    /**
     * keyword may be null for tip mode, because buildUrl adds it only for game and user searches.
     */
    public void search(SearchType type, String keyword) {
        this.currentType = type;
        this.keyword = keyword;
        request(1);
    }

    public void refresh() {
        request(1);
    }

    public void loadMore() {
        // Tips come as one unpaged list, and paging stops once a short page has arrived.
        if (!noMore && currentType != SearchType.SEARCH_TIP) {
            request(page + 1);
        }
    }

    private String buildUrl(int requestPage) {
        UrlBuilder builder = new UrlBuilder();
        switch (currentType) {
            case SEARCH_GAME:
                builder.setBaseUrl(BASE + "game.json");
                break;
            case SEARCH_USER:
                builder.setBaseUrl(BASE + "user.json");
                break;
            // The tips URL carries no parameters. By contrast, a game search for "abc" on page 2
            // adds keyword=abc, page=2 and pageSize=20 to game.json.
            default:
                builder.setBaseUrl(BASE + "tips.json");
                return builder.build();
        }
        builder.addParam("keyword", keyword);
        builder.addParam("page", String.valueOf(requestPage));
        builder.addParam("pageSize", String.valueOf(PAGE_SIZE));
        return builder.build();
    }

    private void request(final int requestPage) {
        // The type is captured now, so the reply is parsed and reported as the type it was
        // requested for, even if currentType changes meanwhile.
        final SearchType type = currentType;
        callback.onBegin(type);
        GameRequest.get(buildUrl(requestPage), new RequestCallback() {
            @Override
            protected void onSuccess(Object jsonObject) {
                JSONArray array = ((JSONObject) jsonObject).optJSONArray("data");
                try {
                    if (type == SearchType.SEARCH_TIP) {
                        ArrayList<GameInfo> tips = new ArrayList<GameInfo>();
                        // A reply without a "data" array gives an empty list instead of an error.
                        for (int i = 0; array != null && i < array.length(); i++) {
                            GameInfo info = new GameInfo();
                            info.parseJson(array.getJSONObject(i));
                            tips.add(info);
                        }
                        callback.onTipSuccess(tips, type);
                        return;
                    }
                    ArrayList<Object> found = new ArrayList<Object>();
                    for (int i = 0; array != null && i < array.length(); i++) {
                        if (type == SearchType.SEARCH_GAME) {
                            GameInfo info = new GameInfo();
                            info.parseJson(array.getJSONObject(i));
                            found.add(info);
                        } else {
                            UserInfo user = new UserInfo();
                            user.updateFromJson(array.getJSONObject(i));
                            found.add(user);
                        }
                    }
                    // Page 1 starts a fresh result list, and later pages are appended to it.
                    if (requestPage == 1) {
                        results.clear();
                    }
                    results.addAll(found);
                    // page advances only on success, so after a failed loadMore the next call asks
                    // for the same page again.
                    page = requestPage;
                    // Example: 20 items keeps noMore false, 7 items sets it true, and an exact 20
                    // on the last page costs one more request that returns empty.
                    noMore = found.size() < PAGE_SIZE;
                    // A copy is passed, so later pages do not change a list the callback already
                    // holds.
                    callback.onSearchSuccess(new ArrayList<Object>(results), type);
                } catch (JSONException e) {
                    // Parse failures go through the same onError path as network errors and reach
                    // the callback with PARSE_ERROR's message.
                    onError(ErrorMessages.ErrorCode.PARSE_ERROR,
                            ErrorMessages.getMessage(ErrorMessages.ErrorCode.PARSE_ERROR.name()));
                }
            }

            @Override
            public void onError(ErrorMessages.ErrorCode errorCode, String message) {
                callback.onError(message, type);
            }
        });
    }
}
