// Stand-in for the olive widget SlideshowViewPagerAdapter: one page a cursor row, showing resName.
package com.olive.widget.gallery;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SlideshowViewPagerAdapter extends PagerAdapter {
	public interface SlideshowViewPagerClickListener {
		void onViewClick(View view, int position, Cursor cursor);
	}

	private final Context context;
	private final SlideshowViewPagerClickListener listener;
	private Cursor cursor;

	public SlideshowViewPagerAdapter(Context context, SlideshowViewPagerClickListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void swapCursor(Cursor c) {
		cursor = c;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cursor == null ? 0 : cursor.getCount();
	}

	public Cursor getCursor(int position) {
		return cursor != null && cursor.moveToPosition(position) ? cursor : null;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		TextView v = new TextView(context);
		v.setText(getCursor(position).getString(cursor.getColumnIndex("resName")));
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				listener.onViewClick(view, position, cursor);
			}
		});
		container.addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
