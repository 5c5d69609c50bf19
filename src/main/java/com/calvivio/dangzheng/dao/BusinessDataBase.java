/*
 * An SQLite helper for the single res table, at schema version 1, that holds resources downloaded
 * per column.
 */
package com.calvivio.dangzheng.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BusinessDataBase extends SQLiteOpenHelper {
	public static final String TABLE = "res";
	//服务器返回的资源字段
	public static final String[] COLUMNS = { "resId", "resName", "imgUrl", "Source", "publishDate", "Leavel",
			"ZType", "isHot", "keys", "menuId", "remoteid", "types" };

	public BusinessDataBase(Context context) {
		super(context, "business.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only Leavel, ZType and isHot have INTEGER affinity, so text such as "1" stored by
		// ResRunnable becomes the integer 1 and matches HOT_ROWS. parentId and replycount are not
		// in COLUMNS and are written separately.
		db.execSQL("CREATE TABLE res (_id INTEGER PRIMARY KEY, parentId, resId, resName, imgUrl, Source, publishDate,"
				+ " Leavel INTEGER, ZType INTEGER, isHot INTEGER, keys, menuId, remoteid, types, replycount)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
