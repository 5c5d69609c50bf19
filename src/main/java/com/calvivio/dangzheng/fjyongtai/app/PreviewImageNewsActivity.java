/*
 * Wraps the resid extra as a news extra holding only the id, before the parent's onCreate reads
 * the intent.
 */
package com.calvivio.dangzheng.fjyongtai.app;

import android.os.Bundle;

import com.calvivio.dangzheng.entity.CommonNews;

/**
 * 图集文章页：显示 resid 的文章
 */
public class PreviewImageNewsActivity extends PushMessageActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("news", new CommonNews(getIntent().getStringExtra("resid"), null, null, null, null));
		super.onCreate(savedInstanceState);
	}
}
