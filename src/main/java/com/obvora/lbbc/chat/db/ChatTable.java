/*
 * Holds the name and create statement of the chat table, one row per message under an
 * autoincrement _id.
 */
package com.obvora.lbbc.chat.db;

/**
 * 聊天记录表: 一行一条消息. ownerid 是本机登录的用户, targetid 是对方, userid 是发送者.
 */
public class ChatTable {

    public static final String TABLE_NAME = "chat";

    /**
     * IF NOT EXISTS lets this statement run on every open without failing once the table exists;
     * msgtype holds enum names as text.
     */
    public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ownerid TEXT, "
            + "targetid TEXT, "
            + "userid TEXT, "
            + "msgid INTEGER, "
            + "msgindex INTEGER, "
            + "msgtype TEXT, "
            + "content TEXT, "
            + "time INTEGER, "
            + "nickname TEXT)";

    public static String getTableName() {
        return TABLE_NAME;
    }
}
