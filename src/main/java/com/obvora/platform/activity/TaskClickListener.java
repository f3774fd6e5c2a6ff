/*
 * Routes clicks on the task page: the back view finishes TaskListActivity, and every other view
 * with this listener goes to onTaskClicked.
 */
package com.obvora.platform.activity;

import android.view.View;

import com.obvora.platform.R;

/**
 * 任务页的点击: 返回按钮关闭页面, 任务条目交给 onTaskClicked.
 */
class TaskClickListener implements View.OnClickListener {

    private final TaskListActivity activity;

    TaskClickListener(TaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            activity.finish();
        } else {
            // The clicked view is passed on unchanged.
            activity.onTaskClicked(v);
        }
    }
}
