/*
 * Exposes the res table to loaders and worker threads, and every URI reaches the same table. A
 * query registers its cursor for change notices on its URI, and each write posts a notice on its
 * URI, so registered cursors such as the fragment's loaders requery. Selections and their
 * arguments go to SQLite as given.
 */
package com.calvivio.dangzheng.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * 资源表 res 的 ContentProvider，数据变化时通知 CursorLoader
 */
public class DZContentProvider extends ContentProvider {
	public static final Uri RES_URI = Uri.parse("content://com.calvivio.dangzheng.fjyongtai.provider/res");
	//栏目的行，gallery 只取其中 isHot = 1 的行；列表与文章页按同一条件取行
	public static final String COLUMN_ROWS = "parentId = ?", HOT_ROWS = COLUMN_ROWS + " AND isHot = 1";
	private BusinessDataBase db;

	@Override
	public boolean onCreate() {
		// Only the helper is built here, and the database file opens on the first
		// getReadableDatabase or getWritableDatabase call.
		db = new BusinessDataBase(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = db.getReadableDatabase().query(BusinessDataBase.TABLE, projection, selection, selectionArgs,
				null, null, sortOrder);
		// This lets a CursorLoader holding the cursor reload when insert, update or delete notify
		// RES_URI.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = db.getWritableDatabase().insert(BusinessDataBase.TABLE, null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		// SQLiteDatabase.insert returns -1 on failure, and that value is then appended as the id.
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int n = db.getWritableDatabase().update(BusinessDataBase.TABLE, values, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return n;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int n = db.getWritableDatabase().delete(BusinessDataBase.TABLE, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return n;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
