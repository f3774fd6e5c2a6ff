/*
 * Writes model objects to their table inside one ActiveAndroid transaction, optionally deleting
 * existing matching rows first. Each public insert begins a transaction, runs a private worker,
 * marks success and ends the transaction in finally, so an exception skips
 * setTransactionSuccessful and the transaction ends unmarked.
 */
package com.pelmevia.android.frame.datalayer.sql.action;

import com.pelmevia.android.database.activeandroid.ActiveAndroid;
import com.pelmevia.android.database.activeandroid.Model;
import com.pelmevia.android.database.activeandroid.query.From;
import com.pelmevia.android.frame.datalayer.sql.SqlAction;
import com.pelmevia.android.frame.datalayer.sql.Where;

import java.util.List;

/**
 * 
 * AndroidFrame
 * 
 */
public class SqlInsert<T extends Model> extends SqlAction<T> {

    public SqlInsert(Class<T> clazz) {
        super(clazz);
    }

    public SqlInsert(Class<T> clazz, Where where) {
        super(clazz,where);
    }

    /**
     * With cleanCache, matching rows from index start on are deleted before the list is saved;
     * start 0 replaces all of them.
     */
    public final void insert(List<T> data, int start, boolean cleanCache) {
        ActiveAndroid.beginTransaction();
        try {
            insertList(data, start, cleanCache);
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public final void insert(List<T> data, int start) {
        insert(data, start, true);
    }

    public final void insert(T data) {
        insert(data, true);
    }

    public final void insert(T data, boolean cleanCache) {
        ActiveAndroid.beginTransaction();
        try {
            insertSingle(data, cleanCache);
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    private void insertList(List<T> data, int start, boolean cleanCache) {
        From from = find();
        if (cleanCache) {
            remove(from , start);
        }
        // A null list still performs the cleanup, leaving the matched rows removed and nothing
        // saved.
        if (data != null) {
            for (T one : data) {
                one.save();
            }
        }
    }

    private void insertSingle(T data, boolean cleanCache) {
        From from = find();
        if (cleanCache) {
            remove(from , 0);
        }
        // Null data after cleanup simply leaves the matched rows deleted.
        if (data != null) {
            data.save();
        }
    }
}
