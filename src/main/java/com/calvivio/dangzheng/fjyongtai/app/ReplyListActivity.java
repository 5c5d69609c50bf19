/*
 * Shows a paged list of replies to the article whose id arrives as the intent extra "articleId".
 * loadData posts SoureID, Count and PageIndex to a ReplyListRunnable on a new thread.
 * replylisthandler turns the returned JSON into row maps in list, which backs a SimpleAdapter, and
 * writes the total reply count to BAContentProvider. page_index is the shared paging state:
 * pull-to-refresh and a tap on the error view reset it to 1, and a tap on the footer advances it.
 * The footer is shown only while more pages remain, and listloadin, listerror, listok and
 * listempty switch which of the loading, error, empty and list views is visible.
 */
package com.calvivio.dangzheng.fjyongtai.app;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.olive.widget.RefreshListView.ScrollListView;
import com.olive.widget.gallery.SlideshowViewPager;
import com.olive.widget.gallery.SlideshowViewPagerAdapter;
import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.dao.BAContentProvider;
import com.calvivio.dangzheng.fjyongtai.thread.ReplyListRunnable;
import com.calvivio.lndangzheng.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ReplyListActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener, ScrollListView.OnRefreshListener, View.OnClickListener, SlideshowViewPagerAdapter.SlideshowViewPagerClickListener,SlideshowViewPager.PageChangeListener{
	protected ScrollListView listview; // listview
	protected View headView; // headview
	protected View footView; // footview
	protected View loadingView ;
	protected View loadingErrorView ;
	protected View loadingEmptyView ;
	private SimpleAdapter adapter;
	private List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
	ReplyListRunnable replylistRunnable;
	public int page_index=1;
	public int pagesize=10;
	
	
	LinearLayout tvCommit;
	ImageView article_head_img_back;
	ImageView imageShare;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.replylist);
		initHandyView("");

		listview = (ScrollListView) findViewById(R.id.lv_reply);
		imageShare = (ImageView) findViewById(R.id.article_img_share);
		loadingView = findViewById(R.id.loadingbar_p);
		loadingErrorView = findViewById(R.id.layout_load_error);
		loadingEmptyView = findViewById(R.id.layout_load_empty);
		View emptyView = findViewById(android.R.id.empty);
		if(null != loadingErrorView)
		{
			loadingErrorView.setOnClickListener(this);
		}
		listview.setEmptyView(emptyView);
		footView = getFootView();
		if (null != footView) {
			footView.setOnClickListener(this);
		}
		// The footer is attached before any adapter; the adapter itself is set only when the first
		// page loads successfully.
		listview.addFooterView(footView);
		listview.setOnRefreshListener(this);
		
		headView = getLayoutInflater().inflate(
				getListHeadViewLayoutID(), null);
		customeHeadView(headView);
		// loadData runs before initadapter, which is fine because the reply reaches the handler
		// only after onCreate returns; the adapter keeps a reference to list, so later additions
		// show up.
		loadData(true);
		initadapter();
	}

	private void initadapter() {
		// Maps the keys UserName, PubTime and ContentsR to the three text views in item_reply.
		adapter = new SimpleAdapter(this, list, R.layout.item_reply, new String[] {"UserName","PubTime","ContentsR" }, new int[] {R.id.tv_name,R.id.tv_time,R.id.tv_content });
	}


	protected void customeHeadView(View v) {
	}

	protected void loadData(boolean showDlg) {
		// With no network, the method returns without a request, and page_index is left as the
		// caller set it.
		if(!checkNetwork())
		{
			showToast("网络不通，请检查网络！");
			return;
		}
		
		if(showDlg)
		{
			listloadin();
		}
		 
		List<NameValuePair> mpostdata = new ArrayList<NameValuePair>();
		String SoureID = this.getIntent().getStringExtra("articleId");	
		
		mpostdata.add(new BasicNameValuePair("SoureID", SoureID));
		mpostdata.add(new BasicNameValuePair("Count", String.valueOf(this.pagesize)));
		mpostdata.add(new BasicNameValuePair("PageIndex", String.valueOf(this.page_index)));
		// Asks the previous request, if any, to stop before a new one replaces it, so one runnable
		// is tracked at a time.
		if (null != this.replylistRunnable) 
		{
			replylistRunnable.stop();
		}
		replylistRunnable = new ReplyListRunnable(this.replylisthandler,this, mpostdata,SoureID);
		new Thread(this.replylistRunnable).start();
	}
	private Handler replylisthandler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hideProgress();
			switch (msg.what) {
			case 0:
				// Page 1 replaces the list contents and hides the head and foot views; later pages
				// append to the list.
				if(page_index==1){
					list.clear();
					//如果是第一页刷新时，应该把headview去掉
					if (null != listview && null != headView) {
						listview.removeHeaderView(headView);
					}
					if (null != headView) {
						headView.setVisibility(View.GONE);
					}
					if (null != footView) {
						footView.setVisibility(View.GONE);
					}
				}
				
				JSONObject json_result = (JSONObject) msg.obj;
				List<Map<String, Object>> mlist = new ArrayList<Map<String, Object>>();
				JSONArray json = json_result.optJSONArray("data");
				if(null != json && json.length() > 0){
					 for (int i = 0; i < json.length(); i++) {
						 JSONObject jobj=json.optJSONObject(i);
						 String username="匿名";
						 // A reply with a missing or empty UserName is shown with the default name
						 // 匿名.
						 if(null!=jobj.optString("UserName")&&!jobj.optString("UserName").equals(""))
						 {
							 username=jobj.optString("UserName");
						 }
						 
						 Map<String, Object> map = new HashMap<String, Object>();
					     map.put("SoureID", jobj.optString("SoureID"));
					     map.put("UserName", username);
					     map.put("PubTime", jobj.optString("PubTime"));
					     map.put("ContentsR", jobj.optString("ContentsR"));
					     
					     mlist.add(map);
					   }
					 //更新回复数量
					String count=json_result.opt("AllCount").toString();
					ContentValues map = new ContentValues();
				    map.put("replycount", count);
				    
				    getContentResolver().update(BAContentProvider.RES_URI,
				             map, "resId = ?",
				             new String[]{ mlist.get(0).get("SoureID").toString()
				             });
										
					 list.addAll(mlist);
					 
					int num=Integer.parseInt(count);
					// Ceiling division gives the number of pages: with AllCount 23 and pagesize
					// 10, 23/10 = 2 and the remainder 3 adds one, giving 3 pages.
					int totalcount=num/pagesize+(num%pagesize>0?1:0);
					// On the last page the footer is hidden and removed; on an earlier page it is
					// made visible and added back if it had been removed.
					if(totalcount==page_index)
					{
						//如果当前页是数据总页数，则移除footerview
						if (listview.getFooterViewsCount() > 0) {
							if (null != footView) {
								footView.setVisibility(View.GONE);
							}
							listview.removeFooterView( footView);
						}
					}
					else if(page_index<totalcount)
					{
						footView.setVisibility(View.VISIBLE);
						
						//加上footview
						if (listview.getFooterViewsCount() == 0) {
							listview.addFooterView(footView);
						}
						
					}
					
					//刷新完成
					if(page_index==1)
					{
						listview.onRefreshComplete();
						listview.setAdapter(adapter);
					}
					// Passes false, the opposite of the true that onFootViewClick passes when a
					// load starts.
					changeFootViewState(footView, false);
					
					
					listok();
					adapter.notifyDataSetChanged();
				}
				else
				{
				 	//空数据
					listempty();
					return;
				}
				
				break;
				
			// On error the error view is shown, and the head and foot views are removed so a tap
			// on the error view can reload page 1.
			case -1:			// error
				listerror();
				if (null != listview && null != headView) {
					listview.removeHeaderView(headView);
				}
				if (null != headView) {
					headView.setVisibility(View.GONE);
				}
				//移除footview
				if (listview.getFooterViewsCount() > 0) {
					 
					listview.removeFooterView( footView);
				}
				break;
				
			// Any other message code is treated as an empty result.
			default:
				listempty();
				break;
			}
		};
	};

	@Override
	public void onChangePageIndex(int pageIndex) {

	}

	@Override
	public void onViewClick(View view, int position, Cursor cursor) {
		
	}


	@Override
	public void onClick(View v) {
		if(v == footView)
		{
			onFootViewClick(v);
		}
		else if(null != loadingErrorView && v == loadingErrorView)
		{
			page_index = 1;
			loadData(true);
		}
	}


	/**
	 * page_index advances only when the network is up; otherwise loadData shows the toast and the
	 * page number stays the same.
	 */
	protected void onFootViewClick(View v) {
		if(checkNetwork())
		{
			page_index++;
		}
		loadData(false);
		changeFootViewState(footView,true);
	}


	/**
	 * Pull-to-refresh reloads page 1 without the full-screen loading view.
	 */
	@Override
	public void onRefresh() {
		page_index=1;
		loadData(false);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}


	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	protected int getListHeadViewLayoutID()
	{
		return R.layout.top_gallery_head;
	}
	
	protected SimpleCursorAdapter.ViewBinder getViewBinder()
	{
		return null;
	}
	
	
	/**
	 * The four state methods below each show exactly one of the loading, error and empty views;
	 * the list itself is visible only in the error and ok states.
	 */
	public void listloadin()
	{
		loadingView.setVisibility(View.VISIBLE);
		listview.setVisibility(View.GONE);
		loadingErrorView.setVisibility(View.GONE);
		loadingEmptyView.setVisibility(View.GONE);
	}
	
	public void listerror()
	{
		loadingView.setVisibility(View.GONE);
		listview.setVisibility(View.VISIBLE);
		loadingErrorView.setVisibility(View.VISIBLE);
		loadingEmptyView.setVisibility(View.GONE);
	}
	
	public void listok()
	{
		loadingView.setVisibility(View.GONE);
		listview.setVisibility(View.VISIBLE);
		loadingErrorView.setVisibility(View.GONE);
		loadingEmptyView.setVisibility(View.GONE);
	}
	
	public void listempty()
	{
		loadingView.setVisibility(View.GONE);
		listview.setVisibility(View.GONE);
		loadingErrorView.setVisibility(View.GONE);
		loadingEmptyView.setVisibility(View.VISIBLE);
	}
}
