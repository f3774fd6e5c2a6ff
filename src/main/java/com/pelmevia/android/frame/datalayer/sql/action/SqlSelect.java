/*
 * Reads model rows matching the optional Where, either all of them or up to a limit; a query that
 * throws SQLException yields null instead of a list, so callers must check for null.
 */
package com.pelmevia.android.frame.datalayer.sql.action;

import android.database.SQLException;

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
public class SqlSelect<T extends Model> extends SqlAction<T> {

    public SqlSelect(Class<T> clazz) {
        super(clazz);
    }

    public SqlSelect(Class<T> clazz, Where where) {
        super(clazz, where);
    }

    public List<T> select() {
        From from = find();
        List<T> data = null;
        try {
            data = from.execute();
        } catch (SQLException e) {
        }
        return data;
    }

    public List<T> select(int limit) {
        // The limit is applied on top of find's filter, so it caps the matching rows, not the
        // whole table.
        From from = find().limit(limit);
        List<T> data = null;
        try {
            data = from.execute();
        } catch (SQLException e) {
        }
        return data;
    }
}
