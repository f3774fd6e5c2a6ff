/*
 * Feeds rows of one model table to a callback through the support LoaderManager. onCreateLoader
 * builds a CursorLoader on a content URI for the table, using the Where's selection, arguments and
 * order; onLoadFinished hands each new cursor unchanged to a CursorCallBack, or converted by
 * SqlConvert to any other callback; onLoaderReset forgets the remembered cursor and sends null.
 * Exceptions thrown by callbacks are logged, not passed on to the loader.
 */
package com.pelmevia.android.frame.datalayer.sql;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.pelmevia.android.database.activeandroid.Cache;
import com.pelmevia.android.database.activeandroid.Model;
import com.pelmevia.android.database.activeandroid.util.Log;
import com.pelmevia.android.frame.PelmeviaApplication;

/**
 * 
 * AndroidFrame
 * 
 */
public class SqlLoader<T extends Model> implements LoaderManager.LoaderCallbacks<Cursor> {

    protected Where mWhere;
    protected CallBack mLoaderCallBack;
    protected Class<T> mUriClass;
    // The cursor handed on last: the loader hands it again on each start, the callbacks take it once.
    private Cursor mData;

    public SqlLoader(Class<T> uriClass ,CallBack loaderCallBack, Where where) {
        mLoaderCallBack = loaderCallBack;
        mWhere = where;
        mUriClass = uriClass;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null Where leaves selection, arguments and sort order all null, so the whole table
        // loads in default order.
        return new CursorLoader(
                PelmeviaApplication.getInstance(), createUri(mUriClass ,null), null, mWhere == null ? null : mWhere.getWhere(),
                mWhere == null ? null : mWhere.getWhereArgs(), mWhere == null ? null : mWhere.getOrder());
    }

    private Uri createUri(Class<? extends Model> type, Long id) {
        StringBuilder uri = new StringBuilder();
        uri.append("content://");
        uri.append(PelmeviaApplication.getInstance().getPackageName()).append("/");
        uri.append(Cache.getTableName(type).toLowerCase());
        if (id != null) {
            uri.append("/").append(id.toString());
        }
        return Uri.parse(uri.toString());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Skips a cursor identical to the one handed on last, so the callback is not called twice
        // for it.
        if (data == mData) {
            return;
        }
        mData = data;
        if (mLoaderCallBack != null) {
            try {
                // Cursor callbacks get the raw cursor; every other callback gets the SqlConvert
                // result.
                if (mLoaderCallBack instanceof CursorCallBack) {
                    mLoaderCallBack.onUpdate(data);
                } else {
                    mLoaderCallBack.onUpdate(SqlConvert.convert(data ,mUriClass));
                }
            } catch (Exception e) {
                Log.e(SqlLoader.class.getName()," error : " + (e != null ? e.getMessage() : "null"));
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mData = null;
        if (mLoaderCallBack !=null) {
            try{
                mLoaderCallBack.onUpdate(null);
            }catch (Exception e) {
                Log.e(SqlLoader.class.getName()," error : " + (e != null ? e.getMessage() : "null"));
            }
        }
    }

    public interface CallBack<T> {
        public void onUpdate(T data);
    }

    public interface CursorCallBack extends CallBack<Cursor> {
        public void onUpdate(Cursor data);
    }
}
