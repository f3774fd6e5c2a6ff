package com.pelmevia.android.frame.datalayer.sql;

import android.database.Cursor;

import com.pelmevia.android.database.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the rows of a cursor into models. A null cursor gives null or an empty list.
 */
public class SqlConvert {

    /**
     * The first row, or null when there is none.
     */
    public static <T extends Model> T convert(Cursor cursor, Class<T> clazz) {
        List<T> data = convert(cursor, clazz, 1);
        return data.isEmpty() ? null : data.get(0);
    }

    public static <T extends Model> List<T> convertAll(Cursor cursor, Class<T> clazz) {
        return convert(cursor, clazz, Integer.MAX_VALUE);
    }

    /**
     * At most the first max rows.
     */
    public static <T extends Model> List<T> convert(Cursor cursor, Class<T> clazz, int max) {
        List<T> data = new ArrayList<>();
        if (cursor == null || !cursor.moveToFirst()) {
            return data;
        }
        try {
            while (data.size() < max) {
                T one = clazz.newInstance();
                one.loadFromCursor(cursor);
                data.add(one);
                if (!cursor.moveToNext()) {
                    break;
                }
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
        return data;
    }
}
