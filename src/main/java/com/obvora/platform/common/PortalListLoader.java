/*
 * Drives paging for a pull-to-refresh list. The constructor connects an internal text-row adapter
 * over items, the refresh listener and the click listener. Each request adds page and pageSize
 * parameters to the url. Each entry in the reply's data array is parsed by the subclass; page 1
 * replaces the list and any other page is appended. The fields page and end decide what onLoadMore
 * asks for next, and nothing is fetched until load is called or the user pulls to refresh.
 */
package com.obvora.platform.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.obvora.platform.net.GameRequest;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.platform.view.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 老版门户各个列表的分页加载: 下拉刷新取第一页, 滑到底取下一页 (url 加 page 和 pageSize),
 * 回复的 data 是当页条目; 每行显示 getText 的文字, 点击交给 openItem.
 */
abstract class PortalListLoader<T> implements PullToRefreshListView.OnRefreshListener {

    /**
     * Number of items asked for in each request, and also the threshold that marks the last page.
     */
    static final int PAGE_SIZE = 20;

    final Activity activity;
    /**
     * Items from every page loaded so far, in reply order; within this class only the reply
     * handler changes it.
     */
    final List<T> items = new ArrayList<T>();
    private final PullToRefreshListView listView;
    private final String url;
    private final BaseAdapter adapter;
    /**
     * Number of the last page that loaded successfully; it stays 0 until the first reply arrives.
     */
    private int page;
    private boolean end;

    PortalListLoader(Activity activity, PullToRefreshListView listView, String url) {
        this.activity = activity;
        this.listView = listView;
        this.url = url;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView instanceof TextView ? (TextView) convertView
                        : new TextView(PortalListLoader.this.activity);
                // Adds 12 dp of padding on every side, which is 24 px at density 2.0.
                int pad = (int) (12 * PortalListLoader.this.activity.getResources().getDisplayMetrics().density);
                view.setPadding(pad, pad, pad, pad);
                view.setText(getText(position, items.get(position)));
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions count header views first, so with one header a tap at position 1
                // maps to item 0; taps on a header give a negative index and are ignored.
                int index = position - PortalListLoader.this.listView.getHeaderViewsCount();
                if (index >= 0 && index < items.size()) {
                    openItem(index, items.get(index));
                }
            }
        });
    }

    abstract T parseItem(JSONObject json) throws JSONException;

    abstract String getText(int position, T item);

    abstract void openItem(int position, T item);

    public void load() {
        request(1);
    }

    @Override
    public void onRefresh() {
        request(1);
    }

    @Override
    public void onLoadMore() {
        // There is nothing left to fetch, but the list still has to be told to leave its loading
        // state.
        if (end) {
            listView.onRefreshComplete();
        } else {
            request(page + 1);
        }
    }

    private void request(final int requestPage) {
        UrlBuilder builder = new UrlBuilder();
        builder.setBaseUrl(url);
        builder.addParam("page", String.valueOf(requestPage));
        builder.addParam("pageSize", String.valueOf(PAGE_SIZE));
        GameRequest.get(builder.build(), new RequestCallback() {
            @Override
            protected void onSuccess(Object jsonObject) {
                List<T> pageItems = new ArrayList<T>();
                JSONArray array = ((JSONObject) jsonObject).optJSONArray("data");
                try {
                    // A missing data array gives an empty page; an entry that is not an object, or
                    // that parseItem rejects, sends the whole page to onError and leaves items,
                    // page and end unchanged.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        pageItems.add(parseItem(array.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    onError(ErrorMessages.ErrorCode.PARSE_ERROR,
                            ErrorMessages.getMessage(ErrorMessages.ErrorCode.PARSE_ERROR.name()));
                    return;
                }
                if (requestPage == 1) {
                    items.clear();
                }
                items.addAll(pageItems);
                page = requestPage;
                // Example: a third page with 12 entries sets end, and later onLoadMore calls only
                // finish the refresh. A full page of 20 keeps paging open, and if the next page
                // comes back empty, that page sets end.
                end = pageItems.size() < PAGE_SIZE;
                adapter.notifyDataSetChanged();
                listView.onRefreshComplete();
            }

            @Override
            public void onError(ErrorMessages.ErrorCode errorCode, String message) {
                // On failure the current items and page are kept, so the user can retry by pulling
                // or scrolling again.
                listView.onRefreshComplete();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
