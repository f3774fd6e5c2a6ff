/*
 * Keeps one growing list of items for a paged endpoint and tells every registered callback when a
 * page arrives or fails. refresh and loadMore both go through request, which sets loading, records
 * the current generation, and parses the reply through the subclass. Stale replies are dropped, so
 * after load(String) only requests to the new url change the list.
 */
package com.obvora.platform.data;

import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.url.UrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页加载的列表数据. refresh 取第一页并替换列表, loadMore 取下一页并追加;
 * 一页不满 PAGE_SIZE 条即认为已全部加载. 结果通知给登记的每个 DataCallback.
 * <p>
 * 请求地址是 url 加上 page (从 1 开始) 和 pageSize 参数; 回复的 data 是当页的条目数组.
 */
public abstract class DataSource<T> {

    public static final int PAGE_SIZE = 20;

    /** 加载结果. */
    public abstract static class DataCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorMessages.ErrorCode errorCode, String message);
    }

    /**
     * getItems and getList both return this list itself, so callers see every change and can also
     * modify it.
     */
    private final List<T> items = new ArrayList<T>();
    private final List<DataCallback> callbacks = new ArrayList<DataCallback>();
    private String url;
    private int page;
    /**
     * True from the start of a request until its reply or error is handled; refresh and loadMore
     * do nothing while it is set.
     */
    private boolean loading;
    private boolean end;
    /**
     * Tags each request; a reply whose tag no longer matches is ignored, and loading is left as it
     * is.
     */
    private int generation;

    protected DataSource(String url) {
        this.url = url;
    }

    /** 从一页回复中读出条目. */
    protected abstract List<T> parseItems(JSONObject reply) throws JSONException;

    public List<T> getItems() {
        return items;
    }

    public List<T> getList() {
        return items;
    }

    public boolean addCallback(DataCallback callback) {
        // Registering the same callback twice returns false and keeps a single entry, so each
        // callback is notified once per result.
        if (callbacks.contains(callback)) {
            return false;
        }
        return callbacks.add(callback);
    }

    public boolean removeCallback(DataCallback callback) {
        return callbacks.remove(callback);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isRefreshable() {
        return !loading;
    }

    public boolean isLoadable() {
        return !loading && !end;
    }

    public boolean isAllLoaded() {
        return end;
    }

    public boolean isEnd() {
        return end;
    }

    /** 登记回调, 之后的加载结果都通知它. */
    public void load(DataCallback callback) {
        // Only registers the callback and sends no request; a refresh or loadMore is still needed
        // to fetch data.
        addCallback(callback);
    }

    /** 改用 url 并从第一页重新加载. */
    public void load(String url) {
        this.url = url;
        generation++;
        // Clearing loading lets refresh start at once even while an old request is still open;
        // that old reply is then discarded by the generation check.
        loading = false;
        refresh();
    }

    public void refresh() {
        if (!loading) {
            request(1);
        }
    }

    public void loadMore() {
        if (!loading && !end) {
            request(page + 1);
        }
    }

    private void request(final int requestPage) {
        loading = true;
        final int requestGeneration = generation;
        UrlBuilder builder = new UrlBuilder();
        builder.setBaseUrl(url);
        builder.addParam("page", String.valueOf(requestPage));
        builder.addParam("pageSize", String.valueOf(PAGE_SIZE));
        GameRequest.get(builder.build(), new RequestCallback() {
            @Override
            protected void onSuccess(Object jsonObject) {
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                List<T> pageItems;
                try {
                    pageItems = parseItems((JSONObject) jsonObject);
                } catch (JSONException e) {
                    // A parse failure goes through the same error path, so callbacks receive
                    // PARSE_ERROR while items, page and end stay as they were.
                    onError(ErrorMessages.ErrorCode.PARSE_ERROR,
                            ErrorMessages.getMessage(ErrorMessages.ErrorCode.PARSE_ERROR.name()));
                    return;
                }
                if (requestPage == 1) {
                    items.clear();
                }
                items.addAll(pageItems);
                page = requestPage;
                // Example: after pages 1 to 3, a page of 7 items sets end, and loadMore then does
                // nothing until a refresh brings back a full first page of 20.
                end = pageItems.size() < PAGE_SIZE;
                // Loops over a copy, so a callback can add or remove callbacks during notification
                // without breaking the loop.
                for (DataCallback callback : new ArrayList<DataCallback>(callbacks)) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(ErrorMessages.ErrorCode errorCode, String message) {
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                for (DataCallback callback : new ArrayList<DataCallback>(callbacks)) {
                    callback.onError(errorCode, message);
                }
            }
        });
    }
}
