/*
 * The template 0125 list, the same as 0000, with a factory that sets the arguments bundle.
 */
package com.calvivio.dangzheng.fjyongtai.fragment;

import android.os.Bundle;

public class NewsListFragment0125 extends NewsListFragment0000 {
	public static NewsListFragment0125 newInstance(Bundle bundle) {
		NewsListFragment0125 f = new NewsListFragment0125();
		f.setArguments(bundle);
		return f;
	}
}
