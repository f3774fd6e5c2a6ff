/*
 * Feeds the records page from the manager. bindManager shows the cached list at once and then
 * starts a refresh, whose results and errors arrive through the listener methods while a view is
 * attached.
 */
package com.obvora.user.exchange.presenter;

import com.obvora.user.exchange.ExchangeManager;
import com.obvora.user.exchange.model.ExchangeRecord;
import com.obvora.user.exchange.ui.ExchangeMsgActivity;
import com.obvora.user.exchange.ui.ExchangeMsgAdapter;

import java.util.List;

/**
 * 把 ExchangeManager 的兑换记录交给兑换记录页.
 */
public class ExchangeMsgPresenter implements ExchangeManager.Listener {

    private ExchangeMsgActivity view;

    public void attachView(ExchangeMsgActivity view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** 先显示已有的记录, 再向服务器要最新的 */
    public void bindManager(ExchangeManager manager) {
        onRecordsChanged(manager.getRecords());
        manager.refresh();
    }

    @Override
    public void onRecordsChanged(List<ExchangeRecord> records) {
        // Calls after detachView are dropped. The adapter on the page's list must be an
        // ExchangeMsgAdapter, or the cast fails.
        if (view != null) {
            ((ExchangeMsgAdapter) view.getMsgRecyclerView().getAdapter()).setItems(records);
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            view.showError(message);
        }
    }
}
