/*
 * Pull-to-refresh list fragment whose rows show a title and a screen-wide image, with a gallery
 * header above the list that shows a page counter. Tapping an article opens NewsRedActivity with
 * the column's name and id. showPicList instead reads the chosen cursor row and passes its fields
 * to PreviewImageNewsActivity. The overridden hooks supply the adapter, the header layout, its
 * page label and the view binder.
 */
package com.calvivio.dangzheng.fjyongtai.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.olive.commonframework.view.adapter.ECFSimpleCursorAdapter;
import com.olive.tools.android.CommonHelper;
import com.olive.tools.android.StorageUtils;
import com.calvivio.dangzheng.Fragment.PullRefreshListFragmentImpl;
import com.calvivio.dangzheng.dao.BusinessDataBase;
import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.app.NewsRedActivity;
import com.calvivio.dangzheng.fjyongtai.app.PreviewImageNewsActivity;
import com.calvivio.dangzheng.thread.ResRunnable;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 	带顶部 gallery 的列表
 * 	布局： item0128 , top_gallery_head
 */
public class NewsListFragment0128 extends PullRefreshListFragmentImpl {
	//数据库
	BusinessDataBase db;
	ResRunnable mNewsListRunnable;


	TextView tv_page;
	ImageView iv_hot;
	
	private String parentTypeId ,KeyWord;

	@Override
	protected ECFSimpleCursorAdapter initListAdapter() {
		int imgWidth=CommonHelper.getScreenSize(mActivity).width();
		// Height is 27/48 of the screen width. Multiplying before dividing keeps precision, and
		// integer division truncates: a width of 1080 gives 1080*27/48 = 607.
		int imgHeight=imgWidth*27/48;
		// resName is bound to the tip text and imgUrl to the row image, paired by array position.
		// The cursor starts null, and the app cache directory path and the computed size are
		// handed to the adapter.
		return new ECFSimpleCursorAdapter(getActivity(),R.layout.item0128,null,
				new String[]{"resName","imgUrl"}, new int[]{R.id.tv_tip,R.id.item0128_img}, ECFSimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER, 
				StorageUtils.getCacheDirectory(getActivity()).toString(),true,imgWidth, imgHeight);
	}

	public static NewsListFragment0128 newInstance(Bundle bundle) {
		NewsListFragment0128 f = new NewsListFragment0128();
		f.setArguments(bundle);
		return f;
	}

	/**
	 * 跳转到文章详情
	 */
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

	@Override
	protected void showPicList(int position, Cursor mCursor, String type) {
		// Nothing happens when the cursor is null, closed or has no row at position, so a click on
		// a stale row launches nothing.
		if (mCursor != null && !mCursor.isClosed()) {
			if (mCursor.moveToPosition(position)) {
				Intent intent = new Intent(getActivity(),PreviewImageNewsActivity.class);
				// getColumnIndexOrThrow makes a missing column throw IllegalArgumentException
				// instead of returning -1.
				String remoteid=mCursor.getString(mCursor.getColumnIndexOrThrow("remoteid"));	// 获取 RemoteID
				Bundle bundle = new Bundle();
				bundle.putString("columnname",mCursor.getString(mCursor.getColumnIndexOrThrow("resName")));
				bundle.putString("columnid",mCursor.getString(mCursor.getColumnIndexOrThrow("menuId")));
				bundle.putString("resid",mCursor.getString(mCursor.getColumnIndexOrThrow("resId")));
				bundle.putString("keys",mCursor.getString(mCursor.getColumnIndexOrThrow("keys")));
				bundle.putString("type",mCursor.getString(mCursor.getColumnIndexOrThrow("types")));
				bundle.putString("RemoteID", remoteid);
				bundle.putInt("index", position);
				intent.putExtras(bundle);
				getActivity().startActivityFromFragment(this, intent, -1);
			}
		}
	}
	
	/*********** gallery 翻页时更新页码 **********/
	@Override
	public void onChangePageIndex(int position) {
		// The counter is 1-based: gallery position 0 of 5 items shows "1/5". tv_page is assigned
		// in customeHeadView, so that must run before the gallery pages.
		tv_page.setText((position + 1) + "/" + mGalleryAdapter.getCount());
		
		Cursor mCursor = mGalleryAdapter.getCursor(position);
		if (mCursor != null && iv_hot != null) {
			mCursor.getInt(mCursor.getColumnIndexOrThrow("isHot"));
			String date = mCursor.getString(mCursor.getColumnIndexOrThrow("publishDate"));
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm");
			try {
				sdf.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	protected void customeHeadView(View view) {
		// Finds the page label inside the inflated header view so onChangePageIndex can write to
		// it.
		tv_page = (TextView)view.findViewById(R.id.gallery_tv_page);
	}
	
	@Override
	protected int getListHeadViewLayoutID() {
		return R.layout.top_gallery_head;
	}
	@Override
	protected SimpleCursorAdapter.ViewBinder getViewBinder() {
		// Supplies a MeasureViewBinder created with the host activity for the list adapter.
		return new MeasureViewBinder(getActivity());
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A divider height of zero makes the rows sit flush against each other.
		listview.setDividerHeight(0);
	}
		
}
