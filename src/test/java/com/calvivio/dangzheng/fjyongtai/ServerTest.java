/*
 * A base for server-backed tests. Before each test it starts the stub news server on the port of
 * the app's server_url, serving a fresh copy of the stub data unless a subclass set dir already,
 * and stops the server after. page and await let tests read the article WebView and wait for
 * worker threads.
 */
package com.calvivio.dangzheng.fjyongtai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Runs the stubs/ news server, on a copy of its data, at the app's server_url. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	protected File dir;
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// JUnit builds a new instance per test, so each test gets its own copy, and a restart
		// within a test keeps the same dir.
		if (dir == null) {
			dir = Files.createTempDirectory("news").toFile();
			Files.copy(Paths.get("stubs/newsserver/data.json"), dir.toPath().resolve("data.json"));
		}
		String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
		server = NewsServer.start(dir, Uri.parse(url).getPort());
	}

	@After
	public void stopServer() {
		if (server != null) {
			// Clearing the field lets a test stop the server itself without @After stopping it
			// twice.
			server.stop(0);
			server = null;
		}
	}

	/** The article page's WebView. */
	public static ShadowWebView page(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.wv_push_news));
	}

	/** Runs the main looper until the condition holds, for at most five seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// Idling the main looper lets handler messages from worker threads run. 500 rounds with a
		// 10 ms sleep bound the wait to about five seconds before the final assertion.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}
}
