/*
 * Part of this app's ActiveAndroid fork (the ORM is not served by a registry): written from its
 * callers.
 */
package com.pelmevia.android.database.activeandroid.query;

import com.pelmevia.android.database.activeandroid.Model;

/**
 * Start of a query: new Select().from(Type.class).where(...).execute() reads every column.
 */
public final class Select {

    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
