/*
 * Click handler for one good's rule button. It switches the adapter's dialog to the rule view,
 * fills in this good's rule text and makes the confirm button cancel the dialog.
 */
package com.obvora.platform.shopPage.shopList;

import android.view.View;

import com.obvora.platform.bean.Good;

/**
 * 商品的规则按钮: 在对话框里显示它的兑换规则, 点确定关闭.
 */
class RuleClickListener implements View.OnClickListener {

    private final GoodListRecyclerViewAdapter adapter;
    private final Good good;

    RuleClickListener(GoodListRecyclerViewAdapter adapter, Good good) {
        this.adapter = adapter;
        this.good = good;
    }

    @Override
    public void onClick(View v) {
        // The view is set before filling it, on each click.
        adapter.setDialogView(adapter.ruleView);
        adapter.ruleContent.setText(good.getRule());
        // The confirm listener is set again on each click because ruleYesButton is a single
        // adapter field.
        adapter.ruleYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.exchangeDialog.cancel();
            }
        });
    }
}
