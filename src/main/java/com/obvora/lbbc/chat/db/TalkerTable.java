/*
 * Holds the name and create statement of the talkers table, one row per conversation.
 */
package com.obvora.lbbc.chat.db;

/**
 * 会话表: 每个 (userid 本机用户, targetid 对方) 一行, 带最新一条消息和未读数.
 */
public class TalkerTable {

    public static final String TABLE_NAME = "talkers";

    /**
     * newmsgcount starts at 0 when an insert leaves it out; IF NOT EXISTS keeps repeated runs from
     * failing.
     */
    public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "userid TEXT, "
            + "targetid TEXT, "
            + "nickname TEXT, "
            + "content TEXT, "
            + "msgtype TEXT, "
            + "newmsgcount INTEGER DEFAULT 0, "
            + "time INTEGER)";

    public static String getTableName() {
        return TABLE_NAME;
    }
}
