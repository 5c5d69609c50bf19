/*
 * Starts MainActivity against the stub server, optionally on the column given by the columnid,
 * columnname and template system properties. It waits for list rows, then prints the title and
 * each row's texts.
 */
package com.calvivio.dangzheng.fjyongtai;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calvivio.dangzheng.fjyongtai.app.MainActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start: the launcher on the -D column (else the default one), its screen printed. */
public class StartApp extends ServerTest {
	{
		// Set in the initializer, before @Before runs, so the server uses the stub data directory
		// itself instead of a copy.
		dir = new File("stubs/newsserver");
	}

	@Test
	public void start() throws Exception {
		Intent intent = new Intent();
		for (String name : new String[] { "columnid", "columnname", "template" }) {
			if (System.getProperty(name) != null) {
				intent.putExtra(name, System.getProperty(name));
			}
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_standard_list);
		// Position 0 is the gallery header, so a count above one means at least one resource row
		// has loaded.
		await(() -> list.getCount() > 1);
		System.out.println("== " + activity.getTitle());
		for (int i = 1; i < list.getCount(); i++) {
			System.out.println("-" + texts(list.getAdapter().getView(i, null, list)));
		}
	}

	private static String texts(View view) {
		// Texts are gathered depth first, each after a space, so a row with a title and a date
		// prints as "- Title Date".
		if (view instanceof TextView) {
			return " " + ((TextView) view).getText();
		}
		String s = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			s += texts(((ViewGroup) view).getChildAt(i));
		}
		return s;
	}
}
