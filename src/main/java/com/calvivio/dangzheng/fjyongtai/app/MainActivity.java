/*
 * Opens the start column. The title and fragment arguments come from intent extras, falling back
 * to string resources, and the list fragment class is picked by name from the template.
 */
package com.calvivio.dangzheng.fjyongtai.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.lndangzheng.BaseActivity;

/**
 * 启动页：按栏目模板号显示列表 fragment（fragment.NewsListFragment + 模板号）；
 * 栏目来自 intent 的 columnid、columnname、template，没有时取 res/values 的默认栏目
 */
public class MainActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(extra("columnname", R.string.default_column_name));
		if (savedInstanceState != null) {
			// On recreation the fragment manager restores the fragment already added, so adding
			// another would stack a duplicate.
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("columnid", extra("columnid", R.string.default_column_id));
		bundle.putString("columnname", extra("columnname", R.string.default_column_name));
		try {
			// The template is appended to the class name, so template 0125 loads
			// NewsListFragment0125, which needs a public no-argument constructor.
			Fragment f = (Fragment) Class.forName("com.calvivio.dangzheng.fjyongtai.fragment.NewsListFragment"
					+ extra("template", R.string.default_column_template)).newInstance();
			f.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private String extra(String name, int setting) {
		String value = getIntent().getStringExtra(name);
		// An intent extra wins over the resource default, even when it is an empty string.
		return value != null ? value : getString(setting);
	}
}
