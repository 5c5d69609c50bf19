// Stand-in for the olive tools' FileUtility: reads assets and streams as text.
package com.olive.tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtility {
	public static InputStream getAssetsFileStream(Context context, String name) {
		try {
			return context.getAssets().open(name);
		} catch (IOException e) {
			return null;
		}
	}

	public static String readStringfromFile(InputStream in, String charset) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString(charset);
		} catch (IOException e) {
			return null;
		}
	}
}
