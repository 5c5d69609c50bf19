/*
 * Sends a URL-encoded form POST to a server action and returns the response body as text. Any
 * status other than 200 throws IOException.
 */
package com.calvivio.dangzheng.thread;

import com.olive.commonframework.util.ActivityManager;
import com.olive.tools.FileUtility;
import com.calvivio.dangzheng.fjyongtai.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 以表单方式提交到新闻服务器（地址见 R.string.server_url），返回应答文本
 */
public class HttpUtils {
	public static String post(String action, List<NameValuePair> params) throws IOException {
		StringBuilder body = new StringBuilder();
		for (NameValuePair p : params) {
			// Values are encoded as UTF-8 and a null value is sent empty, so ArtID=103 and q=a b
			// give ArtID=103&q=a+b.
			body.append(body.length() == 0 ? "" : "&").append(p.getName()).append('=')
					.append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
		}
		// This reads the application context stored by BaseActivity.onCreate, so a BaseActivity
		// must have been created first. The action is appended directly to server_url.
		String server = ActivityManager.getInstance().getApplicationContext().getString(R.string.server_url);
		HttpURLConnection conn = (HttpURLConnection) new URL(server + action).openConnection();
		conn.setDoOutput(true);
		conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + conn.getResponseCode());
		}
		return FileUtility.readStringfromFile(conn.getInputStream(), "utf-8");
	}
}
