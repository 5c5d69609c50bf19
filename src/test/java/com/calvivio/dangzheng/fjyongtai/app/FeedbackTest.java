/*
 * Checks the feedback screen. Text is trimmed and appended to feedback.txt in the server's data
 * copy. Blank text is refused with a toast before any request, and a failed request keeps the
 * screen open.
 */
package com.calvivio.dangzheng.fjyongtai.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.ServerTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends ServerTest {
	private SetFeedbackActivity send(String text) {
		SetFeedbackActivity activity = Robolectric.setupActivity(SetFeedbackActivity.class);
		((EditText) activity.findViewById(R.id.et_feedback)).setText(text);
		activity.findViewById(R.id.btn_head_right).performClick();
		return activity;
	}

	@Test
	public void feedbackReachesTheServerAndFinishes() throws Exception {
		SetFeedbackActivity activity = send(" 新闻更新很及时 ");
		await(activity::isFinishing);
		assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
		// The stored line has the text between a tab and a newline, so the spaces around the input
		// must have been trimmed.
		assertTrue(Files.readString(new File(dir, "feedback.txt").toPath()).contains("\t新闻更新很及时\n"));
	}

	@Test
	public void blankFeedbackIsNotSent() throws Exception {
		send("   ");
		assertEquals("反馈不能为空", ShadowToast.getTextOfLatestToast());
		// This gives a wrongly started request time to reach the server before checking that no
		// file was written.
		Thread.sleep(200);
		assertFalse(new File(dir, "feedback.txt").exists());
	}

	@Test
	public void failedFeedbackKeepsTheActivity() throws Exception {
		stopServer();
		SetFeedbackActivity activity = send("新闻更新很及时");
		await(() -> "反馈失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
	}
}
