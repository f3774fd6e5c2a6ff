/*
 * Part of this app's ActiveAndroid fork (the ORM is not served by a registry): written from its
 * callers.
 */
package com.pelmevia.android.database.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelmevia.android.database.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the context and the open database, and what reflection finds on the model classes.
 */
public final class Cache {

    private static final String DATABASE_NAME = "Application.db";

    private static final Map<Class<?>, List<Field>> sColumns = new ConcurrentHashMap<>();

    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    private Cache() {
    }

    /**
     * Opens the database for the configuration's context (again only when the context changed)
     * and creates the table of each model class that does not have one yet.
     */
    static synchronized void initialize(Configuration configuration) {
        if (sContext != configuration.getContext()) {
            if (sDatabase != null) {
                sDatabase.close();
            }
            sContext = configuration.getContext();
            sDatabase = sContext.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        for (Class<? extends Model> type : configuration.getModelClasses()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(getTableName(type)).append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : getColumnFields(type)) {
                sql.append(", ").append(getColumnName(field)).append(' ').append(getSqlType(field));
            }
            sDatabase.execSQL(sql.append(')').toString());
        }
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Throws IllegalStateException before ActiveAndroid.initialize.
     */
    public static synchronized SQLiteDatabase openDatabase() {
        if (sDatabase == null) {
            throw new IllegalStateException("ActiveAndroid is not initialized");
        }
        return sDatabase;
    }

    /**
     * The simple class name, for example "User".
     */
    public static String getTableName(Class<? extends Model> type) {
        return type.getSimpleName();
    }

    /**
     * The @Column fields of the type and of its superclasses up to Model.
     */
    static List<Field> getColumnFields(Class<?> type) {
        List<Field> fields = sColumns.get(type);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Column.class) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            sColumns.put(type, fields);
        }
        return fields;
    }

    static String getColumnName(Field field) {
        String name = field.getAnnotation(Column.class).name();
        return name.isEmpty() ? field.getName() : name;
    }

    private static String getSqlType(Field field) {
        Class<?> type = field.getType();
        if (field.getAnnotation(Column.class).isJsonText()) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }
}
