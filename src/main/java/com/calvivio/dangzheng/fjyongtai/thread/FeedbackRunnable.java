/*
 * Posts feedback form fields to the server's feedback action on the calling thread and reports
 * through the handler. It sends what 0 once the request gets HTTP 200 and what -1 on an I/O error,
 * and the response text is discarded.
 */
package com.calvivio.dangzheng.fjyongtai.thread;

import android.content.Context;
import android.os.Handler;

import com.calvivio.dangzheng.thread.HttpUtils;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 提交意见反馈，成功 what 0，失败 what -1
 */
public class FeedbackRunnable implements Runnable {
	private Handler handler;
	private List<NameValuePair> params;

	public FeedbackRunnable(Handler handler, Context context, List<NameValuePair> params, String key) {
		this.handler = handler;
		this.params = params;
	}

	@Override
	public void run() {
		try {
			HttpUtils.post("feedback", params);
			handler.sendEmptyMessage(0);
		} catch (IOException e) {
			handler.sendEmptyMessage(-1);
		}
	}
}
