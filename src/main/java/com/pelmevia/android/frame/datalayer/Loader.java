package com.pelmevia.android.frame.datalayer;

import com.pelmevia.android.database.activeandroid.Model;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.datalayer.sql.Where;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Watches a model's table through a CursorLoader; the callback gets the rows again after each
 * change. Forms without a loader id take a new one from IDS.
 */
public interface Loader {

    AtomicInteger IDS = new AtomicInteger();

    <T extends Model> void loader(Class<T> clazz, SqlLoader.CallBack<T> callBack);

    <T extends Model> void loader(Class<T> clazz, SqlLoader.CursorCallBack callBack);

    <T extends Model> void loader(Class<T> clazz, Where where, SqlLoader.CallBack<T> callBack);

    <T extends Model> void loader(Class<T> clazz, Where where, SqlLoader.CursorCallBack callBack);

    <T extends Model> void loader(int loaderId, Class<T> clazz, Where where, SqlLoader.CallBack<T> callBack);

    <T extends Model> void loader(int loaderId, Class<T> clazz, Where where, SqlLoader.CursorCallBack callBack);
}
