/*
 * ArrayList with getCount as another name for size, used for friends and pending applications.
 */
package com.obvora.lbbc.friend.bean;

import java.util.ArrayList;

/**
 * 好友, 好友申请或未读来源的列表.
 */
public class FriendList<T> extends ArrayList<T> {

    public int getCount() {
        return size();
    }
}
