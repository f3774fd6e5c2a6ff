/*
 * Fetches the task list and, before returning it, appends two local recharge tasks to its type2
 * list. The timestamp is captured in the constructor and signed with a fixed string. The result is
 * not cached.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.TaskItem;
import com.pelmevia.android.app.obvora.datalayer.model.TaskList;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;
import java.util.List;

public class GetTaskListAction extends AbsAction<BaseEntity<TaskList>> {

    private long mTimer;

    public GetTaskListAction() {
        mTimer = timesamp();
    }

    @Override
    public BaseEntity<TaskList> start() throws IOException {
        String md5 = MD5.toMd5(mTimer + "YOUR_API_SECRET");
        BaseEntity<TaskList> list = apis().taskList(mTimer, md5).execute().body();
        // Runs before the result reaches the caller, so the added items appear in what start
        // returns.
        addTask(list);
        return list;
    }

    // Appends the two local recharge tasks to the type2 task list.
    private void addTask(BaseEntity<TaskList> taskListBaseEntity) {

        // Any exception along the chain, such as a null body, list or type2, is swallowed, and the
        // response is returned as received.
        try {
            List<TaskItem> list = taskListBaseEntity.body().getList().getType2();
            TaskItem item = new TaskItem();
            item.setName("充值10元以下");
            item.setIntegral("1");
            item.setIsComplete(0);
            item.setId("100");
            list.add(item);
            TaskItem item1 = new TaskItem();
            item1.setName("充值10元以上");
            item1.setIntegral("该笔充值的20%积分");
            item1.setIsComplete(0);
            item1.setId("101");
            list.add(item1);
        } catch (Exception e) {

        }
    }
}
