/*
 * Column projection the hall uses when reading the talker table: row id, user and target ids,
 * nickname and unread count.
 */
package com.obvora.platform.activity;

/**
 * 大厅读会话表时取的列.
 */
class OlsMana {

    static final String[] CONTENT_ALL_PROJECTION_COMMON = {"_id", "userid", "targetid", "nickname", "newmsgcount"};
}
