/*
 * The base for the app's activities. It stores the application context for HttpUtils, builds the
 * title bar on demand, and offers network, toast and list-footer helpers.
 */
package com.calvivio.lndangzheng;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.olive.commonframework.util.ActivityManager;
import com.calvivio.dangzheng.fjyongtai.R;

public class BaseActivity extends FragmentActivity {
	protected HandyView handyView; //标题栏

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// HttpUtils.post reads this context, so any request must come after some BaseActivity has
		// been created.
		ActivityManager.getInstance().setApplicationContext(getApplicationContext());
	}

	protected void initHandyView(String title) {
		getHandyView().setMiddleViewText(title);
	}

	protected HandyView getHandyView() {
		// The title bar is created on first use and cached. The first call must follow
		// setContentView, since the title bar finds its views in the layout.
		if (handyView == null) {
			handyView = new HandyView(this);
		}
		return handyView;
	}

	protected boolean checkNetwork() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Returns false when there is no active network or it is not connected.
		return info != null && info.isConnected();
	}

	protected void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	// 页面自己管理加载视图，这里没有进度框要关闭
	protected void hideProgress() {
	}

	//列表底部的“更多”
	protected View getFootView() {
		return getLayoutInflater().inflate(R.layout.list_foot, null);
	}

	protected void changeFootViewState(View footView, boolean loading) {
		footView.findViewById(R.id.pb_foot).setVisibility(loading ? View.VISIBLE : View.GONE);
		((TextView) footView.findViewById(R.id.tv_foot)).setText(loading ? "加载中…" : "更多");
	}
}
