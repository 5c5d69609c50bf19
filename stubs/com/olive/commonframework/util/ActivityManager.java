// Stand-in for the olive common framework's ActivityManager: holds the application context.
package com.olive.commonframework.util;

import android.content.Context;

public class ActivityManager {
	private static final ActivityManager instance = new ActivityManager();
	private Context applicationContext;

	public static ActivityManager getInstance() {
		return instance;
	}

	public Context getApplicationContext() {
		return applicationContext;
	}

	public void setApplicationContext(Context context) {
		applicationContext = context;
	}
}
