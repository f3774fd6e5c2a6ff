/*
 * Supplies CheckableListAdapter with each message's content and time, and hands deletions to the
 * app-wide SystemMsgManager. The manager removes the messages, marks them read and notifies its
 * listeners, such as MsgController, with the new list.
 */
package com.obvora.lbbc.systemmsg.ui;

import com.obvora.common.widget.recyclerview.CheckableListAdapter;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.lbbc.systemmsg.model.SystemMsg;

import java.util.List;

/**
 * 系统消息列表. 编辑模式下每行前面有勾选框, 可以删除勾选的或全部消息.
 */
public class MsgAdapter extends CheckableListAdapter<SystemMsg> {

    public MsgAdapter(SystemMsgActivity activity) {
        super(activity);
    }

    @Override
    protected void delete(List<SystemMsg> deleted) {
        LbbcManager.getInstance().getSystemMsgManager().delete(deleted);
    }

    @Override
    protected String content(SystemMsg message) {
        return message.content;
    }

    @Override
    protected long time(SystemMsg message) {
        return message.time;
    }
}
