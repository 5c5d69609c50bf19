/*
 * Checks the reply list against the stub server: paging through the footer, storing the total in
 * the res row, the empty and error views, retrying, and the no-network toast.
 */
package com.calvivio.dangzheng.fjyongtai.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.ServerTest;
import com.calvivio.dangzheng.fjyongtai.dao.BAContentProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReplyListTest extends ServerTest {
	private ReplyListActivity open(String articleId) {
		return Robolectric.buildActivity(ReplyListActivity.class, new Intent().putExtra("articleId", articleId))
				.setup().get();
	}

	private static int rows(ReplyListActivity a) {
		// Counts reply rows only, leaving out the footer while it is shown.
		return a.listview.getCount() - a.listview.getFooterViewsCount();
	}

	@Test
	public void repliesLoadPageByPageAndTheCountIsStored() throws Exception {
		ContentValues row = new ContentValues();
		row.put("resId", "101");
		row.put("parentId", "1");
		// The res row for article 101 must exist so the screen has a row to store the reply count
		// in.
		RuntimeEnvironment.getApplication().getContentResolver().insert(BAContentProvider.RES_URI, row);
		ReplyListActivity activity = open("101");
		// Ten rows means the first page has loaded, and the second page brings the total to
		// twelve.
		await(() -> rows(activity) == 10);
		View first = activity.listview.getAdapter().getView(0, null, activity.listview);
		assertEquals("匿名", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		activity.footView.performClick(); // offline: the next click still loads page 2
		shadowOf(cm).setActiveNetworkInfo(online);
		// The list is scrolled near the end before loading more, so the later check shows the list
		// kept its place.
		activity.listview.setSelection(9);
		activity.footView.performClick();
		await(() -> rows(activity) == 12);
		assertTrue(activity.listview.getFirstVisiblePosition() > 0); // the list goes on, not from the top
		// Once all twelve replies are shown, the footer is removed.
		assertEquals(0, activity.listview.getFooterViewsCount());
		Cursor c = activity.getContentResolver().query(BAContentProvider.RES_URI, null, "resId = ?",
				new String[] { "101" }, null);
		c.moveToFirst();
		// The count is stored as text in the replycount column of the inserted row.
		assertEquals("12", c.getString(c.getColumnIndex("replycount")));
	}

	@Test
	public void noRepliesShowsTheEmptyView() throws Exception {
		ReplyListActivity activity = open("102");
		await(() -> activity.loadingEmptyView.getVisibility() == View.VISIBLE);
	}

	@Test
	public void serverErrorShowsTheErrorViewAClickRetriesAndNoNetworkToasts() throws Exception {
		stopServer();
		ReplyListActivity activity = open("101");
		// With the server stopped the first request fails and the error view shows, and the
		// restart below reuses the same data copy.
		await(() -> activity.loadingErrorView.getVisibility() == View.VISIBLE);
		startServer();
		activity.loadingErrorView.performClick();
		await(() -> rows(activity) == 10);
		assertEquals(View.GONE, activity.loadingErrorView.getVisibility());

		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// The new screen checks the network before requesting and shows the toast at once, so no
		// await is needed.
		open("101");
		assertEquals("网络不通，请检查网络！", ShadowToast.getTextOfLatestToast());
	}
}
