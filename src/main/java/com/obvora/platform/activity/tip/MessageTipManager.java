/*
 * Observer that posts one task to the main thread whenever a registered module reports a change,
 * and that task refreshes both the friend tip and the "me" tip of the bound HallActivity. bind and
 * unbind set and clear the target. observe registers modules, and updates from modules not
 * registered are ignored.
 */
package com.obvora.platform.activity.tip;

import android.os.Handler;
import android.os.Looper;

import com.obvora.platform.activity.HallActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 大厅底部 "好友" 和 "我" 的新消息提示: 观察的消息模块一有变化, 就在主线程刷新两处提示.
 */
public class MessageTipManager implements Observer {

    /**
     * Bound to the main looper, so update may be called from any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Observable> modules = new ArrayList<Observable>();
    private HallActivity activity;

    public void bind(HallActivity activity) {
        this.activity = activity;
    }

    /**
     * Also forgets the registered modules, so observe must be called again after a later bind.
     */
    public void unbind() {
        activity = null;
        modules.clear();
    }

    /** 只对这里登记过的模块的变化作出反应. */
    public void observe(Observable module) {
        // Duplicates are skipped, so the list holds each module once.
        if (!modules.contains(module)) {
            modules.add(module);
        }
    }

    @Override
    public void update(Observable module, Object data) {
        if (!modules.contains(module)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The activity is read when the task runs, so a task posted before unbind does
                // nothing after it.
                HallActivity target = activity;
                if (target != null) {
                    target.updateFriendMessageTip();
                    target.updateMyMessageTip();
                }
            }
        });
    }
}
