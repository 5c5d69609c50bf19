/*
 * Opens the share panel for one article, sharing its title and source joined by a space, so title
 * A and source B are shared as "A B".
 */
package com.calvivio.lndangzheng.utils;

import android.app.Activity;

import com.calvivio.dangzheng.entity.CommonNews;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class ShareConfig {
	private Activity activity;
	private CommonNews news;

	public ShareConfig(Activity activity, CommonNews news) {
		this.activity = activity;
		this.news = news;
	}

	public void shareNews() {
		UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		mController.setShareContent(news.getArtName() + " " + news.getSource());
		mController.openShare(activity, false);
	}
}
