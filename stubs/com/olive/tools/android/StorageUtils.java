// Stand-in for the olive tools' StorageUtils: the app's cache folder.
package com.olive.tools.android;

import android.content.Context;

import java.io.File;

public class StorageUtils {
	public static File getCacheDirectory(Context context) {
		return context.getCacheDir();
	}
}
