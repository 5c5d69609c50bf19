/*
 * Fetches one page of replies with the caller's form fields. The result goes to the handler as
 * what 0 with the parsed JSON object, or as what -1 on any failure, unless stop was called in the
 * meantime.
 */
package com.calvivio.dangzheng.fjyongtai.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calvivio.dangzheng.thread.HttpUtils;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 取文章的一页回复，what 0 带应答 JSONObject，失败 what -1；stop 之后不再应答
 */
public class ReplyListRunnable implements Runnable {
	private Handler handler;
	private List<NameValuePair> params;
	/**
	 * The field is volatile so that a stop call from the UI thread is seen by the worker.
	 */
	private volatile boolean stopped;

	public ReplyListRunnable(Handler handler, Context context, List<NameValuePair> params, String soureId) {
		this.handler = handler;
		this.params = params;
	}

	public void stop() {
		stopped = true;
	}

	@Override
	public void run() {
		Message msg;
		try {
			msg = Message.obtain(handler, 0, new JSONObject(HttpUtils.post("replies", params)));
		} catch (Exception e) {
			msg = Message.obtain(handler, -1);
		}
		// The request still runs to the end after stop, and only the message is dropped.
		if (!stopped) {
			msg.sendToTarget();
		}
	}
}
