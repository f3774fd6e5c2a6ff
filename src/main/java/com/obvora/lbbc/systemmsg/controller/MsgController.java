/*
 * Bridges SystemMsgManager to the system-message page. attach stores the activity, bind pulls the
 * current messages once, and later callbacks push each new list into the page's MsgAdapter; after
 * release, updates are dropped.
 */
package com.obvora.lbbc.systemmsg.controller;

import com.obvora.lbbc.systemmsg.SystemMsgManager;
import com.obvora.lbbc.systemmsg.model.SystemMsg;
import com.obvora.lbbc.systemmsg.ui.MsgAdapter;
import com.obvora.lbbc.systemmsg.ui.SystemMsgActivity;

import java.util.List;

/**
 * 把 SystemMsgManager 的消息交给系统消息页的列表.
 */
public class MsgController implements SystemMsgManager.Listener {

    private SystemMsgActivity activity;

    public void attach(SystemMsgActivity activity) {
        this.activity = activity;
    }

    public void release() {
        activity = null;
    }

    public void bind(SystemMsgManager manager) {
        // Calling getMessages here also clears the unread marks in the mine module.
        onMessagesChanged(manager.getMessages());
    }

    @Override
    public void onMessagesChanged(List<SystemMsg> messages) {
        if (activity != null) {
            ((MsgAdapter) activity.getMsgRecyclerView().getAdapter()).setItems(messages);
        }
    }
}
