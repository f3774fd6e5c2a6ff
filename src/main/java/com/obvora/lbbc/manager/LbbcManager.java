package com.obvora.lbbc.manager;

import android.content.Context;

import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UnknownFieldSet;
import com.obvora.common.state.LoginState;
import com.obvora.lbbc.chat.ChatManager;
import com.obvora.lbbc.friend.FriendManager;
import com.obvora.lbbc.proto.ChatMsgProtocol;
import com.obvora.lbbc.proto.FriendProtocol;
import com.obvora.lbbc.proto.LbbcCommonProtocol.LbbcCmdType;
import com.obvora.lbbc.systemmsg.SystemMsgManager;
import com.obvora.lbbc.systemmsg.model.SystemMsg;
import com.obvora.platform.util.Logger;
import com.obvora.user.listener.LoginListener;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.User;

/**
 * 好友与聊天 (lbbc) 的入口: 持有聊天, 好友, 系统消息三个管理器和三类未读提示;
 * 登录后连上 lbbc 服务器, 把收到的包按命令号分给各个管理器, 退出登录后断开.
 */
public class LbbcManager implements LbbcConnection.PacketHandler {

    private static final String TAG = "LbbcManager";

    private static LbbcManager instance;

    private final LbbcConnection connection = new LbbcConnection(this, "obvora.lbbc.address");
    private final MessageModule friendModule = new MessageModule();
    private final MessageModule mineModule = new MessageModule();
    private final MessageModule noticeModule = new MessageModule();
    private ChatManager chatManager;
    private FriendManager friendManager;
    private SystemMsgManager systemMsgManager;

    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginStateChged(LoginState state) {
            if (state == LoginState.Logined) {
                connection.connect();
            } else if (state == LoginState.UnLogin) {
                connection.close();
                friendManager.clear();
                friendModule.clear();
                noticeModule.clear();
            }
        }
    };

    public static synchronized LbbcManager getInstance() {
        if (instance == null) {
            instance = new LbbcManager();
        }
        return instance;
    }

    private LbbcManager() {
        friendManager = new FriendManager(this, noticeModule);
        systemMsgManager = new SystemMsgManager(mineModule);
    }

    public void init(Context context) {
        chatManager = new ChatManager(context.getApplicationContext(), this, friendModule);
        UserManager.getInstance().addLoginListener(loginListener);
        if (UserManager.getInstance().getLoginState() == LoginState.Logined) {
            connection.connect();
        }
    }

    public ChatManager getChatManager() {
        return chatManager;
    }

    public FriendManager getFriendManager() {
        return friendManager;
    }

    public SystemMsgManager getSystemMsgManager() {
        return systemMsgManager;
    }

    public MessageModule getFriendModule() {
        return friendModule;
    }

    public MessageModule getMineModule() {
        return mineModule;
    }

    public MessageModule getNoticeModule() {
        return noticeModule;
    }

    public boolean isConnected() {
        return connection.isConnected();
    }

    /**
     * @return 是否已交给连接发送 (没有连接时为 false)
     */
    public boolean send(LbbcCmdType cmd, MessageLite message) {
        return connection.send(cmd.getNumber(), message);
    }

    @Override
    public void onPacket(int cmd, byte[] body) {
        LbbcCmdType type = LbbcCmdType.valueOf(cmd);
        if (type == null) {
            Logger.warn(TAG, "unknown cmd " + cmd);
            return;
        }
        try {
            switch (type) {
            case CMD_CHAT:
                chatManager.onChatMsgResponse(ChatMsgProtocol.ChatMsgResponse.parseFrom(body));
                break;
            case CMD_CHAT_LOG:
                chatManager.onChatLogResponse(ChatMsgProtocol.ChatLogResponse.parseFrom(body));
                break;
            case S2C_CHAT_LOG_SYN:
                chatManager.onNewChatLogSyn(ChatMsgProtocol.NewChatLogSyn.parseFrom(body));
                break;
            case CMD_FRIEND_INFO:
                friendManager.onFriendInfoResponse(FriendProtocol.FriendInfoResponse.parseFrom(body));
                break;
            case CMD_REMARK:
                friendManager.onRemarkUpdateResponse(FriendProtocol.RemarkUpdateResponse.parseFrom(body));
                break;
            case CMD_FRIEND_OPER:
                friendManager.onFriendOperResponse(FriendProtocol.FriendOperResponse.parseFrom(body));
                break;
            case S2C_FRIEND_STATUS:
                friendManager.onFriendStatusChange(FriendProtocol.FriendStatusChangeNotify.parseFrom(body));
                break;
            case S2C_FRIEND_APPLY:
                friendManager.onFriendApplys(FriendProtocol.FriendApplysNotify.parseFrom(body));
                break;
            case S2C_FRIEND_CHANGE:
                friendManager.onFriendsChange(FriendProtocol.FriendsChangeNotify.parseFrom(body));
                break;
            case S2C_MSG_NOTIFY:
                SystemMsg message = systemMsg(UnknownFieldSet.parseFrom(body));
                systemMsgManager.onMessage(message);
                chatManager.onSystemMessage(message);
                break;
            case S2C_KICKOUT:
            case S2C_LOGOUT:
                connection.close();
                break;
            default:
                Logger.debug(TAG, "unhandled cmd " + type);
                break;
            }
        } catch (InvalidProtocolBufferException e) {
            Logger.warn(TAG, "bad packet for " + type + ": " + e.getMessage());
        }
    }

    @Override
    public void onDisconnected() {
        friendManager.onDisconnected();
    }

    /**
     * 连上之后先登录 (字段 1 用户 id, 2 登录得到的 token), 再拉取好友列表.
     */
    @Override
    public void onConnected() {
        User user = UserManager.getInstance().getCurrentUser();
        send(LbbcCmdType.CMD_LOGIN, UnknownFieldSet.newBuilder()
                .addField(1, text(user == null ? "" : user.userId))
                .addField(2, text(user == null ? "" : user.token)).build());
        friendManager.requestFriends();
    }

    /**
     * 系统消息: 字段 1 id, 2 内容, 3 时间.
     */
    private static SystemMsg systemMsg(UnknownFieldSet fields) {
        SystemMsg message = new SystemMsg();
        message.id = stringField(fields, 1);
        message.content = stringField(fields, 2);
        message.time = varintField(fields, 3);
        return message;
    }

    private static String stringField(UnknownFieldSet fields, int number) {
        List<ByteString> values = fields.getField(number).getLengthDelimitedList();
        return values.isEmpty() ? "" : values.get(0).toStringUtf8();
    }

    private static long varintField(UnknownFieldSet fields, int number) {
        List<Long> values = fields.getField(number).getVarintList();
        return values.isEmpty() ? 0L : values.get(0);
    }

    private static UnknownFieldSet.Field text(String value) {
        return UnknownFieldSet.Field.newBuilder().addLengthDelimited(ByteString.copyFromUtf8(value)).build();
    }
}
