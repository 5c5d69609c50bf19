/*
 * Shows the url extra in a WebView under the columnname title, with the header's right button
 * hidden.
 */
package com.calvivio.dangzheng.fjyongtai.app;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.lndangzheng.BaseActivity;

/**
 * 用 WebView 显示 url 的页面，标题为 columnname
 */
public class ListShowActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_message);
		// This must follow setContentView, because the title bar finds its views in the inflated
		// layout when first requested.
		initHandyView(getIntent().getStringExtra("columnname"));
		getHandyView().getRightView().setVisibility(View.GONE);
		((WebView) findViewById(R.id.wv_push_news)).loadUrl(getIntent().getStringExtra("url"));
	}
}
