/*
 * Holds the local friend list, a per-user lookup store, pending friend applications and the
 * friend-list version, sends friend requests through the Lbbc manager, and applies server replies
 * and pushes to that state. Each handler that succeeds changes the list and store together, then
 * calls changed, which gives Observer registrations the event type and event listeners a
 * FriendEvent. A failed send or failed reply raises only a RequestFailed event and leaves
 * observers silent. requestFriends sends the stored version, and clear resets it to 0 along with
 * the data.
 */
package com.obvora.lbbc.friend;

import com.obvora.common.state.LoginState;
import com.obvora.lbbc.friend.bean.Friend;
import com.obvora.lbbc.friend.bean.FriendList;
import com.obvora.lbbc.friend.bean.RemarkInfo;
import com.obvora.lbbc.friend.store.FriendStore;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.lbbc.manager.MessageModule;
import com.obvora.lbbc.proto.FriendProtocol;
import com.obvora.lbbc.proto.LbbcCommonProtocol;
import com.obvora.lbbc.proto.LbbcCommonProtocol.LbbcCmdType;
import com.obvora.platform.event.Event;
import com.obvora.user.manager.UserManager;
import com.obvora.user.manager.UserSession;
import com.obvora.user.model.UserInfo;

import java.util.Observable;
import java.util.Observer;

/**
 * 好友: 好友列表 (带版本号, 由服务器推送增删), 备注, 好友申请, 在线状态.
 * 数据变化时通知观察者 (好友页) 和事件监听者 (FriendEvent).
 */
public class FriendManager extends Event {

    /**
     * Observable only notifies after setChanged, which is protected, so this subclass joins the
     * two steps; without setChanged, notifyObservers does nothing.
     */
    private static class FriendObservable extends Observable {
        void changed(Object data) {
            setChanged();
            notifyObservers(data);
        }
    }

    private final LbbcManager lbbcManager;
    /**
     * Holds the unread markers for applications: cleared on a full apply push, marked unread as
     * applies arrive and read as they are removed.
     */
    private final MessageModule noticeModule;
    private final FriendObservable observable = new FriendObservable();
    /**
     * Per-user lookup that put and the delete branch of onFriendsChange keep in step with
     * friendList; a change to one needs the same change to the other.
     */
    private final FriendStore friendStore = new FriendStore();
    private final FriendList<Friend> friendList = new FriendList<Friend>();
    private final FriendList<FriendProtocol.FriendApply> requestList = new FriendList<FriendProtocol.FriendApply>();
    /**
     * Version of the last applied list or push; 0 before any reply and after clear.
     */
    private int version;

    public FriendManager(LbbcManager lbbcManager, MessageModule noticeModule) {
        this.lbbcManager = lbbcManager;
        this.noticeModule = noticeModule;
    }

    public void addObserver(Observer observer) {
        observable.addObserver(observer);
    }

    public void removeObserver(Observer observer) {
        observable.deleteObserver(observer);
    }

    public boolean isLoggedIn() {
        return UserManager.getInstance().getLoginState() == LoginState.Logined;
    }

    public FriendStore getFriendStore() {
        return friendStore;
    }

    public FriendList<Friend> getFriendList() {
        return friendList;
    }

    public FriendList<FriendProtocol.FriendApply> getRequestList() {
        return requestList;
    }

    public boolean isFriend(String userId) {
        return friendStore.getFriend(userId) != null;
    }

    public RemarkInfo getRemarkInfo(String userId) {
        FriendStore.Entry entry = friendStore.getFriend(userId);
        // A user who is not a friend gets a new RemarkInfo with an empty remark rather than null.
        return entry == null ? new RemarkInfo(userId, "") : entry.remarkInfo;
    }

    /**
     * @return 好友的备注或名字, 不是好友时为 userId
     */
    public String getDisplayName(String userId) {
        FriendStore.Entry entry = friendStore.getFriend(userId);
        return entry == null ? userId : entry.friend.getDisplayName();
    }

    /** 拉取好友列表 (带本地版本号, 服务器只回有变化的列表) */
    public void requestFriends() {
        lbbcManager.send(LbbcCmdType.CMD_FRIEND_INFO,
                FriendProtocol.FriendInfoRequest.newBuilder().setVersion(version).build());
    }

    public void setRemark(String remark, String userId) {
        // A false result from send raises RequestFailed at once with the user id; a sent request
        // is settled in onRemarkUpdateResponse.
        boolean sent = lbbcManager.send(LbbcCmdType.CMD_REMARK,
                FriendProtocol.RemarkUpdateRequest.newBuilder().setRemark(remark).setUserId(userId).build());
        if (!sent) {
            notifyEvent(new FriendEvent(FriendEvent.Type.RequestFailed, userId));
        }
    }

    /** 申请加 userId 为好友, msg 是附言 */
    public void sendRequest(String userId, String msg) {
        boolean sent = lbbcManager.send(LbbcCmdType.CMD_FRIEND_OPER, FriendProtocol.FriendOperRequest.newBuilder()
                .setOperType(FriendProtocol.FriendOperType.APPLY)
                .setTargetUserId(userId)
                .setMsg(msg)
                .build());
        // A false result from send raises RequestFailed with the target id.
        if (!sent) {
            notifyEvent(new FriendEvent(FriendEvent.Type.RequestFailed, userId));
        }
    }

    /**
     * 用服务器上查到的用户资料更新好友的名字, 头像, 性别和在线状态.
     */
    public void updateFriend(UserInfo info) {
        FriendStore.Entry entry = friendStore.getFriend(info.userId);
        // Only a user already in the store is touched, and listeners hear of it only when
        // updateFromUserInfo reports a change.
        if (entry != null && entry.friend.updateFromUserInfo(info)) {
            changed(FriendEvent.Type.FriendInfoChange, info.userId);
        }
    }

    public void onFriendInfoResponse(FriendProtocol.FriendInfoResponse response) {
        // A failed result, or a version equal to the local one (for example 5 and 5), changes
        // nothing and notifies no one.
        if (response.getResult() != FriendProtocol.FriendResult.SUCCESS || response.getVersion() == version) {
            return;
        }
        version = response.getVersion();
        // The reply carries the whole list, so the list and store are emptied and rebuilt; each
        // friend gets the current session's user id as its owner.
        friendList.clear();
        friendStore.clear();
        for (FriendProtocol.FriendInfo info : response.getFriendInfosList()) {
            put(new Friend(info, ownerId()));
        }
        changed(FriendEvent.Type.FriendInfoChange, null);
    }

    public void onRemarkUpdateResponse(FriendProtocol.RemarkUpdateResponse response) {
        FriendStore.Entry entry = friendStore.getFriend(response.getUserId());
        // The remark applies only while the user is still in the store; otherwise even a SUCCESS
        // reply is reported as RequestFailed.
        if (response.getResult() != FriendProtocol.FriendResult.SUCCESS || entry == null) {
            notifyEvent(new FriendEvent(FriendEvent.Type.RequestFailed, response.getUserId()));
            return;
        }
        // A remark reply also carries a version, which replaces the local one so the next
        // requestFriends sends it.
        version = response.getVersion();
        entry.friend.setRemark(response.getRemark());
        // put replaces this user's list entry, which moves the friend to the end of the list.
        put(entry.friend);
        changed(FriendEvent.Type.FriendInfoChange, response.getUserId());
    }

    public void onFriendOperResponse(FriendProtocol.FriendOperResponse response) {
        if (response.getResult() != FriendProtocol.FriendResult.SUCCESS) {
            notifyEvent(new FriendEvent(FriendEvent.Type.RequestFailed, response.getTargetUserId()));
            return;
        }
        // On success the application from that user is dropped and its unread marker cleared.
        removeApply(response.getTargetUserId());
        changed(FriendEvent.Type.FriendApplyChange, response.getTargetUserId());
    }

    public void onFriendStatusChange(FriendProtocol.FriendStatusChangeNotify notify) {
        // One status applies to every id in the push; ids not in the store are skipped, yet
        // observers are notified anyway.
        int status = notify.getOnlineStatus().getNumber();
        for (String userId : notify.getUserIdsList()) {
            FriendStore.Entry entry = friendStore.getFriend(userId);
            if (entry != null) {
                entry.friend.onlineStatus = status;
            }
        }
        changed(FriendEvent.Type.FriendStatusChange, null);
    }

    public void onFriendApplys(FriendProtocol.FriendApplysNotify notify) {
        // An ALL push replaces the whole set, so the list and unread markers are reset before the
        // applies are re-added.
        if (notify.getNotifyType() == LbbcCommonProtocol.NotifyType.ALL) {
            requestList.clear();
            noticeModule.clear();
        }
        for (FriendProtocol.FriendApply apply : notify.getFriendApplysList()) {
            String userId = apply.getFriendInfo().getUserId();
            // Removing first keeps one apply per user: a repeat apply replaces the old one and is
            // marked unread again, while DEL only removes it and leaves it read.
            removeApply(userId);
            if (notify.getNotifyType() != LbbcCommonProtocol.NotifyType.DEL) {
                requestList.add(apply);
                noticeModule.markUnread(userId);
            }
        }
        changed(FriendEvent.Type.FriendApplyChange, null);
    }

    public void onFriendsChange(FriendProtocol.FriendsChangeNotify notify) {
        // The pushed version is taken without comparing it to the local one.
        version = notify.getVersion();
        FriendProtocol.FriendInfo info = notify.getFriendInfo();
        if (notify.getNotifyType() == LbbcCommonProtocol.NotifyType.DEL) {
            friendStore.remove(info.getUserId());
            // Walking backward lets remove(i) run without skipping the item that shifts into slot
            // i.
            for (int i = friendList.size() - 1; i >= 0; i--) {
                if (friendList.get(i).userId.equals(info.getUserId())) {
                    friendList.remove(i);
                }
            }
        } else {
            Friend friend = new Friend(info, ownerId());
            // The online status comes from the push, not from the friend info.
            friend.onlineStatus = notify.getOnlineStatus().getNumber();
            put(friend);
        }
        changed(FriendEvent.Type.FriendInfoChange, info.getUserId());
    }

    public void onDisconnected() {
        // Observers get null with no FriendEvent; the lists and version stay as they are.
        observable.changed(null);
    }

    /** 退出登录后清空 */
    public void clear() {
        // With the version back at 0, the next list reply with any other version is applied in
        // full.
        version = 0;
        friendList.clear();
        friendStore.clear();
        requestList.clear();
        observable.changed(null);
    }

    private void put(Friend friend) {
        // Every existing entry for this user is removed before the append, so the list holds at
        // most one Friend per user with the newest last; the backward loop keeps removals from
        // skipping items.
        for (int i = friendList.size() - 1; i >= 0; i--) {
            if (friendList.get(i).userId.equals(friend.userId)) {
                friendList.remove(i);
            }
        }
        friendList.add(friend);
        friendStore.put(friend);
    }

    private void removeApply(String userId) {
        for (int i = requestList.size() - 1; i >= 0; i--) {
            if (requestList.get(i).getFriendInfo().getUserId().equals(userId)) {
                requestList.remove(i);
            }
        }
        // Runs even when no application matched the user.
        noticeModule.markRead(userId);
    }

    private void changed(FriendEvent.Type type, String userId) {
        // Observers receive only the type; event listeners get the type with the user id, null for
        // list-wide changes.
        observable.changed(type);
        notifyEvent(new FriendEvent(type, userId));
    }

    private String ownerId() {
        // Read at each call, so friends built after a new login carry the new owner id.
        return UserSession.getInstance().getUserId();
    }
}
