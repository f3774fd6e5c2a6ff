/*
 * Adapts exchange records to the shared checkable list. Each row shows the goods name and coin
 * price with the record time, and deletion goes through the shared manager.
 */
package com.obvora.user.exchange.ui;

import com.obvora.common.widget.recyclerview.CheckableListAdapter;
import com.obvora.user.exchange.ExchangeManager;
import com.obvora.user.exchange.model.ExchangeRecord;

import java.util.List;

/**
 * 兑换记录列表. 编辑模式下每行前面有勾选框, 可以删除勾选的或全部记录.
 */
public class ExchangeMsgAdapter extends CheckableListAdapter<ExchangeRecord> {

    public ExchangeMsgAdapter(ExchangeMsgActivity activity) {
        super(activity);
    }

    @Override
    protected void delete(List<ExchangeRecord> deleted) {
        ExchangeManager.getInstance().delete(deleted);
    }

    @Override
    protected String content(ExchangeRecord record) {
        // For example, goodsName "Cup" and price 30 give "Cup  30萝卜币", with two spaces between
        // them.
        return record.goodsName + "  " + record.price + "萝卜币";
    }

    @Override
    protected long time(ExchangeRecord record) {
        return record.time;
    }
}
