/*
 * Pages through one game type's games with GameRequest. refresh asks for page 1 and loadMore for
 * the page after the last successful one. Each reply is parsed into GameInfo objects, stored in
 * the source that matches the request, and then reported to the listener. The page counter and
 * both end flags change only after a reply parses, and setListener must come before any load
 * because request calls the listener at once.
 */
package com.obvora.platform.gamePage.gameCenterPager;

import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.bean.GameTyp;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.url.UrlBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个分类下的游戏, 分页加载 (每页 PAGE_SIZE 个). 刷新的结果在 getRefreshSource, 加载更多
 * 取到的那一页在 getLoadMoreSource; 一页不满即到了末尾.
 */
public class GameListDataLoader {

    public static final int PAGE_SIZE = 20;

    private static final String URL = "http://www.gameportal.example/api/games/getByType.json";

    /** 加载的开始和结果. */
    public interface GameListDataListener {
        void onRefreshSuccess(LoadState type);

        void onLoadMoreSuccess(LoadState type);

        void onError(String errorMsg, LoadState type);

        void onLoadStart(LoadState type);
    }

    /** 一次加载得到的游戏. */
    public static class PageSource {
        private List<GameInfo> list = new ArrayList<GameInfo>();
        private boolean end;

        public List<GameInfo> getList() {
            return list;
        }

        public boolean isEnd() {
            return end;
        }
    }

    private final GameTyp gameType;
    private GameListDataListener listener;
    private final PageSource refreshSource = new PageSource();
    private final PageSource loadMoreSource = new PageSource();
    /**
     * Last page loaded successfully; it is 0 until the first reply, so a loadMore before any
     * refresh asks for page 1.
     */
    private int page;

    public GameListDataLoader(GameTyp gameType) {
        this.gameType = gameType;
    }

    public void setListener(GameListDataListener listener) {
        this.listener = listener;
    }

    public PageSource getRefreshSource() {
        return refreshSource;
    }

    public PageSource getLoadMoreSource() {
        return loadMoreSource;
    }

    public void load() {
        refresh();
    }

    public void refresh() {
        request(1, LoadState.REFRESH);
    }

    public void loadMore() {
        // A failed loadMore leaves page unchanged, so calling it again retries the same page.
        request(page + 1, LoadState.LOADMORE);
    }

    private void request(final int requestPage, final LoadState state) {
        UrlBuilder builder = new UrlBuilder();
        builder.setBaseUrl(URL);
        builder.addParam("typeId", String.valueOf(gameType.getId()));
        builder.addParam("page", String.valueOf(requestPage));
        builder.addParam("pageSize", String.valueOf(PAGE_SIZE));
        // onLoadStart fires before the request is sent, so a missing listener throws here.
        listener.onLoadStart(state);
        GameRequest.get(builder.build(), new RequestCallback() {
            @Override
            protected void onSuccess(Object jsonObject) {
                List<GameInfo> games = new ArrayList<GameInfo>();
                JSONArray array = ((JSONObject) jsonObject).optJSONArray("data");
                try {
                    // A missing data array yields an empty list, which then counts as the end.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        GameInfo info = new GameInfo();
                        info.parseJson(array.getJSONObject(i));
                        games.add(info);
                    }
                } catch (JSONException e) {
                    // One bad element discards the whole page and reports PARSE_ERROR through this
                    // callback's onError, leaving page untouched.
                    onError(ErrorMessages.ErrorCode.PARSE_ERROR,
                            ErrorMessages.getMessage(ErrorMessages.ErrorCode.PARSE_ERROR.name()));
                    return;
                }
                page = requestPage;
                // Fewer than PAGE_SIZE games means no more pages: with 45 games, pages 1 and 2
                // hold 20 each and page 3 holds 5, so end becomes true there; exactly 40 needs a
                // further empty page to reach the end.
                boolean end = games.size() < PAGE_SIZE;
                // Both sources share one end flag, so a refresh also resets the end state seen by
                // load-more.
                refreshSource.end = end;
                loadMoreSource.end = end;
                if (state == LoadState.REFRESH) {
                    // The list reference is replaced, not appended to, so loadMoreSource holds
                    // only the newest page.
                    refreshSource.list = games;
                    listener.onRefreshSuccess(state);
                } else {
                    loadMoreSource.list = games;
                    listener.onLoadMoreSuccess(state);
                }
            }

            @Override
            public void onError(ErrorMessages.ErrorCode errorCode, String message) {
                listener.onError(message, state);
            }
        });
    }
}
