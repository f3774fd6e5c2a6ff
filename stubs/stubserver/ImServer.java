// Stand-in for the platform app's IM server (friends and one-to-one chat, lbbc.manager.LbbcManager),
// run on this machine beside the API server stand-in, on the same platform accounts (PlatformApi): a
// small TCP server whose frames are [int length][int cmd][protobuf body], the length counting the 4
// bytes of the command (LbbcCommonProtocol.LbbcCmdType). A connection logs in to an account with the
// token of the account's last platform login (CMD_LOGIN: field 1 the user id, field 2 the token); a
// wrong one is kicked out. It keeps friends with their remarks and a version, friend requests, who
// is online, the chat log of each pair with its indexes, and system messages, and pushes each change
// to the online accounts that it concerns.
package stubserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UnknownFieldSet;
import com.obvora.lbbc.proto.ChatMsgProtocol;
import com.obvora.lbbc.proto.ChatMsgProtocol.ChatMsgResult;
import com.obvora.lbbc.proto.FriendProtocol;
import com.obvora.lbbc.proto.FriendProtocol.FriendOperType;
import com.obvora.lbbc.proto.FriendProtocol.FriendResult;
import com.obvora.lbbc.proto.FriendProtocol.OnlineStatus;
import com.obvora.lbbc.proto.LbbcCommonProtocol.LbbcCmdType;
import com.obvora.lbbc.proto.LbbcCommonProtocol.NotifyType;
import com.obvora.lbbc.proto.LbbcCommonProtocol.SexType;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImServer {

    /** A friend request, kept on the account that it asks. */
    static class Apply {
        final String from;
        final String msg;
        final long time = System.currentTimeMillis();

        Apply(String from, String msg) {
            this.from = from;
            this.msg = msg;
        }
    }

    /** One logged-in connection. */
    class Conn {
        final Socket socket;
        final DataOutputStream out;
        String userId;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void send(LbbcCmdType cmd, MessageLite message) {
            try {
                Frames.write(out, cmd.getNumber(), message);
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // closed already
            }
        }
    }

    private final PlatformApi platform;
    private final Object lock;
    private final ServerSocket server;
    private final Map<String, Conn> online = new HashMap<>();
    /** user -> friend -> the user's remark for the friend */
    private final Map<String, Map<String, String>> friends = new HashMap<>();
    private final Map<String, Integer> versions = new HashMap<>();
    /** asked user -> applicant -> request */
    private final Map<String, Map<String, Apply>> applies = new HashMap<>();
    /** "a/b" (a < b) -> the pair's log; a log's index is its place in the list, from 1 */
    private final Map<String, List<ChatMsgProtocol.ChatLogInfo>> logs = new HashMap<>();
    /** user -> other user -> the last index that the user acknowledged */
    private final Map<String, Map<String, Long>> acked = new HashMap<>();
    /** user -> system messages not yet delivered */
    private final Map<String, List<UnknownFieldSet>> notices = new HashMap<>();
    private int nextNotice = 1;

    private ImServer(ApiServer api, int port) throws IOException {
        platform = api.platform;
        lock = platform.store;
        server = Frames.listen(port, "ImServer", this::read);
    }

    /** Starts the IM server on the port (0: a free one), on the accounts of the API server stand-in. */
    public static ImServer start(ApiServer api, int port) {
        try {
            return new ImServer(api, port);
        } catch (IOException e) {
            throw new IllegalStateException("IM server could not start on port " + port, e);
        }
    }

    /** host:port, as the system property obvora.lbbc.address takes it. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException e) {
            // closed already
        }
        synchronized (lock) {
            for (Conn c : new ArrayList<>(online.values())) {
                c.close();
            }
        }
    }

    private void read(Socket socket) {
        Conn c;
        try {
            c = new Conn(socket);
        } catch (IOException e) {
            return;
        }
        try {
            Frames.read(socket.getInputStream(), (cmd, body) -> {
                synchronized (lock) {
                    handle(c, LbbcCmdType.valueOf(cmd), body);
                }
            });
        } catch (IOException | RuntimeException e) {
            c.close();
        }
        synchronized (lock) {
            if (c.userId != null && online.get(c.userId) == c) {
                online.remove(c.userId);
                platform.byId(c.userId).online = false;
                status(c.userId, OnlineStatus.OFFLINE);
            }
        }
    }

    private void handle(Conn c, LbbcCmdType cmd, byte[] body) throws IOException {
        if (cmd == LbbcCmdType.CMD_LOGIN) {
            login(c, UnknownFieldSet.parseFrom(body));
            return;
        }
        if (c.userId == null) {
            c.send(LbbcCmdType.S2C_KICKOUT, UnknownFieldSet.getDefaultInstance());
            c.close();
            return;
        }
        switch (cmd) {
        case CMD_FRIEND_INFO:
            friendInfo(c);
            break;
        case CMD_FRIEND_OPER:
            c.send(cmd, friendOper(c.userId, FriendProtocol.FriendOperRequest.parseFrom(body)));
            break;
        case CMD_REMARK:
            c.send(cmd, remark(c.userId, FriendProtocol.RemarkUpdateRequest.parseFrom(body)));
            break;
        case CMD_CHAT:
            c.send(cmd, chat(c.userId, ChatMsgProtocol.ChatMsgRequest.parseFrom(body)));
            break;
        case CMD_CHAT_LOG:
            c.send(cmd, chatLog(c.userId, ChatMsgProtocol.ChatLogRequest.parseFrom(body)));
            break;
        case CMD_CHAT_ACK:
            for (ChatMsgProtocol.ChatAck ack : ChatMsgProtocol.NewChatAck.parseFrom(body).getChatAcksList()) {
                Map<String, Long> mine = map(acked, c.userId);
                mine.put(ack.getTargetId(), Math.max(ack.getIndex(), mine.getOrDefault(ack.getTargetId(), 0L)));
            }
            break;
        default:
            break;
        }
    }

    /** The token must be the account's from its last platform login; the account's older connection is kicked out. */
    private void login(Conn c, UnknownFieldSet fields) {
        PlatformApi.Account a = platform.byId(text(fields, 1));
        String token = text(fields, 2);
        if (a == null || a.token == null || !a.token.equals(token)) {
            c.send(LbbcCmdType.S2C_KICKOUT, UnknownFieldSet.getDefaultInstance());
            c.close();
            return;
        }
        c.userId = a.userId;
        a.online = true;
        Conn old = online.put(a.userId, c);
        if (old != null && old != c) {
            old.send(LbbcCmdType.S2C_KICKOUT, UnknownFieldSet.getDefaultInstance());
            old.close();
        }
        status(a.userId, OnlineStatus.ONLINE);
        FriendProtocol.FriendApplysNotify.Builder requests = FriendProtocol.FriendApplysNotify.newBuilder()
                .setNotifyType(NotifyType.ALL);
        for (Apply apply : map(applies, a.userId).values()) {
            requests.addFriendApplys(apply(apply));
        }
        c.send(LbbcCmdType.S2C_FRIEND_APPLY, requests.build());
        List<UnknownFieldSet> waiting = notices.remove(a.userId);
        for (int i = 0; waiting != null && i < waiting.size(); i++) {
            c.send(LbbcCmdType.S2C_MSG_NOTIFY, waiting.get(i));
        }
    }

    /** The friend list with the remarks, then which friends are online, then the messages that came while away. */
    private void friendInfo(Conn c) {
        FriendProtocol.FriendInfoResponse.Builder response = FriendProtocol.FriendInfoResponse.newBuilder()
                .setResult(FriendResult.SUCCESS).setVersion(versions.getOrDefault(c.userId, 0));
        FriendProtocol.FriendStatusChangeNotify.Builder status = FriendProtocol.FriendStatusChangeNotify.newBuilder()
                .setOnlineStatus(OnlineStatus.ONLINE);
        for (Map.Entry<String, String> f : map(friends, c.userId).entrySet()) {
            response.addFriendInfos(info(f.getKey(), f.getValue()));
            if (online.containsKey(f.getKey())) {
                status.addUserIds(f.getKey());
            }
        }
        c.send(LbbcCmdType.CMD_FRIEND_INFO, response.build());
        if (status.getUserIdsCount() > 0) {
            c.send(LbbcCmdType.S2C_FRIEND_STATUS, status.build());
        }
        // the messages of each pair after the last one that this user acknowledged, the user's own too
        ChatMsgProtocol.NewChatLogSyn.Builder unread = ChatMsgProtocol.NewChatLogSyn.newBuilder();
        for (Map.Entry<String, List<ChatMsgProtocol.ChatLogInfo>> pair : logs.entrySet()) {
            String other = other(pair.getKey(), c.userId);
            long from = map(acked, c.userId).getOrDefault(other, 0L);
            for (int i = (int) from; other != null && i < pair.getValue().size(); i++) {
                unread.addChatLogSyns(syn(other, i + 1, pair.getValue().get(i)));
            }
        }
        if (unread.getChatLogSynsCount() > 0) {
            c.send(LbbcCmdType.S2C_CHAT_LOG_SYN, unread.build());
        }
    }

    /**
     * APPLY asks the target (a request to one who has asked you already agrees to it), AGREE and
     * REFUSE answer the target's request (the applicant gets a system message).
     */
    private FriendProtocol.FriendOperResponse friendOper(String me, FriendProtocol.FriendOperRequest request) {
        String target = request.getTargetUserId();
        FriendOperType type = request.getOperType();
        FriendResult result = FriendResult.SUCCESS;
        if (platform.byId(target) == null) {
            result = FriendResult.ERR_USER_NOT_EXIST;
        } else if (type == FriendOperType.APPLY && map(applies, me).containsKey(target)) {
            type = FriendOperType.AGREE;
        } else if (type == FriendOperType.APPLY) {
            if (target.equals(me) || map(friends, me).containsKey(target)) {
                result = FriendResult.ERR_NORMAL;
            } else {
                Apply apply = new Apply(me, request.getMsg());
                map(applies, target).put(me, apply);
                push(target, LbbcCmdType.S2C_FRIEND_APPLY, FriendProtocol.FriendApplysNotify.newBuilder()
                        .setNotifyType(NotifyType.NEW).addFriendApplys(apply(apply)).build());
            }
        }
        if (result == FriendResult.SUCCESS && (type == FriendOperType.AGREE || type == FriendOperType.REFUSE)) {
            if (map(applies, me).remove(target) == null) {
                result = FriendResult.ERR_NORMAL;
            } else if (type == FriendOperType.AGREE) {
                map(applies, target).remove(me);
                map(friends, me).put(target, "");
                map(friends, target).put(me, "");
                changed(me, target);
                changed(target, me);
                notice(target, platform.byId(me).nickName + " 同意了你的好友申请");
            } else {
                notice(target, platform.byId(me).nickName + " 拒绝了你的好友申请");
            }
        }
        return FriendProtocol.FriendOperResponse.newBuilder().setOperType(request.getOperType())
                .setTargetUserId(target).setResult(result).setVersion(versions.getOrDefault(me, 0)).build();
    }

    private FriendProtocol.RemarkUpdateResponse remark(String me, FriendProtocol.RemarkUpdateRequest request) {
        Map<String, String> mine = map(friends, me);
        boolean ok = mine.containsKey(request.getUserId()) && request.getRemark().length() <= 16;
        if (ok) {
            mine.put(request.getUserId(), request.getRemark());
            versions.merge(me, 1, Integer::sum);
        }
        return FriendProtocol.RemarkUpdateResponse.newBuilder()
                .setResult(ok ? FriendResult.SUCCESS : FriendResult.ERR_NORMAL).setRemark(mine.getOrDefault(request.getUserId(), ""))
                .setUserId(request.getUserId()).setVersion(versions.getOrDefault(me, 0)).build();
    }

    /** A message to a friend gets the next index of the pair's log and goes to the friend if online. */
    private ChatMsgProtocol.ChatMsgResponse chat(String me, ChatMsgProtocol.ChatMsgRequest request) {
        String target = request.getTargetId();
        ChatMsgProtocol.ChatMsgResponse.Builder response = ChatMsgProtocol.ChatMsgResponse.newBuilder()
                .setTargetId(target).setId(request.getId());
        if (!map(friends, me).containsKey(target)) {
            return response.setResult(ChatMsgResult.ERR_NOT_FRIEND).build();
        }
        long now = System.currentTimeMillis();
        ChatMsgProtocol.ChatLogInfo info = request.getChatLogInfo().toBuilder().setUserId(me).setTime(now).build();
        List<ChatMsgProtocol.ChatLogInfo> log = log(me, target);
        log.add(info);
        push(target, LbbcCmdType.S2C_CHAT_LOG_SYN,
                ChatMsgProtocol.NewChatLogSyn.newBuilder().addChatLogSyns(syn(me, log.size(), info)).build());
        return response.setResult(ChatMsgResult.SUCCESS).setIndex(log.size()).setTime(now).build();
    }

    /** The pair's log from the start index on. */
    private ChatMsgProtocol.ChatLogResponse chatLog(String me, ChatMsgProtocol.ChatLogRequest request) {
        ChatMsgProtocol.ChatLogResponse.Builder response = ChatMsgProtocol.ChatLogResponse.newBuilder()
                .setResult(ChatMsgResult.SUCCESS).setTargetId(request.getTargetId()).setStartIndex(request.getStartIndex());
        List<ChatMsgProtocol.ChatLogInfo> log = log(me, request.getTargetId());
        for (int i = (int) Math.max(1, request.getStartIndex()); i <= log.size(); i++) {
            response.addChatLogs(ChatMsgProtocol.ChatLog.newBuilder().setIndex(i).setChatLogInfo(log.get(i - 1)));
        }
        return response.build();
    }

    /** The user's friendship with friendId was made: a new version, pushed to the user. */
    private void changed(String user, String friendId) {
        int version = versions.merge(user, 1, Integer::sum);
        push(user, LbbcCmdType.S2C_FRIEND_CHANGE, FriendProtocol.FriendsChangeNotify.newBuilder().setNotifyType(NotifyType.NEW)
                .setFriendInfo(info(friendId, "")).setVersion(version)
                .setOnlineStatus(online.containsKey(friendId) ? OnlineStatus.ONLINE : OnlineStatus.OFFLINE).build());
    }

    /** Tells the user's online friends that the user came or went. */
    private void status(String user, OnlineStatus status) {
        for (String friend : map(friends, user).keySet()) {
            push(friend, LbbcCmdType.S2C_FRIEND_STATUS, FriendProtocol.FriendStatusChangeNotify.newBuilder()
                    .setOnlineStatus(status).addUserIds(user).build());
        }
    }

    /** A system message (field 1 its id, 2 the text, 3 the time): delivered now, or at the user's next login. */
    private void notice(String user, String content) {
        UnknownFieldSet message = UnknownFieldSet.newBuilder()
                .addField(1, UnknownFieldSet.Field.newBuilder().addLengthDelimited(ByteString.copyFromUtf8(String.valueOf(nextNotice++))).build())
                .addField(2, UnknownFieldSet.Field.newBuilder().addLengthDelimited(ByteString.copyFromUtf8(content)).build())
                .addField(3, UnknownFieldSet.Field.newBuilder().addVarint(System.currentTimeMillis()).build())
                .build();
        if (!push(user, LbbcCmdType.S2C_MSG_NOTIFY, message)) {
            notices.computeIfAbsent(user, k -> new ArrayList<>()).add(message);
        }
    }

    private boolean push(String user, LbbcCmdType cmd, MessageLite message) {
        Conn c = online.get(user);
        if (c != null) {
            c.send(cmd, message);
        }
        return c != null;
    }

    private FriendProtocol.FriendApply apply(Apply apply) {
        return FriendProtocol.FriendApply.newBuilder().setFriendInfo(info(apply.from, "")).setApplyTime(apply.time)
                .setOnlineStatus(online.containsKey(apply.from) ? OnlineStatus.ONLINE : OnlineStatus.OFFLINE)
                .setMsg(apply.msg).build();
    }

    private FriendProtocol.FriendInfo info(String userId, String remark) {
        PlatformApi.Account a = platform.byId(userId);
        return FriendProtocol.FriendInfo.newBuilder().setUserId(userId).setName(a.nickName)
                .setSex(SexType.valueOf(a.sex)).setImage(a.image.isEmpty() ? "" : platform.store.abs(a.image))
                .setRemark(remark).build();
    }

    private static ChatMsgProtocol.ChatLogSyn syn(String other, long index, ChatMsgProtocol.ChatLogInfo info) {
        return ChatMsgProtocol.ChatLogSyn.newBuilder().setTargetId(other)
                .setChatLog(ChatMsgProtocol.ChatLog.newBuilder().setIndex(index).setChatLogInfo(info)).build();
    }

    private List<ChatMsgProtocol.ChatLogInfo> log(String a, String b) {
        return logs.computeIfAbsent(a.compareTo(b) < 0 ? a + "/" + b : b + "/" + a, k -> new ArrayList<>());
    }

    /** The other user of the pair "a/b", or null when the user is neither. */
    private static String other(String pair, String user) {
        String[] ids = pair.split("/");
        return ids[0].equals(user) ? ids[1] : ids[1].equals(user) ? ids[0] : null;
    }

    private static <V> Map<String, V> map(Map<String, Map<String, V>> maps, String user) {
        return maps.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    private static String text(UnknownFieldSet fields, int number) {
        List<ByteString> values = fields.hasField(number) ? fields.getField(number).getLengthDelimitedList()
                : new ArrayList<ByteString>();
        return values.isEmpty() ? "" : values.get(0).toStringUtf8();
    }

    /** Starts the API server stand-in (whose accounts it serves) and the IM server: [api port] [im port]. */
    public static void main(String[] args) {
        ApiServer api = ApiServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        ImServer im = start(api, args.length > 1 ? Integer.parseInt(args[1]) : 8081);
        System.out.println("API server stand-in listening on " + api.url() + ", IM server stand-in on " + im.address());
    }
}
