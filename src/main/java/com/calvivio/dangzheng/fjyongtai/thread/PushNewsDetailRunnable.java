/*
 * Fetches one article by id and posts it to the handler as what 0 with a CommonNews, or as what -1
 * on any failure.
 */
package com.calvivio.dangzheng.fjyongtai.thread;

import android.os.Handler;
import android.os.Message;

import com.calvivio.dangzheng.entity.CommonNews;
import com.calvivio.dangzheng.thread.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 取推送文章的详情，what 0 带 CommonNews，失败 what -1
 */
public class PushNewsDetailRunnable implements Runnable {
	private Handler handler;
	private String artId;

	public PushNewsDetailRunnable(Handler handler, String artId) {
		this.handler = handler;
		this.artId = artId;
	}

	@Override
	public void run() {
		List<NameValuePair> mpostdata = new ArrayList<NameValuePair>();
		mpostdata.add(new BasicNameValuePair("ArtID", artId));
		try {
			JSONObject json = new JSONObject(HttpUtils.post("article", mpostdata));
			// resId is required, so a reply without it ends in what -1, while the other fields
			// become empty strings when absent.
			CommonNews news = new CommonNews(json.getString("resId"), json.optString("resName"),
					json.optString("Contents"), json.optString("Source"), json.optString("publishDate"));
			Message.obtain(handler, 0, news).sendToTarget();
		} catch (Exception e) {
			handler.sendEmptyMessage(-1);
		}
	}
}
