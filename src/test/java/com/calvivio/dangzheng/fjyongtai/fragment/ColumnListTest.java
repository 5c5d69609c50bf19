/*
 * Robolectric tests that open MainActivity with a template code, wait for its column list to fill
 * from the test server, and check the rows, pull-to-refresh, item clicks and the gallery. Each
 * open builds a new activity and rebinds the shared list field that row, text and click read, so
 * it must come first. Row i sits at adapter position 1 + i, so the count of 4 covers position 0
 * plus rows 0 to 2.
 */
package com.calvivio.dangzheng.fjyongtai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.ServerTest;
import com.calvivio.dangzheng.fjyongtai.app.MainActivity;
import com.calvivio.dangzheng.fjyongtai.app.NewsRedActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ColumnListTest extends ServerTest {
	private ListView list;

	private Activity open(String template) throws Exception {
		Activity activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("template", template))
				.setup().get();
		list = (ListView) activity.findViewById(R.id.lv_standard_list);
		await(() -> list.getCount() == 4);
		return activity;
	}

	private View row(int i) {
		// A null convertView makes the adapter build a fresh row, so no recycled view affects the
		// check.
		return list.getAdapter().getView(1 + i, null, list);
	}

	private String text(int i, int id) {
		return ((TextView) row(i).findViewById(id)).getText().toString();
	}

	private Intent click(Activity activity, int i) {
		list.performItemClick(row(i), 1 + i, 0);
		// This takes the intent the click started off the activity's queue, so each click is read
		// once.
		return shadowOf(activity).getNextStartedActivity();
	}

	private String article(Intent intent) throws Exception {
		NewsRedActivity activity = Robolectric.buildActivity(NewsRedActivity.class, intent).setup().get();
		// This waits until the page has been loaded through loadDataWithBaseURL, then returns that
		// HTML.
		await(() -> page(activity).getLastLoadDataWithBaseURL() != null);
		return page(activity).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void eachTemplateShowsTheColumnRows() throws Exception {
		// These four templates are only checked to reach the four-entry count in open.
		open("0127");
		open("0130");
		open("0199");
		open("0128");
		assertEquals("两会在京开幕", text(0, R.id.tv_tip));
		open("0132");
		assertEquals("规划局 2026-12-03 15:00", text(2, R.id.item0132_source) + " " + text(2, R.id.item0132_date));
		open("0134");
		assertEquals("春季植树图集", text(1, R.id.txt_title));
		// Each row's star background is compared by the resource id it was created from.
		int[] stars = { R.drawable.xing3, R.drawable.xing5, R.drawable.xing0 };
		for (int i = 0; i < 3; i++) {
			assertEquals(stars[i], shadowOf(row(i).findViewById(R.id.img_star).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void pullRefreshShowsNewRowsAndAFailedFetchKeepsThem() throws Exception {
		open("0132");
		// The server reads data.json on each request, so adding a fourth row to column 1 changes
		// the next fetch.
		Path data = dir.toPath().resolve("data.json");
		JSONObject json = new JSONObject(Files.readString(data));
		json.getJSONObject("columns").getJSONArray("1").put(new JSONObject().put("resId", "104").put("resName", "新闻四"));
		Files.writeString(data, json.toString());
		// This drags 390 pixels from the top, over the ScrollListView threshold of 100 times
		// density for any density below 3.9.
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 400, 0));
		await(() -> list.getCount() == 5);
		assertEquals("新闻四", text(3, R.id.item0132_title));

		stopServer();
		// This activity is built without open, so list stays bound to the earlier one. The sleep
		// lets its fetch fail against the stopped server before the five rows are checked.
		Robolectric.buildActivity(MainActivity.class).setup();
		Thread.sleep(300);
		await(() -> list.getCount() == 5);
	}

	@Test
	public void clicksOpenTheChosenItem() throws Exception {
		Intent intent = click(open("0128"), 1);
		// Row 1 carries resId 102, the second of the column's ids 101 to 103.
		assertEquals("PreviewImageNewsActivity 102", intent.getComponent().getShortClassName().substring(5) + " "
				+ intent.getStringExtra("resid"));
		intent = click(open("0134"), 0);
		assertTrue(intent.getComponent().getClassName().endsWith("ListShowActivity"));
		assertTrue(intent.getStringExtra("url").endsWith("ArtID=101"));
		intent = click(open("0127"), 2);
		assertTrue(article(intent).contains("规划草案公示三十天"));
	}

	@Test
	public void galleryShowsHotRowsAndItsPageText() throws Exception {
		Activity activity = open("0130");
		ViewGroup gallery = (ViewGroup) activity.findViewById(R.id.gallery);
		await(() -> gallery.getChildCount() == 2);
		gallery.getChildAt(1).performClick();
		assertTrue(article(shadowOf(activity).getNextStartedActivity()).contains("春季植树图集"));

		activity = open("0128");
		TextView page = (TextView) activity.findViewById(R.id.gallery_tv_page);
		await(() -> "1/2".equals(page.getText().toString()));
		((ViewPager) activity.findViewById(R.id.gallery)).setCurrentItem(1);
		// setCurrentItem runs onPageSelected at once, so the page text is already 2/2.
		assertEquals("2/2", page.getText().toString());
	}
}
