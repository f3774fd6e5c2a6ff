/*
 * Deletes every row of the model class that matches the optional Where, by loading them with find
 * and removing from offset zero; without a Where the whole table is cleared.
 */
package com.pelmevia.android.frame.datalayer.sql.action;

import com.pelmevia.android.database.activeandroid.Model;
import com.pelmevia.android.database.activeandroid.query.From;
import com.pelmevia.android.frame.datalayer.sql.SqlAction;
import com.pelmevia.android.frame.datalayer.sql.Where;

/**
 * 
 * AndroidFrame
 *
 */
public class SqlDelete<T extends Model> extends SqlAction<T>{

    public SqlDelete(Class<T> clazz) {
        super(clazz);
    }

    public SqlDelete(Class<T> clazz, Where where) {
        super(clazz, where);
    }

    public void delete() {
        From from = find();
        remove(from ,0);
    }

}
