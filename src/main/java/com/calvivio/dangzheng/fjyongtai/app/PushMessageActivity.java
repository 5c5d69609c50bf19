/*
 * Shows one pushed news article in a WebView. onCreate reads a CommonNews from the intent extra
 * "news". initview then wires the header share button, enables JavaScript, registers a
 * MyJavaScript bridge under the name "news", and starts a PushNewsDetailRunnable on a new thread
 * with the article id. When the handler receives message 0, it stores the fetched CommonNews in
 * both the activity and the bridge. bindData then fills the asset template articlepage.html from
 * the bridge getters and loads the result.
 */
package com.calvivio.dangzheng.fjyongtai.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.olive.commonframework.util.ActivityManager;
import com.olive.tools.FileUtility;
import com.calvivio.dangzheng.UIBaseActivity00002;
import com.calvivio.dangzheng.entity.CommonNews;
import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.thread.PushNewsDetailRunnable;
import com.calvivio.lndangzheng.utils.ShareConfig;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

public class PushMessageActivity extends UIBaseActivity00002 implements
		View.OnClickListener {
	protected DisplayMetrics dm;
	protected FragmentManager fragmentManager;

	public WebView webView;
	public MyJavaScript javaScript;
	 final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	 public String html = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_push_message);
		// The extras must be present and hold "news", or this line throws; initview reads
		// news.getArtID(), so this assignment has to come before initview.
		news = (CommonNews) getIntent().getExtras().get("news");
		
		initview();
	}

	/**
	 * Passes the result to the Umeng SSO handler registered for this requestCode, if there is one,
	 * so that a share login started from ShareConfig can finish.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	
	protected void bindData(CommonNews news) {
		// The template is read from assets again on every call and kept in html; the replacements
		// work on the copy tmpHtml, so html keeps its placeholders.
		html = FileUtility.readStringfromFile(
				FileUtility.getAssetsFileStream(
						ActivityManager.getInstance().getApplicationContext(),
						"articlepage.html"), "utf-8");
		
		String tmpHtml = html;

		// Title, time and source are HTML-escaped, but the body is inserted raw so its markup
		// renders. javaScript.setNews must already have run, or these getters dereference a null
		// news.
		tmpHtml = tmpHtml.replace("{title}", TextUtils.htmlEncode(javaScript.getTitle()));
		tmpHtml = tmpHtml.replace("{ptime}", TextUtils.htmlEncode(javaScript.getTime()));
		tmpHtml = tmpHtml.replace("{source}", TextUtils.htmlEncode(javaScript.getSource()));
		tmpHtml = tmpHtml.replace("{article_body}", javaScript.getBody());

		// With a null base URL, the page has no origin of its own for resolving relative links.
		webView
				.loadDataWithBaseURL(null, tmpHtml, "text/html", "utf-8",
						null);
	}

	/**
	 * Bridge that page scripts call as "news". Each data getter reads the CommonNews set by
	 * setNews, so calls made before the handler delivers one fail on null. getMore, getMoreBody
	 * and getReplyCount always return an empty string.
	 */
	public class MyJavaScript {


		private CommonNews news;

		public void setNews(CommonNews n) {
			news =n;
		}


		public String getBody() {
			return news.getContents();
		}


		public String getMore() {
			return "";
		}


		public String getMoreBody() {
			return "";
		}


		public String getReplyCount() {
			
			return "";
		}

		public String getSource() {
			return news.getSource();
		}

		public String getTime() {
			return news.getPublishDate();
		}

		public String getTitle() {
			return news.getArtName();
		}

		public void play(String url) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			intent.setDataAndType(Uri.parse(url), "video/*");
			startActivity(intent);
		}
	}
	
	protected CommonNews news;

	/**
	 * The Handler is created when the activity is constructed on the main thread, so handleMessage
	 * runs there and may touch the WebView. Only what == 0 is handled; any other code is ignored
	 * and the page stays blank.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:

				news = (CommonNews) msg.obj;
				javaScript.setNews(news);

				bindData(news);
				break;
			}

		}

	};
	

	public void initview() {

		initHead(getResources().getString(R.string.app_name));
		handyView.getRightView().setOnClickListener(this);
		
		webView = (WebView) findViewById(R.id.wv_push_news);

		webView.getSettings().setJavaScriptEnabled(true);

		javaScript = new MyJavaScript();

		webView.addJavascriptInterface(javaScript, "news");
	
		// The network fetch runs off the main thread; its result comes back only through handler.
		PushNewsDetailRunnable runnable = new PushNewsDetailRunnable(handler,
				String.valueOf(news.getArtID()));
		new Thread(runnable).start();
	}

	@Override
	public void onClick(View v) {
		// Only the header's right view is given this listener, so every click here shares the
		// current news, which may still be the intent's copy if the fetch has not returned.
		ShareConfig shareConfig = new ShareConfig(this, news);
		shareConfig.shareNews();
		
		
		
	}

}
