/*
 * Part of this app's ActiveAndroid fork (the ORM is not served by a registry): written from its
 * callers.
 */
package com.pelmevia.android.database.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelmevia.android.database.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * A table row. The table is named after the class and holds an Id column plus one column per
 * @Column field, found by reflection. save and delete notify content://packageName/table so that
 * CursorLoaders on the table reload.
 */
public abstract class Model {

    private static final String ID = "Id";

    /**
     * Reads and writes JSON text columns by field, so the text keeps every field of the value.
     */
    private static final ObjectMapper JSON = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

    @JsonIgnore
    private Long mId;

    /**
     * Null until the row is saved.
     */
    @JsonIgnore
    public final Long getId() {
        return mId;
    }

    /**
     * Inserts the row, or updates it when it was saved or loaded before.
     */
    public final void save() {
        String table = Cache.getTableName(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : Cache.getColumnFields(getClass())) {
                String name = Cache.getColumnName(field);
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(name);
                } else if (field.getAnnotation(Column.class).isJsonText()) {
                    values.put(name, JSON.writeValueAsString(value));
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot save " + table, e);
        }
        SQLiteDatabase db = Cache.openDatabase();
        if (mId == null) {
            long id = db.insert(table, null, values);
            mId = id == -1 ? null : id;
        } else {
            db.update(table, values, ID + "=?", new String[]{mId.toString()});
        }
        notifyChange(table);
    }

    public final void delete() {
        String table = Cache.getTableName(getClass());
        if (mId != null) {
            Cache.openDatabase().delete(table, ID + "=?", new String[]{mId.toString()});
            mId = null;
        }
        notifyChange(table);
    }

    /**
     * Fills the Id and every @Column field from the cursor's current row. Columns the cursor does
     * not hold keep the field's value.
     */
    public final void loadFromCursor(Cursor cursor) {
        int idIndex = cursor.getColumnIndex(ID);
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
        for (Field field : Cache.getColumnFields(getClass())) {
            int index = cursor.getColumnIndex(Cache.getColumnName(field));
            if (index < 0) {
                continue;
            }
            Class<?> type = field.getType();
            try {
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(this, null);
                    }
                } else if (field.getAnnotation(Column.class).isJsonText()) {
                    field.set(this, JSON.readValue(cursor.getString(index), jsonType(field)));
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(this, cursor.getInt(index) != 0);
                } else if (type == float.class || type == Float.class) {
                    field.set(this, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(this, cursor.getDouble(index));
                } else {
                    field.set(this, cursor.getString(index));
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read column " + field.getName(), e);
            }
        }
    }

    private static JavaType jsonType(Field field) {
        Column column = field.getAnnotation(Column.class);
        if (Collection.class.isAssignableFrom(column.collection())) {
            return JSON.getTypeFactory().constructCollectionType(
                    column.collection().asSubclass(Collection.class), column.element());
        }
        return JSON.getTypeFactory().constructType(field.getGenericType());
    }

    private static void notifyChange(String table) {
        Uri uri = Uri.parse("content://" + Cache.getContext().getPackageName() + "/" + table.toLowerCase());
        Cache.getContext().getContentResolver().notifyChange(uri, null);
    }
}
