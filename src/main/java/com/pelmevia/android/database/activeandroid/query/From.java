/*
 * Part of this app's ActiveAndroid fork (the ORM is not served by a registry): written from its
 * callers.
 */
package com.pelmevia.android.database.activeandroid.query;

import android.database.Cursor;

import com.pelmevia.android.database.activeandroid.Cache;
import com.pelmevia.android.database.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The table, where clause and limit of a select. The clause takes its values as ? arguments.
 */
public final class From {

    private final Class<? extends Model> mType;
    private String mWhere;
    private String[] mArguments;
    private int mLimit = -1;

    From(Class<? extends Model> type) {
        mType = type;
    }

    public From where(String clause) {
        mWhere = clause;
        mArguments = null;
        return this;
    }

    /**
     * Each argument is bound as text, a Boolean as 1 or 0.
     */
    public From where(String clause, Object... args) {
        mWhere = clause;
        mArguments = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            mArguments[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        return this;
    }

    public From limit(int limit) {
        mLimit = limit;
        return this;
    }

    /**
     * The matching rows in table order, each loaded into a new instance of the model class.
     */
    public <T extends Model> List<T> execute() {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(Cache.getTableName(mType));
        if (mWhere != null) {
            sql.append(" WHERE ").append(mWhere);
        }
        if (mLimit >= 0) {
            sql.append(" LIMIT ").append(mLimit);
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = Cache.openDatabase().rawQuery(sql.toString(), mArguments);
        try {
            while (cursor.moveToNext()) {
                @SuppressWarnings("unchecked")
                T row = (T) mType.newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + mType.getName(), e);
        } finally {
            cursor.close();
        }
        return rows;
    }
}
