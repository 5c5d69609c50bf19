/*
 * A list fragment that keeps all of PullRefreshListFragmentImpl's behaviour unchanged.
 */
package com.calvivio.dangzheng.Fragment;

public class NewsListFragement0134 extends PullRefreshListFragmentImpl {
}
