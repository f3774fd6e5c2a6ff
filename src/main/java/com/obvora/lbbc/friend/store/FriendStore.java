package com.obvora.lbbc.friend.store;

import com.obvora.lbbc.friend.FriendManager;
import com.obvora.lbbc.friend.bean.Friend;
import com.obvora.lbbc.friend.bean.RemarkInfo;
import com.obvora.platform.friendPage.FriendFragment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 好友的资料和备注, 按 userId 存放. 作为 FriendManager 的观察者挂到好友页上时,
 * 好友数据一变就按登录状态显示或收起好友页的空白提示, 按好友和申请的有无显示或收起两页的空白提示.
 */
public class FriendStore implements Observer {

    /** 一个好友和他的备注 */
    public static class Entry {
        public final Friend friend;
        public final RemarkInfo remarkInfo;

        Entry(Friend friend) {
            this.friend = friend;
            this.remarkInfo = new RemarkInfo(friend.userId, friend.remark);
        }
    }

    private final Map<String, Entry> friends = new LinkedHashMap<String, Entry>();
    private FriendFragment fragment;
    private FriendManager friendManager;

    public void attach(FriendFragment fragment) {
        this.fragment = fragment;
    }

    public void setFriendManager(FriendManager friendManager) {
        this.friendManager = friendManager;
        refreshView();
    }

    /**
     * @return userId 的好友, 不是好友时为 null
     */
    public Entry getFriend(String userId) {
        return friends.get(userId);
    }

    public void put(Friend friend) {
        friends.put(friend.userId, new Entry(friend));
    }

    public void remove(String userId) {
        friends.remove(userId);
    }

    public void clear() {
        friends.clear();
    }

    @Override
    public void update(Observable observable, Object data) {
        refreshView();
    }

    private void refreshView() {
        if (fragment == null || friendManager == null || fragment.getView() == null) {
            return;
        }
        if (friendManager.isLoggedIn()) {
            fragment.hideEmptyView();
        } else {
            fragment.showEmptyView();
        }
        if (friendManager.getFriendList().isEmpty()) {
            fragment.getFriendListFragment().showEmptyView();
        } else {
            fragment.getFriendListFragment().hideEmptyView();
        }
        if (friendManager.getRequestList().isEmpty()) {
            fragment.getFriendRequestFragment().showEmptyView();
        } else {
            fragment.getFriendRequestFragment().hideEmptyView();
        }
    }
}
