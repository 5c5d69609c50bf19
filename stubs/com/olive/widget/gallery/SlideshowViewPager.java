// Stand-in for the olive widget SlideshowViewPager: a ViewPager that reports page changes.
package com.olive.widget.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlideshowViewPager extends ViewPager {
	public interface PageChangeListener {
		void onChangePageIndex(int pageIndex);
	}

	public SlideshowViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageChangeListener(final PageChangeListener l) {
		setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				l.onChangePageIndex(position);
			}
		});
	}
}
