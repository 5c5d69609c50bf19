// Stand-in for the olive common framework's ECFSimpleCursorAdapter: a SimpleCursorAdapter that
// loads image urls into ImageViews through a file cache, scaled to the given size.
package com.olive.commonframework.view.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SimpleCursorAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ECFSimpleCursorAdapter extends SimpleCursorAdapter {
	private final String cachePath;
	private final boolean loadImages;
	private final int width, height;

	public ECFSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags,
			String cachePath, boolean loadImages, int width, int height) {
		super(context, layout, c, from, to, flags);
		this.cachePath = cachePath;
		this.loadImages = loadImages;
		this.width = width;
		this.height = height;
	}

	@Override
	public void setViewImage(final ImageView v, final String url) {
		v.setImageBitmap(null);
		v.setTag(url);
		if (!loadImages || url == null || url.length() == 0) {
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				final Bitmap bitmap = load(url);
				v.post(new Runnable() {
					public void run() {
						if (bitmap != null && url.equals(v.getTag())) {
							v.setImageBitmap(bitmap);
						}
					}
				});
			}
		}).start();
	}

	private Bitmap load(String url) {
		File file = new File(cachePath, Integer.toHexString(url.hashCode()));
		try {
			if (!file.exists()) {
				File tmp = new File(file.getPath() + ".tmp");
				InputStream in = new URL(url).openStream();
				FileOutputStream out = new FileOutputStream(tmp);
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				out.close();
				in.close();
				tmp.renameTo(file);
			}
		} catch (IOException e) {
			return null;
		}
		Bitmap b = BitmapFactory.decodeFile(file.getPath());
		return b == null ? null : Bitmap.createScaledBitmap(b, width, height, true);
	}
}
