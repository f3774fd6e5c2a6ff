/*
 * Stores one-to-one chat in two content providers, a message table at CHAT_URI and a conversation
 * table at TALKERS_URI. A SharedPreferences map keeps the highest known message index for each
 * owner/target pair. Outgoing messages are inserted with a local msgId and no server index, and
 * the send response then writes the index and time onto that row. History replies and pushed
 * messages both pass through receive, which drops indexes already known, inserts the rest and
 * updates the conversation row. The one listener set through setMessageListener hears about sends
 * and about messages for the conversation it names; other conversations get an unread count and
 * friendModule.markUnread.
 */
package com.obvora.lbbc.chat;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.obvora.lbbc.chat.content.ChatContentClearer;
import com.obvora.lbbc.chat.content.ChatContentDeleter;
import com.obvora.lbbc.chat.listener.MessageListener;
import com.obvora.lbbc.chat.model.ChatMessage;
import com.obvora.lbbc.chat.model.MessageType;
import com.obvora.lbbc.chat.model.Talker;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.lbbc.manager.MessageModule;
import com.obvora.lbbc.proto.ChatMsgProtocol;
import com.obvora.lbbc.proto.LbbcCommonProtocol.LbbcCmdType;
import com.obvora.lbbc.systemmsg.model.SystemMsg;
import com.obvora.user.manager.UserSession;
import com.obvora.user.model.User;

import java.util.HashMap;
import java.util.Map;

/**
 * 一对一聊天: 发送消息, 接收服务器推来的消息和聊天记录, 都存进聊天记录表和会话表
 * (ChatContentProvider, TalkerContentProvider), 正在显示的会话由 MessageListener 得到通知.
 */
public class ChatManager {

    static final Uri CHAT_URI = ChatContentClearer.CHAT_URI;
    /** 系统消息在会话表里的对方 id. */
    public static final String SYSTEM_TARGET = "system";

    static final Uri TALKERS_URI = ChatContentDeleter.TALKERS_URI;

    private final ContentResolver resolver;
    /** 每个会话取到过或服务器确认过的最大消息序号, 推来的消息只在紧接着它时算; 删除聊天记录不会让它变小. */
    private final SharedPreferences indexes;
    private final LbbcManager lbbcManager;
    private final MessageModule friendModule;
    /**
     * Filled only by queryTalker and read by getTalker; nothing in this class removes entries.
     */
    private final Map<String, Talker> talkers = new HashMap<String, Talker>();

    /**
     * The conversation on screen: receive compares both ids against these, while onChatMsgResponse
     * compares only the target id.
     */
    private String listenOwnerId;
    private String listenTargetId;
    private MessageListener listener;

    public ChatManager(Context context, LbbcManager lbbcManager, MessageModule friendModule) {
        this.resolver = context.getContentResolver();
        this.indexes = context.getSharedPreferences("chat_index", Context.MODE_PRIVATE);
        this.lbbcManager = lbbcManager;
        this.friendModule = friendModule;
    }

    /**
     * 正在显示 ownerId 与 targetId 的会话; 全为 null 表示没有会话在显示.
     */
    public void setMessageListener(String ownerId, String targetId, MessageListener listener) {
        this.listenOwnerId = ownerId;
        this.listenTargetId = targetId;
        this.listener = listener;
    }

    /**
     * 打开会话: 清掉未读数, 向服务器要记住的序号之后的聊天记录.
     */
    public void syncMessages(String ownerId, String targetId) {
        markRead(ownerId, targetId);
        // Asks for everything after the remembered index, so a remembered 7 requests from 8, and a
        // pair with nothing remembered requests from 1.
        ChatMsgProtocol.ChatLogRequest request = ChatMsgProtocol.ChatLogRequest.newBuilder()
                .setTargetId(targetId)
                .setStartIndex(lastIndex(ownerId, targetId) + 1)
                .build();
        lbbcManager.send(LbbcCmdType.CMD_CHAT_LOG, request);
    }

    /**
     * 会话已读: 清掉未读数和未读提示.
     */
    public void markRead(String ownerId, String targetId) {
        ContentValues values = new ContentValues();
        values.put("newmsgcount", 0);
        // Sets the pair's count to zero and leaves its latest message alone. If the pair has no
        // row, the update changes nothing.
        resolver.update(TALKERS_URI, values, "userid=? AND targetid=?", new String[]{ownerId, targetId});
        friendModule.markRead(targetId);
    }

    /**
     * 系统消息记在会话表里对方为 SYSTEM_TARGET 的一行 (对话列表的头部), 未读数加一.
     */
    public void onSystemMessage(SystemMsg systemMsg) {
        ChatMessage message = new ChatMessage();
        message.content = systemMsg.content;
        message.time = systemMsg.time;
        // The system row is filed under the session user's id, and unread is always true, so each
        // system message adds one.
        updateTalker(UserSession.getInstance().getUserId(), SYSTEM_TARGET, message, true);
    }

    public Talker getTalker(String targetId) {
        Talker talker = talkers.get(targetId);
        // On a cache miss the table is read. A missing conversation returns null and is not
        // cached, so it is queried again on the next call.
        return talker != null ? talker : queryTalker(targetId);
    }

    /**
     * @return 会话表里当前用户与 targetId 的会话, 没有时为 null
     */
    public Talker queryTalker(String targetId) {
        Cursor cursor = resolver.query(TALKERS_URI, new String[]{"nickname"}, "userid=? AND targetid=?",
                new String[]{UserSession.getInstance().getUserId(), targetId}, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Talker talker = new Talker();
            talker.targetId = targetId;
            talker.nickname = cursor.getString(0);
            // Only rows that were found are cached, holding just the target id and the nickname.
            talkers.put(targetId, talker);
            return talker;
        } finally {
            cursor.close();
        }
    }

    /**
     * 发送一条文字消息: 先存进聊天记录, 再交给连接; 没有连接时马上告诉监听者发送失败.
     */
    public ChatMessage sendMessage(String ownerId, String targetId, String content) {
        ChatMessage message = new ChatMessage();
        message.userId = ownerId;
        // The current time in milliseconds serves as both the local message id and the timestamp;
        // onChatMsgResponse finds the row again by this id.
        message.msgId = System.currentTimeMillis();
        message.msgType = MessageType.TEXT;
        message.content = content;
        message.time = message.msgId;
        User user = UserSession.getInstance().getUser();
        // The message is stored before it is sent and before the server assigns an index, so it
        // appears even if sending fails; nothing here removes the row.
        insert(ownerId, targetId, message, user == null ? "" : user.nickName);
        // A message the user sends never raises the unread count.
        updateTalker(ownerId, targetId, message, false);

        ChatMsgProtocol.ChatMsgRequest request = ChatMsgProtocol.ChatMsgRequest.newBuilder()
                .setTargetId(targetId)
                .setId(message.msgId)
                .setChatLogInfo(toProto(message))
                .build();
        // When send returns false, the listener hears about the failure at once; when it returns
        // true, the outcome arrives later through onChatMsgResponse.
        if (!lbbcManager.send(LbbcCmdType.CMD_CHAT, request) && listener != null) {
            listener.onMessageSent(message, false);
        }
        return message;
    }

    public void onChatMsgResponse(ChatMsgProtocol.ChatMsgResponse response) {
        String ownerId = UserSession.getInstance().getUserId();
        boolean success = response.getResult() == ChatMsgProtocol.ChatMsgResult.SUCCESS;
        // The message handed to the listener carries only owner, id, index and time, with no
        // content or type.
        ChatMessage message = new ChatMessage();
        message.userId = ownerId;
        message.msgId = response.getId();
        message.msgIndex = response.getIndex();
        message.time = response.getTime();
        if (success) {
            ContentValues values = new ContentValues();
            values.put("msgindex", response.getIndex());
            values.put("time", response.getTime());
            // Matches the row that sendMessage inserted, by owner, target and the local msgId
            // echoed back by the server.
            resolver.update(CHAT_URI, values, "ownerid=? AND targetid=? AND msgid=?",
                    new String[]{ownerId, response.getTargetId(), String.valueOf(response.getId())});
            // Raising the mark here keeps the next sync from fetching this message back, and makes
            // receive drop its echo.
            remember(ownerId, response.getTargetId(), response.getIndex());
        }
        // Reported only when the response's target is the conversation being listened to. A failed
        // send leaves the stored row unchanged.
        if (listener != null && response.getTargetId().equals(listenTargetId)) {
            listener.onMessageSent(message, success);
        }
    }

    public void onChatLogResponse(ChatMsgProtocol.ChatLogResponse response) {
        // A failed history reply changes nothing.
        if (response.getResult() != ChatMsgProtocol.ChatMsgResult.SUCCESS) {
            return;
        }
        for (ChatMsgProtocol.ChatLog log : response.getChatLogsList()) {
            // pushed is false, so every newer log raises the mark, even across a gap.
            receive(response.getTargetId(), log, false);
        }
    }

    /**
     * 服务器推来的新消息: 存下并逐条确认. 与记住的序号之间有空缺时序号不动, 打开会话时再取空缺.
     */
    public void onNewChatLogSyn(ChatMsgProtocol.NewChatLogSyn syn) {
        ChatMsgProtocol.NewChatAck.Builder ack = ChatMsgProtocol.NewChatAck.newBuilder();
        for (ChatMsgProtocol.ChatLogSyn item : syn.getChatLogSynsList()) {
            receive(item.getTargetId(), item.getChatLog(), true);
            // Every pushed item is acknowledged with its index, including ones that receive
            // skipped as already known.
            ack.addChatAcks(ChatMsgProtocol.ChatAck.newBuilder()
                    .setTargetId(item.getTargetId())
                    .setIndex(item.getChatLog().getIndex()));
        }
        // A single ack goes out per push, even when the push held no items.
        lbbcManager.send(LbbcCmdType.CMD_CHAT_ACK, ack.build());
    }

    private void receive(String targetId, ChatMsgProtocol.ChatLog log, boolean pushed) {
        String ownerId = UserSession.getInstance().getUserId();
        long last = lastIndex(ownerId, targetId);
        // Worked example with 5 remembered: index 5 or below is dropped, and index 6 moves the
        // mark to 6. A pushed 8 is stored but leaves the mark at 5, so the next syncMessages
        // requests from 6 and fills the gap. A history 8 moves the mark straight to 8.
        if (log.getIndex() <= last) {
            return;
        }
        if (!pushed || log.getIndex() == last + 1) {
            remember(ownerId, targetId, log.getIndex());
        }
        // The mark has already been raised, so a row already present still counts as received.
        if (exists(ownerId, targetId, log.getIndex())) {
            return;
        }
        ChatMsgProtocol.ChatLogInfo info = log.getChatLogInfo();
        ChatMessage message = new ChatMessage();
        message.userId = info.getUserId();
        message.msgIndex = log.getIndex();
        // Any chat type other than IMAGE is stored as TEXT.
        message.msgType = info.getChatType() == ChatMsgProtocol.ChatType.IMAGE ? MessageType.IMAGE : MessageType.TEXT;
        message.content = info.getContent();
        message.time = info.getTime();
        User user = UserSession.getInstance().getUser();
        // Messages from the owner are labelled with the session user's nickname; everyone else's
        // get the friend manager's display name.
        insert(ownerId, targetId, message, user != null && ownerId.equals(message.userId) ? user.nickName
                : lbbcManager.getFriendManager().getDisplayName(message.userId));

        // A message counts as on screen only when both owner and target match the listened pair.
        boolean showing = targetId.equals(listenTargetId) && ownerId.equals(listenOwnerId);
        // Unread is counted only for messages from the other person in a conversation that is not
        // on screen.
        updateTalker(ownerId, targetId, message, !showing && !ownerId.equals(message.userId));
        if (showing) {
            if (listener != null) {
                listener.onMessageReceived(message);
            }
        } else if (!ownerId.equals(message.userId)) {
            // The owner's own messages in a hidden conversation update the row without marking it
            // unread.
            friendModule.markUnread(targetId);
        }
    }

    private void insert(String ownerId, String targetId, ChatMessage message, String nickname) {
        ContentValues values = new ContentValues();
        values.put("ownerid", ownerId);
        values.put("targetid", targetId);
        values.put("userid", message.userId);
        values.put("msgid", message.msgId);
        values.put("msgindex", message.msgIndex);
        values.put("msgtype", message.msgType.name());
        values.put("content", message.content);
        values.put("time", message.time);
        values.put("nickname", nickname);
        resolver.insert(CHAT_URI, values);
    }

    /**
     * 把会话的最新消息改成 message, 没有会话时新建; unread 为 true 时未读数加一.
     */
    private void updateTalker(String ownerId, String targetId, ChatMessage message, boolean unread) {
        // Reads the current count, then updates or inserts the row. The count is kept unless
        // unread is set, in which case 2 becomes 3, for example.
        String[] args = {ownerId, targetId};
        long count = 0;
        boolean exists = false;
        Cursor cursor = resolver.query(TALKERS_URI, new String[]{"newmsgcount"}, "userid=? AND targetid=?", args, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                exists = true;
                count = cursor.getLong(0);
            }
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("content", message.content);
        values.put("msgtype", message.msgType.name());
        values.put("time", message.time);
        values.put("newmsgcount", unread ? count + 1 : count);
        if (exists) {
            resolver.update(TALKERS_URI, values, "userid=? AND targetid=?", args);
        } else {
            values.put("userid", ownerId);
            values.put("targetid", targetId);
            // The nickname is set only when the row is created; an existing row keeps its stored
            // name.
            values.put("nickname", lbbcManager.getFriendManager().getDisplayName(targetId));
            resolver.insert(TALKERS_URI, values);
        }
    }

    private boolean exists(String ownerId, String targetId, long msgIndex) {
        Cursor cursor = resolver.query(CHAT_URI, new String[]{"_id"}, "ownerid=? AND targetid=? AND msgindex=?",
                new String[]{ownerId, targetId, String.valueOf(msgIndex)}, null);
        if (cursor == null) {
            return false;
        }
        try {
            // Any matching row counts, so two messages with the same index in one pair are treated
            // as one.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    private long lastIndex(String ownerId, String targetId) {
        // The key joins owner and target with a slash; a pair with nothing stored reads as 0.
        return indexes.getLong(ownerId + "/" + targetId, 0);
    }

    private void remember(String ownerId, String targetId, long msgIndex) {
        // Only ever raises the mark, so a late or repeated index never moves it back.
        if (msgIndex > lastIndex(ownerId, targetId)) {
            indexes.edit().putLong(ownerId + "/" + targetId, msgIndex).apply();
        }
    }

    /**
     * Neither msgIndex nor msgId goes into the info; the id travels on the request itself.
     */
    private static ChatMsgProtocol.ChatLogInfo toProto(ChatMessage message) {
        return ChatMsgProtocol.ChatLogInfo.newBuilder()
                .setUserId(message.userId)
                .setChatType(message.msgType == MessageType.IMAGE ? ChatMsgProtocol.ChatType.IMAGE : ChatMsgProtocol.ChatType.TEXT)
                .setContent(message.content)
                .setTime(message.time)
                .build();
    }
}
