/*
 * Checks the pushed-article screen against the stub server. A known id renders title, date with
 * source, and body into the page and shares the raw title. An unknown id leaves the page unloaded.
 */
package com.calvivio.dangzheng.fjyongtai.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calvivio.dangzheng.entity.CommonNews;
import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ArticleTest extends ServerTest {
	private PushMessageActivity open(String artId) {
		// Only the id is set, and the screen fetches the rest from the server.
		Intent intent = new Intent().putExtra("news", new CommonNews(artId, null, null, null, null));
		return Robolectric.buildActivity(PushMessageActivity.class, intent).setup().get();
	}

	@Test
	public void pushedArticleShowsAndShares() throws Exception {
		PushMessageActivity activity = open("103");
		await(() -> page(activity).getLastLoadDataWithBaseURL() != null);
		String html = page(activity).getLastLoadDataWithBaseURL().data;
		// In the page HTML the title's angle brackets are escaped, while the share text checked
		// below carries them unescaped.
		assertTrue(html.contains("<h2>新区规划&lt;草案&gt;公示</h2>"));
		assertTrue(html.contains("<p>2026-12-03 15:00 规划局</p>"));
		assertTrue(html.contains("<div><p>规划草案公示三十天。</p></div>"));

		activity.findViewById(R.id.btn_head_right).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("新区规划<草案>公示"));
	}

	@Test
	public void unknownArticleLeavesThePageEmpty() throws Exception {
		PushMessageActivity activity = open("999");
		// Waits out the failed request, then idles the looper so its what -1 message is handled
		// before asserting that nothing was loaded.
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(page(activity).getLastLoadDataWithBaseURL());
	}
}
