/*
 * The template 0000 list, with PullRefreshListFragmentImpl's behaviour unchanged, built by name in
 * MainActivity.
 */
package com.calvivio.dangzheng.fjyongtai.fragment;

import com.calvivio.dangzheng.Fragment.PullRefreshListFragmentImpl;

public class NewsListFragment0000 extends PullRefreshListFragmentImpl {
}
