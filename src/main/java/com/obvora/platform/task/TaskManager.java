/*
 * Holds one process-wide task list, created lazily under a lock by getInstance. getTasks hands out
 * the live list, so callers fill and change it there. The completed and uncompleted getters return
 * new lists filtered by isComplete.
 */
package com.obvora.platform.task;

import com.obvora.platform.bean.TaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前用户的任务列表, 可按完成与否取出.
 */
public class TaskManager {

    private static TaskManager instance;

    private final List<TaskBean> tasks = new ArrayList<TaskBean>();

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public List<TaskBean> getTasks() {
        // Returns the list itself rather than a copy, so changes show in every later call.
        return tasks;
    }

    public List<TaskBean> getCompletedTasks() {
        // A fresh list on each call; tasks added later are not in it.
        List<TaskBean> list = new ArrayList<TaskBean>();
        for (TaskBean task : tasks) {
            if (task.isComplete()) {
                list.add(task);
            }
        }
        return list;
    }

    public List<TaskBean> getUncompletedTasks() {
        List<TaskBean> list = new ArrayList<TaskBean>();
        for (TaskBean task : tasks) {
            if (!task.isComplete()) {
                list.add(task);
            }
        }
        return list;
    }
}
