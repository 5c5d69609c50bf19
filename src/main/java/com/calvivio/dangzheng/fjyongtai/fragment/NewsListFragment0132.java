/*
 * Variant of NewsListFragment0115 with its own row layout showing image, title, source and date,
 * and plain column-to-view binding. Every tap, including on video items, goes to NewsRedActivity
 * with the column details and the tapped index.
 */
package com.calvivio.dangzheng.fjyongtai.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;

import com.olive.commonframework.view.adapter.ECFSimpleCursorAdapter;
import com.olive.tools.android.StorageUtils;
import com.calvivio.dangzheng.Fragment.NewsListFragment0115;
import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.app.NewsRedActivity;

public class NewsListFragment0132 extends NewsListFragment0115 {
	
	//0132 使用自己的列表布局
	@Override
	protected ECFSimpleCursorAdapter initListAdapter() {
		//图片的高宽需要设置
		int imgHeight=(int) mActivity.getResources().getDimension(R.dimen.img_height);
		// Both sizes come from dimension resources in pixels, and the int cast truncates any
		// fraction.
		int imgWidth=(int) mActivity.getResources().getDimension(R.dimen.img_width);
		System.out.println("imgHeight>>"+imgHeight);
		System.out.println("imgWidth>>"+imgWidth);
		// Columns map to views pairwise by position: imgUrl to the image, resName to the title,
		// Source to the source label and publishDate to the date.
		return new ECFSimpleCursorAdapter(
				mActivity, R.layout.item_0132, null,new String[] { "imgUrl",
						"resName", "Source" ,"publishDate"}, new int[] {
						R.id.item0132_img, R.id.item0132_title, R.id.item0132_source,R.id.item0132_date }, ECFSimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER,
						StorageUtils.getCacheDirectory(mActivity).toString(),true,imgWidth,imgHeight);
	}

	// 不使用自定义的ViewBinder
	@Override
	protected SimpleCursorAdapter.ViewBinder getViewBinder() {
		// Returning null means no custom ViewBinder is supplied for this list.
		return null;
	}
	
	@Override
	protected void PlayVideo(Cursor mcursor, int position, String type) {
		// Video items are not played here; they open as articles like any other row.
		toArticle(position,type);
	}
	@Override
	protected void toArticle(int position, String type) {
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
}
