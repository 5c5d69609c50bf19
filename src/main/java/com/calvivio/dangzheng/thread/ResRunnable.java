/*
 * Downloads one column's resource list and replaces that column's rows in the res table. It then
 * reports to the handler: what 0 after the rows are written, or what -1 on any exception.
 */
package com.calvivio.dangzheng.thread;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;

import com.calvivio.dangzheng.dao.BusinessDataBase;
import com.calvivio.dangzheng.dao.DZContentProvider;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 从服务器取栏目的资源列表，替换数据库中该栏目的行
 */
public class ResRunnable implements Runnable {
	private Handler handler;
	private Context context;
	private String columnid;

	public ResRunnable(Handler handler, Context context, String columnid) {
		this.handler = handler;
		this.context = context;
		this.columnid = columnid;
	}

	@Override
	public void run() {
		List<NameValuePair> mpostdata = new ArrayList<NameValuePair>();
		mpostdata.add(new BasicNameValuePair("ColumnID", columnid));
		try {
			JSONArray rows = new JSONArray(HttpUtils.post("column", mpostdata));
			ContentValues[] values = new ContentValues[rows.length()];
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				values[i] = new ContentValues();
				values[i].put("parentId", columnid);
				for (String column : BusinessDataBase.COLUMNS) {
					// Only the fields named in COLUMNS that the object has are copied, all as
					// strings, and the others stay null.
					if (row.has(column)) {
						values[i].put(column, row.getString(column));
					}
				}
			}
			ContentResolver cr = context.getContentResolver();
			// The whole reply is parsed before this delete, so a failed request or bad JSON leaves
			// the cached rows as they were. An empty array clears the column.
			cr.delete(DZContentProvider.RES_URI, DZContentProvider.COLUMN_ROWS, new String[] { columnid });
			// The provider defines no bulkInsert of its own, so the platform default inserts row
			// by row, each with its own change notice.
			cr.bulkInsert(DZContentProvider.RES_URI, values);
			handler.sendEmptyMessage(0);
		} catch (Exception e) {
			handler.sendEmptyMessage(-1);
		}
	}
}
