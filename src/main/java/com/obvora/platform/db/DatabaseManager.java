/*
 * Opens the app database through one SQLiteOpenHelper instance built on the context returned by
 * ObvoRa.getContext. The chat and talker tables are created when the database is first made.
 */
package com.obvora.platform.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvora.lbbc.chat.db.ChatTable;
import com.obvora.lbbc.chat.db.TalkerTable;
import com.obvora.platform.ObvoRa;

/**
 * 平台的本地数据库 (聊天记录和会话两张表), 在程序的 Context 上打开.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "obvora.db";
    /**
     * Raising this number makes SQLite call onUpgrade the next time an existing database is
     * opened.
     */
    private static final int DB_VERSION = 1;

    private static DatabaseManager instance;

    private DatabaseManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager(ObvoRa.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ChatTable.CREATE_SQL);
        db.execSQL(TalkerTable.CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs the same create statements again on the existing database.
        onCreate(db);
    }
}
