package com.obvora.hall.chat;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.protobuf.InvalidProtocolBufferException;
import com.obvora.hall.manager.HallController;
import com.obvora.hall.manager.HallManager;
import com.obvora.hall.proto.ChatProtocol;
import com.obvora.hall.proto.HallCommonProtocol.HallCmdType;
import com.obvora.platform.activity.GameRoomActivity;
import com.obvora.platform.bean.Face;

/**
 * 房间聊天: 发送消息框的文字, 收到的房间消息 (表情显示成图) 逐条加到游戏房间页的聊天列表, 自己的消息被拒时提示.
 */
public class ChatController extends HallController implements View.OnClickListener {

    private GameRoomActivity activity;
    private ArrayAdapter<CharSequence> adapter;

    public void attach(GameRoomActivity activity) {
        this.activity = activity;
        adapter = new ArrayAdapter<CharSequence>(activity, android.R.layout.simple_list_item_1);
        activity.mChatListView.setAdapter(adapter);
        activity.mButtonSendMSG.setOnClickListener(this);
    }

    /** 发送: 消息框的文字 (含表情和常用语) 发到所在的房间. */
    @Override
    public void onClick(View v) {
        String msg = activity.mEditTextSendMSG.getText().toString();
        if (activity.mRoomId == null || msg.trim().length() == 0) {
            return;
        }
        HallManager.getInstance().send(HallCmdType.CMD_CHAT,
                ChatProtocol.ChatRequest.newBuilder().setRoomId(activity.mRoomId).setMsg(msg).build());
        activity.mEditTextSendMSG.setText("");
    }

    public void release() {
        activity = null;
        adapter = null;
    }

    /** 消息里的表情文字 (如 "[微笑]") 显示成表情图. */
    private CharSequence withFaces(String text) {
        SpannableString shown = new SpannableString(text);
        for (Face face : activity.mFaceList) {
            for (int i = text.indexOf(face.getToken()); i >= 0; i = text.indexOf(face.getToken(), i + 1)) {
                shown.setSpan(new ImageSpan(activity, face.getDrawable()), i, i + face.getToken().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return shown;
    }

    @Override
    public void onPacket(HallCmdType cmd, byte[] body) throws InvalidProtocolBufferException {
        if (activity == null) {
            return;
        }
        if (cmd == HallCmdType.S2C_CHAT) {
            ChatProtocol.ChatAlert alert = ChatProtocol.ChatAlert.parseFrom(body);
            adapter.add(withFaces(alert.getUserId() + ": " + alert.getMsg()));
            activity.mChatListView.setSelection(adapter.getCount() - 1);
        } else if (cmd == HallCmdType.CMD_CHAT
                && ChatProtocol.ChatResponse.parseFrom(body).getResult() != ChatProtocol.ChatResult.SUCCESS) {
            Toast.makeText(activity, "消息发送失败", Toast.LENGTH_SHORT).show();
        }
    }
}
