/*
 * Serves the chat table from the shared DatabaseManager database as a content provider with two
 * URI shapes: the whole collection ("chat") and one row by id ("chat/#"). Each write method
 * matches the URI, runs the SQL on the writable database and notifies syncSignalUri only when
 * something changed. Query attaches every returned cursor to that same URI, so observers reload
 * after any write made here. The resolver captured in onCreate is used by every operation except
 * getType.
 */
package com.obvora.lbbc.chat.content;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.obvora.lbbc.chat.db.ChatTable;
import com.obvora.platform.db.DatabaseManager;
import com.obvora.platform.util.Logger;

public class ChatContentProvider extends ContentProvider
{
	/**
	 * Code 1 is the collection and code 2 a single row whose id is the trailing number; any other
	 * URI gives NO_MATCH, which each method below falls through to its default result.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	final static Uri contentUri;
	final static Uri syncSignalUri;
	static
	{
		uriMatcher.addURI("com.obvora.lbbc.chat.content.ChatContentProvider", "chat", 1);
		uriMatcher.addURI("com.obvora.lbbc.chat.content.ChatContentProvider", "chat/#", 2);
		contentUri = Uri.parse("content://com.obvora.lbbc.chat.content.ChatContentProvider");
		// Child of contentUri that no matcher pattern covers, so it works only as the key shared
		// by write notifications and cursor observers.
		syncSignalUri = Uri.withAppendedPath(contentUri, "SYNC_SIGNAL_URI");
	}

	private final String tag = "ChatContentProvider";
	private ContentResolver resolver;

	public SQLiteDatabase getWritableDatabase()
	{
		return DatabaseManager.getInstance().getWritableDatabase();
	}

	public SQLiteDatabase getReadableDatabase()
	{
		return DatabaseManager.getInstance().getReadableDatabase();
	}
	
	public String getTableName()
	{
		return ChatTable.getTableName();
	}

	@Override
	public int delete(Uri uri, String where, String[] args)
	{
		// Stays -1 when the URI matches neither pattern, which keeps it apart from a real count of
		// 0 deleted rows.
		int num = -1;
		int matchCode = uriMatcher.match(uri);
		SQLiteDatabase sqliteDatabase = getWritableDatabase();
		switch (matchCode)
		{
		case 1:
			num = sqliteDatabase.delete(getTableName(), where, args);
			if (num > 0)
				resolver.notifyChange(syncSignalUri, null);
			break;
		case 2:
			// parseId reads the last path segment, so ".../chat/42" binds "42" to _id=?; the
			// caller's where and args are ignored for item URIs.
			String[] _args = { String.valueOf(ContentUris.parseId(uri)) };
			num = sqliteDatabase.delete(getTableName(), "_id=?", _args);
			if (num > 0)
				resolver.notifyChange(syncSignalUri, null);
			break;
		}

		return num;
	}

	@Override
	public String getType(Uri uri)
	{
		String type = null;
		switch (uriMatcher.match(uri)) {
		case 1:
			type = "vnd.android.cursor.dir/chat";
			break;
		case 2:
			type = "vnd.android.cursor.item/chat";
			break;
		}
		return type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues value)
	{
		long msgInsertId = -1;
		Uri msgUri = null;
		int matchCode = uriMatcher.match(uri);
		SQLiteDatabase sqliteDatabase = getWritableDatabase();
		// Only the collection URI accepts inserts; an item URI or unknown URI returns null.
		if (1 == matchCode)
		{
			msgInsertId = sqliteDatabase.insert(getTableName(), null, value);
			if (msgInsertId >= 0)
			{
				resolver.notifyChange(syncSignalUri, null);
			}
			// The id is appended whether or not the insert succeeded; SQLiteDatabase.insert
			// returns -1 on failure, giving ".../chat/-1", and only the notification above depends
			// on success.
			msgUri = ContentUris.withAppendedId(uri, msgInsertId);
			Logger.debug(tag, "---->>" + msgUri.toString());
		}
		return msgUri;
	}

	@Override
	public boolean onCreate()
	{
		resolver = this.getContext().getContentResolver();
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String where, String[] selectionArgs,
			String orderBy)
	{

		// Logging only; a null projection is passed on unchanged, which SQLiteDatabase.query
		// treats as all columns.
		if (projection == null)
			Logger.debug(tag, "query projection is null");
		else
		{
			String str = "";
			for (int i = 0; i < projection.length; ++i)
				str += projection[i] + " ";
			Logger.debug(tag, "query projection:" + str);
		}

		Cursor cursor = null;
		SQLiteDatabase sqliteDatabase = getReadableDatabase();
		int matchCode = uriMatcher.match(uri);
		switch (matchCode)
		{
		case 1:
			// distinct is true, so identical result rows collapse into one; no grouping, having or
			// limit is applied.
			cursor = sqliteDatabase.query(true, getTableName(), projection, where, selectionArgs,
					null, null, orderBy, null);

			if (cursor != null)
				cursor.setNotificationUri(resolver, syncSignalUri);
			break;
		case 2:
			String[] _where = { String.valueOf(ContentUris.parseId(uri)) };
			cursor = sqliteDatabase.query(true, getTableName(), projection, "_id=?", _where, null,
					null, orderBy, null);

			if (cursor != null)
				cursor.setNotificationUri(resolver, syncSignalUri);
			break;
		}

		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] args)
	{
		// -1 when the URI is unmatched, otherwise the number of rows SQLite reports as changed.
		int num = -1;
		int matchCode = uriMatcher.match(uri);
		SQLiteDatabase sqliteDatabase = getWritableDatabase();
		switch (matchCode)
		{
		case 1:
			num = sqliteDatabase.update(getTableName(), values, where, args);
			if (num > 0)
			{
				resolver.notifyChange(syncSignalUri, null);
			}
			break;
		case 2:
			String[] _args = new String[] { String.valueOf(ContentUris.parseId(uri)) };
			num = sqliteDatabase.update(getTableName(), values, "_id=?", _args);
			if (num > 0)
			{
				resolver.notifyChange(syncSignalUri, null);
			}
			break;
		}

		return num;
	}

}
