/*
 * Shared base for table actions on one model class: find builds a select over that class filtered
 * by the optional Where, and remove deletes the fetched rows from an offset on. Subclasses call
 * find first and pass its result to remove.
 */
package com.pelmevia.android.frame.datalayer.sql;

import android.database.SQLException;

import com.pelmevia.android.database.activeandroid.Model;
import com.pelmevia.android.database.activeandroid.query.From;
import com.pelmevia.android.database.activeandroid.query.Select;

import java.util.List;

/**
 * 
 * AndroidFrame
 * 
 */
public class SqlAction<T extends Model> {

    protected Where mWhere;
    protected Class<T> mClazz;

    public SqlAction(Class<T> clazz) {
        mClazz = clazz;
    }

    public SqlAction(Class<T> clazz, Where where) {
        mClazz = clazz;
        mWhere = where;
    }


    protected From find() {
        From from = new Select().from(mClazz);
        // A missing Where, or one with null clause text, adds no filter, so every row of the table
        // matches.
        if (mWhere != null && mWhere.getWhere() != null) {
            if (mWhere.getWhereArgs() == null) {
                from.where(mWhere.getWhere());
            } else {
                from.where(mWhere.getWhere() ,mWhere.getWhereArgs());
            }
        }
        return from;
    }

    protected void remove(From from , int start) {
        try {
            List<T> data = from.execute();
            if (data != null) {
                int size = data.size();
                // Rows before start are kept: with five fetched rows and start 2, rows 2, 3 and 4
                // are deleted.
                for (int i = start; i < size; i++) {
                    data.get(i).delete();
                }
            }
        } catch (SQLException e) {
            throw e;
        }
    }

}
