/*
 * Pull-to-refresh fragment listing images whose parentId equals this column's classid, loaded
 * through a CursorLoader on DZContentProvider's resource URI. Each row binds only imgUrl to an
 * image whose size comes from dimension resources. Clicking a row opens NewsRedActivity with the
 * column details and the clicked index.
 */
package com.calvivio.dangzheng.fjyongtai.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;

import com.olive.commonframework.view.adapter.ECFSimpleCursorAdapter;
import com.calvivio.dangzheng.Fragment.PullRefreshListFragmentImpl;
import com.calvivio.dangzheng.dao.DZContentProvider;
import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.app.NewsRedActivity;

/**
 * 图片列表 
 * item布局（adapter_list_0199）
 * 跳转页面（NewsRedActivity）
 *
 */
public class NewsListFragment0199 extends PullRefreshListFragmentImpl {
	
	protected Cursor mCursor;
	@Override
	protected void initListLoader() {
		// The loader is registered with the host activity's LoaderManager. initLoader reuses an
		// existing loader with id 1111 if there is one instead of creating a new one.
		getActivity().getSupportLoaderManager().initLoader(1111, null,
				new LoaderManager.LoaderCallbacks<Cursor>() {

					@Override
					public Loader<Cursor> onCreateLoader(int id, Bundle args) {
						// Queries all columns of rows whose parentId equals classid, in the
						// provider's default order.
						return new CursorLoader(
								getActivity(),DZContentProvider.RES_URI,null, "parentId= ?", new String[]{classid}, null);
					} 

					@Override
					public void onLoadFinished(Loader<Cursor> loader,
							Cursor cursor) {
						// The new cursor is kept in mCursor and swapped into the adapter, and the
						// list is told to redraw.
						mCursor = cursor;	//保存当前 cursor
						listAdapter.swapCursor(cursor);
						listAdapter.notifyDataSetChanged();
					}

					@Override
					public void onLoaderReset(Loader<Cursor> loader) {
						// On reset the adapter drops its cursor so it no longer reads one the
						// loader is releasing.
						listAdapter.swapCursor(null);
					}

				});
	}
	
	@Override
	protected ECFSimpleCursorAdapter initListAdapter() {
		int imgHeight=(int) getActivity().getResources().getDimension(R.dimen.res_logo_height);
		int imgWidth=(int) getActivity().getResources().getDimension(R.dimen.res_logo_width);
		
		return new ECFSimpleCursorAdapter(getActivity(),
				R.layout.adapter_list_0199, null, new String[] { "imgUrl"}, new int[] {R.id.iv_img}, ECFSimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER,
				CachePath,true, imgWidth, imgHeight);
	}
	
	@Override
	public void onViewClick(View view,int position, Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			// An empty cursor cancels the jump, and a null or closed cursor also does nothing.
			if (cursor.getCount() == 0)	//没有内容取消跳转
				return;
			cursor.moveToPosition(position);
			Intent intent = new Intent(getActivity(), NewsRedActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("columnname", classname);
			bundle.putString("columnid", classid);
			bundle.putString("typeid", "99");
			bundle.putString("types", "0");
			bundle.putInt("index", position);
			intent.putExtras(bundle);
			getActivity().startActivityFromFragment(this, intent, -1);
		}
	}
	

}
