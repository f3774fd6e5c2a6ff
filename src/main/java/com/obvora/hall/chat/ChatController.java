package com.obvora.hall.chat;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.protobuf.InvalidProtocolBufferException;
import com.obvora.hall.manager.HallController;
import com.obvora.hall.proto.ChatProtocol;
import com.obvora.hall.proto.HallCommonProtocol.HallCmdType;
import com.obvora.platform.activity.GameRoomActivity;

/**
 * 房间聊天: 收到的房间消息逐条加到游戏房间页的聊天列表, 自己的消息被拒时提示.
 */
public class ChatController extends HallController {

    private GameRoomActivity activity;
    private ArrayAdapter<String> adapter;

    public void attach(GameRoomActivity activity) {
        this.activity = activity;
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
        activity.mChatListView.setAdapter(adapter);
    }

    public void release() {
        activity = null;
        adapter = null;
    }

    @Override
    public void onPacket(HallCmdType cmd, byte[] body) throws InvalidProtocolBufferException {
        if (activity == null) {
            return;
        }
        if (cmd == HallCmdType.S2C_CHAT) {
            ChatProtocol.ChatAlert alert = ChatProtocol.ChatAlert.parseFrom(body);
            adapter.add(alert.getUserId() + ": " + alert.getMsg());
            activity.mChatListView.setSelection(adapter.getCount() - 1);
        } else if (cmd == HallCmdType.CMD_CHAT
                && ChatProtocol.ChatResponse.parseFrom(body).getResult() != ChatProtocol.ChatResult.SUCCESS) {
            Toast.makeText(activity, "消息发送失败", Toast.LENGTH_SHORT).show();
        }
    }
}
