/*
 * Serves the talkers table as a content provider, mirroring the chat provider with its own
 * authority and paths "talkers" and "talkers/#". URIs are matched by a static UriMatcher; writes
 * go to the shared writable database and, on success, notify syncSignalUri. Queries use the
 * readable database and register their cursors on that URI, so a write through this provider
 * reaches every open talker cursor. The resolver field is filled in onCreate and needed by every
 * method except getType.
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

import com.obvora.lbbc.chat.db.TalkerTable;
import com.obvora.platform.db.DatabaseManager;
import com.obvora.platform.util.Logger;

public class TalkerContentProvider extends ContentProvider
{
	/**
	 * Maps "talkers" to 1 and "talkers/<number>" to 2; unmatched URIs return NO_MATCH and leave
	 * each method at its default value.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	final static Uri contentUri;
	final static Uri syncSignalUri;

	static
	{
		uriMatcher.addURI("com.obvora.lbbc.chat.content.TalkerContentProvider", "talkers", 1);
		uriMatcher.addURI("com.obvora.lbbc.chat.content.TalkerContentProvider", "talkers/#", 2);
		contentUri = Uri.parse("content://com.obvora.lbbc.chat.content.TalkerContentProvider");
		// Used only as an observer key: writes notify it and cursors watch it, though no matcher
		// pattern accepts it.
		syncSignalUri = Uri.withAppendedPath(contentUri, "SYNC_SIGNAL_URI");
	}

	private final String tag = "TalkerContentProvider";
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
		return TalkerTable.getTableName();
	}

	@Override
	public int delete(Uri uri, String where, String[] args)
	{
		// Returned untouched for an unmatched URI, so callers can tell it apart from deleting zero
		// rows.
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
			// The id comes from the URI's last segment, e.g. ".../talkers/7" deletes the row with
			// _id 7, ignoring the where and args passed in.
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
		switch (uriMatcher.match(uri))
		{
		case 1:
			type = "vnd.android.cursor.dir/talkers";
			break;
		case 2:
			type = "vnd.android.cursor.item/talkers";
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
		// Inserts are accepted on the collection URI only; anything else returns null without
		// touching the database.
		if (1 == matchCode)
		{
			msgInsertId = sqliteDatabase.insert(getTableName(), null, value);
			if (msgInsertId >= 0)
			{
				resolver.notifyChange(syncSignalUri, null);
			}
			// Appended even when insert reported -1 for failure, so the returned URI then ends in
			// "/-1"; only the notification is skipped.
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
		// Uri, projection and selection are logged before querying; selectionArgs are not logged.
		Logger.debug(tag, "query uri:" + uri.toString());

		if (projection == null)
			Logger.debug(tag, "query projection is null");
		else
		{
			String str = "";
			for (int i = 0; i < projection.length; ++i)
				str += projection[i] + " ";
			Logger.debug(tag, "query projection:" + str);
		}
		Logger.debug(tag, "query selection:" + where);

		Cursor cursor = null;
		SQLiteDatabase sqliteDatabase = getReadableDatabase();
		int matchCode = uriMatcher.match(uri);
		switch (matchCode)
		{
		case 1:
			// distinct is true, so duplicate rows appear once; the limit is null, so all matches
			// are returned.
			cursor = sqliteDatabase.query(true, getTableName(), projection, where, selectionArgs,
					null, null, orderBy, null);

			if (cursor != null)
				cursor.setNotificationUri(resolver, syncSignalUri);
			break;
		case 2:
			// For item URIs the selection becomes _id=? with the parsed id, and the caller's where
			// and selectionArgs are ignored.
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
		// -1 for an unmatched URI; otherwise the affected row count, where 0 means no notification
		// is sent.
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
