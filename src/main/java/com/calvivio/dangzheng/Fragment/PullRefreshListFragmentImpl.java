/*
 * Shows one column's resources as a pull-to-refresh list, with an optional slideshow header, both
 * fed from the res table through the content provider. onActivityCreated starts cursor loader 0
 * for the list rows and, when a header exists, loader 1 for the hot rows, then calls onRefresh.
 * onRefresh has ResRunnable replace the column's rows on a worker thread. The provider's change
 * notices make both loaders requery. Tapping a row or a slide opens NewsRedActivity with that
 * row's index, and subclasses adjust the header, adapter and binder through the protected hooks.
 */
package com.calvivio.dangzheng.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.olive.commonframework.view.adapter.ECFSimpleCursorAdapter;
import com.olive.tools.android.CommonHelper;
import com.olive.tools.android.StorageUtils;
import com.olive.widget.RefreshListView.ScrollListView;
import com.olive.widget.gallery.SlideshowViewPager;
import com.olive.widget.gallery.SlideshowViewPagerAdapter;
import com.calvivio.dangzheng.dao.DZContentProvider;
import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.app.NewsRedActivity;
import com.calvivio.dangzheng.thread.ResRunnable;

/**
 * 下拉刷新列表：栏目 columnid 的资源从服务器取到数据库，由 CursorLoader 显示；
 * 头部 gallery 显示 isHot = 1 的资源
 */
public class PullRefreshListFragmentImpl extends Fragment implements AdapterView.OnItemClickListener,
		ScrollListView.OnRefreshListener, SlideshowViewPagerAdapter.SlideshowViewPagerClickListener,
		SlideshowViewPager.PageChangeListener, LoaderManager.LoaderCallbacks<Cursor> {
	protected Activity mActivity;
	protected ScrollListView listview;
	protected ECFSimpleCursorAdapter listAdapter;
	protected SlideshowViewPagerAdapter mGalleryAdapter;
	protected String classid;
	protected String classname;
	protected String CachePath;
	private SlideshowViewPager gallery;

	/**
	 * This handler is bound to the looper of the thread that builds the fragment, so ResRunnable's
	 * message runs there. Both what 0 and what -1 end the refresh animation, and the rows
	 * themselves arrive through the loaders.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			listview.onRefreshComplete();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mActivity = getActivity();
		// The arguments must carry columnid and columnname before the view is created, because
		// classid is the selection argument for both loaders and for the article page.
		classid = getArguments().getString("columnid");
		classname = getArguments().getString("columnname");
		CachePath = StorageUtils.getCacheDirectory(mActivity).toString();
		View view = inflater.inflate(R.layout.pull_refresh_list, container, false);
		initView(view);
		return view;
	}

	protected void initView(View view) {
		listview = (ScrollListView) view.findViewById(R.id.lv_standard_list);
		// A zero layout id means no header: gallery and mGalleryAdapter stay null, and
		// onActivityCreated then skips loader 1.
		if (getListHeadViewLayoutID() != 0) {
			View head = LayoutInflater.from(mActivity).inflate(getListHeadViewLayoutID(), listview, false);
			gallery = (SlideshowViewPager) head.findViewById(R.id.gallery);
			mGalleryAdapter = new SlideshowViewPagerAdapter(mActivity, this);
			gallery.setAdapter(mGalleryAdapter);
			gallery.setPageChangeListener(this);
			listview.addHeaderView(head, null, false);
			customeHeadView(head);
		}
		listAdapter = initListAdapter();
		listAdapter.setViewBinder(getViewBinder());
		listview.setAdapter(listAdapter);
		listview.setOnItemClickListener(this);
		listview.setOnRefreshListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The loaders start first so that rows cached by an earlier download show at once, and the
		// refresh then replaces them.
		initListLoader();
		if (mGalleryAdapter != null) {
			getLoaderManager().initLoader(1, null, this);
		}
		onRefresh();
	}

	protected void initListLoader() {
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Loader 0 selects every row of the column, and any other id selects only its isHot = 1
		// rows. Neither query passes a sort order, and NewsRedActivity repeats the same selection
		// to find a row by index.
		return new CursorLoader(mActivity, DZContentProvider.RES_URI, null,
				id == 0 ? DZContentProvider.COLUMN_ROWS : DZContentProvider.HOT_ROWS, new String[] { classid }, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		if (loader.getId() == 0) {
			listAdapter.swapCursor(cursor);
		} else {
			mGalleryAdapter.swapCursor(cursor);
			// The current slide is kept when the new cursor still has it, for example page 2 with
			// 5 hot rows, and the page hook runs again for it. With fewer rows the hook is
			// skipped.
			if (gallery.getCurrentItem() < cursor.getCount()) {
				onChangePageIndex(gallery.getCurrentItem());
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		if (loader.getId() == 0) {
			listAdapter.swapCursor(null);
		} else {
			mGalleryAdapter.swapCursor(null);
		}
	}

	@Override
	public void onRefresh() {
		// Runs once from onActivityCreated and again on each pull, and every call starts its own
		// thread.
		new Thread(new ResRunnable(handler, mActivity, classid)).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// ListView positions count header views, so with the gallery header a tap on the first
		// news row gives 1, which becomes adapter index 0.
		position = position - listview.getHeaderViewsCount();
		Cursor cursor = (Cursor) listAdapter.getItem(position);
		// ZType 1 and 2 go to the picture and video hooks, which here also open the article, and
		// any other value opens it directly.
		int type = cursor.getInt(cursor.getColumnIndex("ZType"));
		if (type == 1) {
			showPicList(position, cursor, "1"); //图集
		} else if (type == 2) {
			PlayVideo(cursor, position, "1"); //视频
		} else {
			toArticle(position, "1");
		}
	}

	@Override
	public void onViewClick(View view, int position, Cursor cursor) {
		// types "0" makes NewsRedActivity look the position up among the hot rows that feed the
		// gallery.
		toArticle(position, "0");
	}

	@Override
	public void onChangePageIndex(int pageIndex) {
	}

	protected void showPicList(int position, Cursor mCursor, String type) {
		toArticle(position, type);
	}

	protected void PlayVideo(Cursor mcursor, int position, String type) {
		toArticle(position, type);
	}

	/**
	 * 跳转到文章详情，types "0" 为 gallery 的行，"1" 为列表的行
	 */
	protected void toArticle(int position, String type) {
		// index is the position within the column's rows (types "1") or within its hot rows (types
		// "0"), and NewsRedActivity queries again with the matching selection.
		Intent intent = new Intent(getActivity(), NewsRedActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("columnname", classname);
		bundle.putString("columnid", classid);
		bundle.putString("typeid", "9901");
		bundle.putString("types", type);
		bundle.putInt("index", position);
		intent.putExtras(bundle);
		getActivity().startActivityFromFragment(this, intent, -1);
	}

	protected ECFSimpleCursorAdapter initListAdapter() {
		// The adapter starts with no cursor until loader 0 swaps one in, and the four columns bind
		// in order to the title, source, date and image views.
		return new ECFSimpleCursorAdapter(mActivity, R.layout.item_news, null,
				new String[] { "resName", "Source", "publishDate", "imgUrl" },
				new int[] { R.id.tv_title, R.id.tv_source, R.id.tv_date, R.id.iv_img }, ECFSimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER,
				CachePath, true,
				(int) getResources().getDimension(R.dimen.img_width),
				(int) getResources().getDimension(R.dimen.img_height));
	}

	protected SimpleCursorAdapter.ViewBinder getViewBinder() {
		return null;
	}

	protected int getListHeadViewLayoutID() {
		return R.layout.top_gallery_head;
	}

	protected void customeHeadView(View view) {
	}

	/**
	 * 图片按屏幕宽度 48:27 设置高度，其余交给 adapter 绑定
	 */
	public static class MeasureViewBinder implements SimpleCursorAdapter.ViewBinder {
		private int height;

		public MeasureViewBinder(Context context) {
			// The height is 27/48 of the screen width in integer arithmetic, so a 1080 px width
			// gives 29160 / 48 = 607.
			height = CommonHelper.getScreenSize(context).width() * 27 / 48;
		}

		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
			if (view instanceof ImageView) {
				view.getLayoutParams().height = height;
			}
			// Returning false lets the adapter still bind the column value once the height is set.
			return false;
		}
	}
}
