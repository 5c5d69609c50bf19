/*
 * Subclass of NewsListFragment0125 that changes only item-click handling. A tap on the standard
 * list or on the gallery opens NewsRedActivity with the column name and id, a fixed type id, a
 * types flag and the tapped index.
 */
package com.calvivio.dangzheng.fjyongtai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.calvivio.dangzheng.dao.BusinessDataBase;
import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.app.NewsRedActivity;
import com.calvivio.dangzheng.thread.ResRunnable;

/**
 * 专题列表fragment
 * @see com.calvivio.dangzheng.fjyongtai.fragment.NewsListFragment0125
 */
public class NewsListFragment0127 extends NewsListFragment0125 {
	//数据库
	BusinessDataBase db;
	ResRunnable mNewsListRunnable;

	/**
	 * Builds the 0127 subclass through newInstance_2, so callers of this static factory get this
	 * click behaviour even though the declared return type is the parent.
	 */
	public static NewsListFragment0125 newInstance(Bundle bundle) {
		return newInstance_2(bundle);
	}
	public static NewsListFragment0127 newInstance_2(Bundle bundle){
		NewsListFragment0127 f = new NewsListFragment0127();
		f.setArguments(bundle);
		return f;
	}


	/**
	 * 点击跳转
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String type = "1";
		// Header rows take the first list positions, so they are subtracted: with one header, a
		// tap at position 3 becomes index 2. Gallery positions are used as given, and any other
		// view keeps type "1".
		switch (parent.getId()) {
		case R.id.lv_standard_list:
			type = "1";
			position = position - listview.getHeaderViewsCount();
			break;
		case R.id.gallery:
			type = "0";
			break;
		}
		Intent intent = new Intent(getActivity(),NewsRedActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("columnname", classname);
		bundle.putString("columnid", classid);
		bundle.putString("typeid", "9901");
		bundle.putString("types", type);
		bundle.putInt("index", position);
		intent.putExtras(bundle);
		getActivity().startActivityFromFragment(this, intent, -1);
	}
	
	@Override
	protected void initView(View view){
		super.initView(view);
	}
}
