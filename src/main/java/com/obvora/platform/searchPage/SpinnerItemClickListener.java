/*
 * Applies a choice from the drop-down: it stores the chosen SearchType on the activity, shows that
 * type's name on the spinner button, and closes the pop-up. No search is started here.
 */
package com.obvora.platform.searchPage;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选中一个搜索种类: 记下它, 更新显示, 收起下拉框.
 */
class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

    private final SearchActivity activity;
    private final SpinnerAdapter adapter;

    SpinnerItemClickListener(SearchActivity activity, SpinnerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.searchType = adapter.getItem(position).getType();
        activity.typeSpinner.setText(activity.getCurrentTypName());
        // The dismiss step is skipped when the activity holds no pop-up window.
        if (activity.popWindow != null) {
            activity.popWindow.dismiss();
        }
    }
}
