/*
 * Turns a list position into an article. It re-runs the list's or the gallery's selection for the
 * column, reads resId at index and sets it as the news extra before PushMessageActivity sets
 * itself up.
 */
package com.calvivio.dangzheng.fjyongtai.app;

import android.database.Cursor;
import android.os.Bundle;

import com.calvivio.dangzheng.dao.DZContentProvider;
import com.calvivio.dangzheng.entity.CommonNews;

/**
 * 文章页：栏目 columnid 的第 index 行（types 为 "0" 时取 gallery 的行），顺序与列表相同
 */
public class NewsRedActivity extends PushMessageActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		Cursor c = getContentResolver().query(DZContentProvider.RES_URI, null,
				"0".equals(extras.getString("types")) ? DZContentProvider.HOT_ROWS : DZContentProvider.COLUMN_ROWS,
				new String[] { extras.getString("columnid") }, null);
		// An index past the last row leaves the intent without a news extra.
		if (c.moveToPosition(extras.getInt("index"))) {
			getIntent().putExtra("news", new CommonNews(c.getString(c.getColumnIndex("resId")), null, null, null, null));
		}
		c.close();
		super.onCreate(savedInstanceState);
	}
}
