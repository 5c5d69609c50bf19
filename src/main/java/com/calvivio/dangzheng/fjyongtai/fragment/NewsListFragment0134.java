/*
 * List fragment, extending NewsListFragement0134, whose rows show a logo, a title, an area text
 * and a star rating taken from the Leavel column. A row tap or a view click reads the row's
 * resName and resId and opens ListShowActivity. It passes the column name, a page address built
 * from resId, the column id, fixed type values and the index. ContactViewBinder turns the level
 * into a star image.
 */
package com.calvivio.dangzheng.fjyongtai.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;

import com.olive.commonframework.util.ActivityManager;
import com.olive.commonframework.view.adapter.ECFSimpleCursorAdapter;
import com.olive.tools.android.StorageUtils;
import com.calvivio.dangzheng.Fragment.NewsListFragement0134;
import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.app.ListShowActivity;

public class NewsListFragment0134 extends NewsListFragement0134{
	
	@Override
	protected ECFSimpleCursorAdapter initListAdapter() {
		int imgHeight=(int) mActivity.getResources().getDimension(R.dimen.img_height);
		int imgWidth=(int) mActivity.getResources().getDimension(R.dimen.img_width);
		System.out.println("imgHeight>>"+imgHeight);
		System.out.println("imgWidth>>"+imgWidth);
		// Leavel is mapped to img_star so the adapter hands that view to the binder. The other
		// pairs fill the logo, title and area views.
		return new ECFSimpleCursorAdapter(mActivity, R.layout.item0134, null, 
				new String[] { "imgUrl","resName", "Source","Leavel"},
				new int[] {	R.id.img_log, R.id.txt_title, R.id.txt_area, R.id.img_star }, ECFSimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER, StorageUtils.getCacheDirectory(mActivity).toString(),true,imgWidth,imgHeight);
	}
	
	

	class ContactViewBinder implements SimpleCursorAdapter.ViewBinder {

		Context mcontext;
		
		public ContactViewBinder(Context context) {
			mcontext = context;
		}

		// 根据 cursor 中的等级设置星级图片
		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
			boolean bound = false;
			// findViewById also matches the view itself, so this is non-null only when the bound
			// view is img_star or contains it. Every other column returns false and gets the
			// adapter's default binding.
			View img_star = view.findViewById(R.id.img_star);
			if (img_star != null) {
				// Levels 0 to 4 choose xing0 to xing4. Any other value, negative or above 4, falls
				// to xing5: a level of 7 shows xing5.
				int level = cursor.getInt(cursor.getColumnIndex("Leavel"));
				if (level == 0) {
					img_star.setBackgroundResource(R.drawable.xing0);
				} else if (level == 1) {
					img_star.setBackgroundResource(R.drawable.xing1);
				} else if (level == 2) {
					img_star.setBackgroundResource(R.drawable.xing2);
				} else if (level == 3) {
					img_star.setBackgroundResource(R.drawable.xing3);
				} else if (level == 4) {
					img_star.setBackgroundResource(R.drawable.xing4);
				} else {
					img_star.setBackgroundResource(R.drawable.xing5);
				}
				bound = true;
			}

			return bound;
		}
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 点击跳转路劲
		position = position-listview.getHeaderViewsCount();
		// Header rows are subtracted first so that position indexes the cursor: with one header, a
		// tap at 4 reads row 3. For a cursor adapter, getItem moves the shared cursor to that row
		// and returns it.
		Cursor cursor=(Cursor) listAdapter.getItem(position);
		cursor.getInt(cursor.getColumnIndex("ZType"));
		 
		Intent intent = new Intent(getActivity(),
				ListShowActivity.class);
		String columnname=cursor.getString(cursor.getColumnIndex("resName"));
	
		// The page address is a fixed string with the row's resId appended as the ArtID query
		// value.
		String url="http://app.example/jindian/lookjd.aspx?ArtID="+cursor.getString(cursor.getColumnIndex("resId"));
		
		Bundle bundle = new Bundle();
		bundle.putString("columnname", columnname);
		bundle.putString("columnid", classid);
		bundle.putString("typeid", "98");
		bundle.putString("types","0");
		bundle.putInt("index", position);
		bundle.putString("url", url);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	@Override
	public void onViewClick(View view, int position,Cursor cursor) {
		// Here the position is used as given, without subtracting header rows, to move the passed
		// cursor to the clicked row.
		cursor.moveToPosition(position);
		 
		Intent intent = new Intent(getActivity(),
				ListShowActivity.class);
		String columnname=cursor.getString(cursor.getColumnIndex("resName"));
	
		String url="http://app.example/jindian/lookjd.aspx?ArtID="+cursor.getString(cursor.getColumnIndex("resId"));
		
		Bundle bundle = new Bundle();
		bundle.putString("columnname", columnname);
		bundle.putString("columnid", classid);
		bundle.putString("typeid", "98");
		bundle.putString("types","0");
		bundle.putInt("index", position);
		bundle.putString("url", url);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	// 需要实现自定义的ViewBinder
	@Override
	protected SimpleCursorAdapter.ViewBinder getViewBinder() {
		// The binder is built with the application context obtained from ActivityManager.
		return new ContactViewBinder(
				ActivityManager.getInstance().getApplicationContext());
	}
}
