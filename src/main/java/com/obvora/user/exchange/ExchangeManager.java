/*
 * Keeps the current user's exchange records in one process-wide instance. refresh fetches them
 * with the user id and token, parse rebuilds the list while dropping locally deleted ids, and each
 * change or failure is pushed to registered listeners. Deleted ids live only in memory, so they
 * outlast refreshes but not a process restart.
 */
package com.obvora.user.exchange;

import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.user.exchange.model.ExchangeRecord;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 当前用户的兑换记录: 从商城服务器取回, 删除的记录不再显示; 变化时通知监听者.
 */
public class ExchangeManager {

    static final String RECORDS_URL = "http://www.platform.example/csp/mall/exchangeLog.json?";

    public interface Listener {
        void onRecordsChanged(List<ExchangeRecord> records);

        void onError(String message);
    }

    private static ExchangeManager instance;

    private final List<ExchangeRecord> records = new ArrayList<ExchangeRecord>();
    /**
     * Ids the user deleted; parse skips them, so those server records stay hidden after each
     * refresh.
     */
    private final List<String> deletedIds = new ArrayList<String>();
    private final List<Listener> listeners = new ArrayList<Listener>();

    public static synchronized ExchangeManager getInstance() {
        if (instance == null) {
            instance = new ExchangeManager();
        }
        return instance;
    }

    public void registerListener(Listener listener) {
        // Duplicate registrations are ignored, so a listener is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        listeners.remove(listener);
    }

    public List<ExchangeRecord> getRecords() {
        // A snapshot copy: listeners and callers cannot alter the stored list through it.
        return new ArrayList<ExchangeRecord>(records);
    }

    /**
     * 重新取当前用户的兑换记录; 没有登录时告诉监听者.
     */
    public void refresh() {
        User user = UserManager.getInstance().getCurrentUser();
        // Without a logged-in user, listeners get an error and no request is sent.
        if (user == null) {
            error("请先登录");
            return;
        }
        UrlBuilder builder = new UrlBuilder();
        builder.append(RECORDS_URL);
        builder.addParameter("userId", user.getUserId());
        builder.addParameter("token", user.getToken());
        GameRequest.get(builder.build(), new GameRequest.RequestCallback() {
            @Override
            public void onError(Throwable error) {
                error("网络连接失败");
            }

            @Override
            public void onCompleted(boolean success, String data) {
                // A failed request and an unparsable body are reported alike; listeners hear of a
                // change only after a successful parse.
                if (!success || !parse(data)) {
                    error("兑换记录读取失败");
                    return;
                }
                changed();
            }
        });
    }

    public void delete(Collection<ExchangeRecord> deleted) {
        for (ExchangeRecord record : deleted) {
            deletedIds.add(record.id);
        }
        // removeAll matches by equals, which ExchangeRecord leaves as identity, so the records
        // passed in must be the instances this manager holds, as those from getRecords are.
        records.removeAll(deleted);
        changed();
    }

    final boolean parse(String data) {
        try {
            // A body without a data array throws before the clear, leaving the previous list in
            // place.
            JSONArray array = new JSONObject(data).getJSONArray("data");
            records.clear();
            for (int i = 0; i < array.length(); i++) {
                ExchangeRecord record = new ExchangeRecord();
                record.updateFromJson(array.getJSONObject(i));
                if (!deletedIds.contains(record.id)) {
                    records.add(record);
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private void changed() {
        List<ExchangeRecord> copy = getRecords();
        // Iterates over a copy so a listener may unregister itself during the callback.
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            listener.onRecordsChanged(copy);
        }
    }

    private void error(String message) {
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            listener.onError(message);
        }
    }
}
